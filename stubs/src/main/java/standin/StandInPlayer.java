// Stand-in for a Minecraft server's player: what it receives is kept, one line each.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Always stands at (0, 64, 0), and fade times, volume and pitch are not recorded.
 */
public class StandInPlayer extends StandInEntity implements Player {

    public final List<String> received = new ArrayList<>();
    private final String name;
    public String displayName;

    public StandInPlayer(World world, String name){
        super(world, new Location(0, 64, 0));
        this.name = displayName = name;
    }

    public String getName(){
        return name;
    }

    public String getDisplayName(){
        return displayName;
    }

    public void sendMessage(String message){
        received.add("message " + message);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut){
        received.add("title " + title + " / " + subtitle);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch){
        received.add("sound " + sound + " at " + location);
    }
}
