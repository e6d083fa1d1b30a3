// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.FishHook;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's event, this one cannot be cancelled and has no handler list.
 */
public class PlayerFishEvent extends Event {

    private final Player player;
    private final Entity caught;
    private final FishHook hook;
    private final State state;
    private int exp;

    public PlayerFishEvent(Player player, Entity caught, FishHook hook, State state){
        this.player = player;
        this.caught = caught;
        this.hook = hook;
        this.state = state;
    }

    public Player getPlayer(){
        return player;
    }

    public Entity getCaught(){
        return caught;
    }

    public FishHook getHook(){
        return hook;
    }

    public State getState(){
        return state;
    }

    public int getExpToDrop(){
        return exp;
    }

    public void setExpToDrop(int exp){
        this.exp = exp;
    }

    public enum State {
        FISHING, CAUGHT_FISH, CAUGHT_ENTITY, IN_GROUND, FAILED_ATTEMPT, REEL_IN, BITE, LURED
    }
}
