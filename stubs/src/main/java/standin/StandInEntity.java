// Stand-in for a Minecraft server's entity: where it stands, and whether it was removed.
package standin;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;

public class StandInEntity implements Entity {

    public boolean removed;
    private final World world;
    private final Location location;

    public StandInEntity(World world, Location location){
        this.world = world;
        this.location = location;
    }

    public Location getLocation(){
        return location;
    }

    public World getWorld(){
        return world;
    }

    public void remove(){
        removed = true;
    }
}
