/*
 * Rewrites a vanilla catch according to the vanilla section of the plugin config, keyed by the
 * caught stack's material name. Nothing happens unless that entry's replace flag is true. Then
 * each optional setting is applied in a fixed order, with the item swapped first so later
 * durability and enchantment changes land on the new stack. Console commands, exp, message, title,
 * durability, enchantments, sound and effect follow. Each setting is read fresh from the config
 * through the shared plugin reference.
 */
package me.Dallavan.FishReplacer.Methods;

import java.util.List;
import java.util.Random;

import me.Dallavan.FishReplacer.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

public class VanillaItem implements Listener {

    private static Plugin plugin = Main.getPlugin(Main.class);

    public static void giveVanilla(Player player, PlayerFishEvent event, Item item){

        // entity is the material enum name of what was caught, such as COD, and forms every lookup
        // path below.
        String entity = item.getItemStack().getType().toString();
        if(plugin.getConfig().getBoolean("vanilla." + entity + ".replace")) {
            if(plugin.getConfig().isSet("vanilla." + entity + ".item")){    //Replace item
                String items = plugin.getConfig().getString("vanilla." + entity + ".item");
                if(items.contains(",")) {
                    // Whitespace is stripped so a list written as COD, SALMON splits into clean
                    // names; each listed name then has an equal chance, 1 in 2 here.
                    items = items.replaceAll("\\s", "");
                    String[] out = items.split(",");
                    Random rand = new Random();
                    int n = rand.nextInt(out.length); // Get a random index corresponding to an item.
                    Material material = Material.matchMaterial(out[n]);
                    // The replacement stack holds one item; no quantity setting is read for
                    // vanilla entries.
                    item.setItemStack(new ItemStack(material));
                }
                else{
                    Material material = Material.matchMaterial(items);
                    item.setItemStack(new ItemStack(material));
                }
            }

            if(plugin.getConfig().isSet("vanilla." + entity + ".commands")){    //List of all commands to be executed as console
                // When commands are configured but no replacement item is, the dropped item entity
                // is removed so the catch yields only the commands' effects.
                if(plugin.getConfig().getBoolean("vanilla." + entity + ".replace") && !plugin.getConfig().isSet("vanilla." + entity + ".item")){
                    item.remove();
                }
                for(String command : plugin.getConfig().getStringList("vanilla." + entity + ".commands")){
                    if(command.contains("%PLAYER%")){
                        // The name comes from event.getPlayer(), which EventsClass also passes in
                        // as player.
                        command = StringReplaceClass.stringReplace(command, event.getPlayer().getName());
                    }
                    Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
                }
            }

            if(plugin.getConfig().isSet("vanilla." + entity + ".exp")){             //Dropped exp
                int exp = plugin.getConfig().getInt("vanilla." + entity + ".exp");
                // Overrides the experience the fishing event drops.
                event.setExpToDrop(exp);
            }

            if(plugin.getConfig().isSet("vanilla." + entity + ".message")){
                String testo = plugin.getConfig().getString("vanilla." + entity + ".message");
                testo = ChatColor.translateAlternateColorCodes('&', testo);
                player.sendMessage(testo);
            }
            if(plugin.getConfig().isSet("vanilla." + entity + ".title")){           //Title
                List<String> title = plugin.getConfig().getStringList("vanilla." + entity + ".title");
                // In the title list, the first entry is the title and the second the subtitle, and
                // anything past two is ignored; -1 keeps the default fade timings.
                switch(title.size()){
                    case 0:
                        break;

                    case 1:
                        title.set(0, ChatColor.translateAlternateColorCodes('&', title.get(0)));
                        player.sendTitle(title.get(0), "", -1, -1, -1);
                        break;

                    case 2:
                        title.set(0, ChatColor.translateAlternateColorCodes('&', title.get(0)));
                        title.set(1, ChatColor.translateAlternateColorCodes('&', title.get(1)));
                        player.sendTitle(title.get(0), title.get(1), -1, -1, -1);
                        break;
                    default:
                        title.set(0, ChatColor.translateAlternateColorCodes('&', title.get(0)));
                        title.set(1, ChatColor.translateAlternateColorCodes('&', title.get(1)));
                        player.sendTitle(title.get(0), title.get(1), -1, -1, -1);
                }
            }

            if(plugin.getConfig().isSet("vanilla." + entity + ".durability")){     //Get durability
                String durstr = plugin.getConfig().getString("vanilla." + entity + ".durability");

                // Durability and enchantment each fetch the stack and meta afresh and write the
                // meta back, so they work on whatever stack the item swap left.
                ItemStack itemstack = item.getItemStack();
                ItemMeta meta = itemstack.getItemMeta();

                if(durstr.contains(",")) {
                    String[] chancestr = durstr.split(",");
                    Random chance = new Random();
                    // The range is inclusive: 5,15 gives nextInt(11) + 5, a damage value from 5 to
                    // 15.
                    int durability = chance.nextInt(Integer.parseInt(chancestr[1]) + 1 - Integer.parseInt(chancestr[0])) + Integer.parseInt(chancestr[0]); // Generate the random durability
                    ((Damageable) meta).setDamage(durability);
                }
                else{
                    ((Damageable) meta).setDamage(Integer.parseInt(durstr));
                }
                itemstack.setItemMeta(meta);
            }

            if(plugin.getConfig().isSet("vanilla." + entity + ".enchantment")){    //Get enchantment
                List<String> enchants = plugin.getConfig().getStringList("vanilla." + entity + ".enchantment");

                ItemStack itemstack = item.getItemStack();
                ItemMeta meta = itemstack.getItemMeta();
                for(String enchant : enchants){
                    String [] out = enchant.split(",");
                    // Entries read as key,level; the key is lowercased into the minecraft
                    // namespace and true allows levels above the usual maximum.
                    meta.addEnchant(Enchantment.getByKey(NamespacedKey.minecraft(out[0].toLowerCase())), Integer.parseInt(out[1]), true);
                }
                itemstack.setItemMeta(meta);
            }

            if(plugin.getConfig().isSet("vanilla." + entity + ".sound")){          //Sending sound
                // Sound and effect names go through valueOf, so they must be exact enum constant
                // names.
                player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getString("vanilla." + entity + ".sound")), 1, 1);
            }

            if(plugin.getConfig().isSet("vanilla." + entity + ".effect")) {            //Sending effect

                Entity hook = event.getHook();
                Location loc = hook.getLocation();
                // The effect is played at the fishing hook's location in the player's world.
                player.getWorld().playEffect(loc, Effect.valueOf(plugin.getConfig().getString("vanilla." + entity + ".effect")), 10);
            }
        }
    }
}
