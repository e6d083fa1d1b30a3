/*
 * Reacts to a player reeling in a dropped item while fishing and passes that item entity to one of
 * two rewriters, chosen from the plugin config. With customitem off, the vanilla rules apply. With
 * customitem and override-vanilla both on, the custom table always applies. With only customitem
 * on, each catch goes to one or the other at random.
 */
package me.Dallavan.FishReplacer.Events;

import java.util.Random;

import me.Dallavan.FishReplacer.Main;
import me.Dallavan.FishReplacer.Methods.CustomItem;
import me.Dallavan.FishReplacer.Methods.VanillaItem;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.plugin.Plugin;

public class EventsClass implements Listener {

    private Plugin plugin = Main.getPlugin(Main.class);

    @EventHandler
    public void onFish(PlayerFishEvent event){

        Player player = event.getPlayer();
        PlayerFishEvent.State state = event.getState();
        // Only catches that are item entities are handled; other caught entities, and fishing
        // states other than CAUGHT_FISH, pass through untouched.
        if (event.getCaught() != null && event.getCaught() instanceof Item) {
            Item item = (Item) event.getCaught();
            if (state == PlayerFishEvent.State.CAUGHT_FISH) {
                if(plugin.getConfig().getBoolean("customitem")){
                    if(plugin.getConfig().getBoolean("override-vanilla")){
                        CustomItem.giveCustom(player, event, item);
                    }
                    else{
                        Random rand = new Random();
                        // nextInt(2) yields 0 or 1, so each path has roughly even odds per catch.
                        int n = rand.nextInt(2);
                        switch(n){
                            case 0:
                                CustomItem.giveCustom(player, event, item);
                                break;
                            case 1:
                                VanillaItem.giveVanilla(player, event, item);
                                break;
                        }
                    }
                }
                else {
                    VanillaItem.giveVanilla(player, event, item);
                }
            }
        }

    }
}
