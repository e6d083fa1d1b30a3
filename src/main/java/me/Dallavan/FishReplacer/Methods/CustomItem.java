/*
 * Replaces a caught item with one drawn from the custom section of the plugin config and applies
 * that entry's optional settings. Each key under custom is added to a RandomCollection with its
 * chance value, and the key it returns becomes the Material of the new stack. Every further
 * setting (quantity, name, enchantments, lore, durability, commands, exp, message, title, sound,
 * effect) is looked up under custom.<material name> and applied only if set. Item meta is built up
 * on one ItemMeta and written back once, before commands and player feedback run.
 */
package me.Dallavan.FishReplacer.Methods;

import java.util.ArrayList;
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

public class CustomItem implements Listener {

    private static Plugin plugin = Main.getPlugin(Main.class);

    public static void giveCustom(Player player, PlayerFishEvent event, Item item){

        int size = plugin.getConfig().getConfigurationSection("custom").getKeys(false).size(); // Get the list of keys in the section and get the size
        String [] key = plugin.getConfig().getConfigurationSection("custom").getKeys(false).toArray(new String[size]); // Create the array of key and populate it
        int [] ch = new int[size]; // Same but for chance
        for(int i = 0; i < size; i++){
            ch[i] = plugin.getConfig().getInt("custom." + key[i] + ".chance");
        }
        // Each custom key is added with its configured chance as the first argument; next() then
        // returns the key that decides the caught item. A key with no chance reads as 0 through
        // getInt.
        RandomCollection<String> items = new RandomCollection<>();
        for(int i = 0; i < size; i++){
            items.add(ch[i], key[i]);
        }
        String itempick = items.next();
        Material material = Material.matchMaterial(itempick);

        // Later lookups use material, the enum name that matchMaterial resolved, so an entry's
        // settings are found only when its section key is written as that name, for example
        // DIAMOND.
        if(plugin.getConfig().isSet("custom." + material + ".quantity")){ // Get quantity
            String quastr = plugin.getConfig().getString("custom." + material + ".quantity");
            if(quastr.contains(",")){
                String [] chanceqstr = quastr.split(",");
                Random chance = new Random();
                // The range is inclusive on both ends: quantity 2,5 gives nextInt(5 + 1 - 2),
                // which is 0 to 3, plus 2, so 2 to 5 items.
                int quantity = chance.nextInt(Integer.parseInt(chanceqstr[1]) + 1 - Integer.parseInt(chanceqstr[0])) + Integer.parseInt(chanceqstr[0]); // Generate the random quantity
                item.setItemStack(new ItemStack(material, quantity));
            }
            else{
                item.setItemStack(new ItemStack(material, Integer.parseInt(quastr)));
            }
        }
        else {
            // Without a quantity setting the stack holds a single item.
            item.setItemStack(new ItemStack(material, 1));
        }

        ItemStack itemstack = item.getItemStack();
        ItemMeta meta = itemstack.getItemMeta();

        if(plugin.getConfig().isSet("custom." + material + ".name")){                   //Set custom name
            meta.setDisplayName(plugin.getConfig().getString("custom." + material + ".name"));
        }

        if(plugin.getConfig().isSet("custom." + material + ".enchantment")){    //Get enchantment
            List<String> enchants = plugin.getConfig().getStringList("custom." + material + ".enchantment");
            for(String enchant : enchants){
                String [] out = enchant.split(",");
                // Each entry reads as key,level, for example sharpness,3; the key is lowercased
                // into the minecraft namespace and the final true lets levels above the normal
                // maximum through.
                meta.addEnchant(Enchantment.getByKey(NamespacedKey.minecraft(out[0].toLowerCase())), Integer.parseInt(out[1]), true);
            }
        }


        if(plugin.getConfig().isSet("custom." + material + ".lore")){   //Adding lore
            ArrayList<String> lore = new ArrayList<String>();
            List<String>loreconf = plugin.getConfig().getStringList("custom." + material + ".lore");
            for(String line : loreconf){
                // Lore lines, like the message and title, turn & colour codes into section-sign
                // codes.
                line = ChatColor.translateAlternateColorCodes('&', line);
                lore.add(line);
            }
            meta.setLore(lore);
        }



        if(plugin.getConfig().isSet("custom." + material + ".durability")){     //Get durability
            String durstr = plugin.getConfig().getString("custom." + material + ".durability");
            if(durstr.contains(",")) {
                String[] chancestr = durstr.split(",");
                Random chance = new Random();
                // This uses the same inclusive range as quantity: 10,20 gives a damage value from
                // 10 to 20, and the meta is cast to Damageable to set it.
                int durability = chance.nextInt(Integer.parseInt(chancestr[1]) + 1 - Integer.parseInt(chancestr[0])) + Integer.parseInt(chancestr[0]); // Generate the random durability
                ((Damageable) meta).setDamage(durability);
            }
            else{
                ((Damageable) meta).setDamage(Integer.parseInt(durstr));
            }
        }
        // The name, enchantments, lore and damage collected on meta only reach the stack here.
        itemstack.setItemMeta(meta);


        if(plugin.getConfig().isSet("custom." + material + ".commands")){    //List of all commands to be executed as console
            for(String command : plugin.getConfig().getStringList("custom." + material + ".commands")){
                if(command.contains("%PLAYER%")){
                    // Commands containing the %PLAYER% token are passed to StringReplaceClass with
                    // the player's name, and its result is what the console runs.
                    command = StringReplaceClass.stringReplace(command, player.getName());
                }
                Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), command);
            }
        }

        if(plugin.getConfig().isSet("custom." + material + ".exp")){            //Get exp
            int exp = plugin.getConfig().getInt("custom." + material + ".exp");
            // Sets the experience the fishing event drops, in place of its own amount.
            event.setExpToDrop(exp);
        }

        if(plugin.getConfig().isSet("custom." + material + ".message")){            //Sending message
            String testo = plugin.getConfig().getString("custom." + material + ".message");
            testo = ChatColor.translateAlternateColorCodes('&', testo);
            player.sendMessage(testo);
        }

        if(plugin.getConfig().isSet("custom." + material + ".title")){          //Sending title
            List<String> title = plugin.getConfig().getStringList("custom." + material + ".title");
            // The first list entry is the title and the second the subtitle; entries beyond two
            // are ignored, and -1 times keep the default fade timings.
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

        if(plugin.getConfig().isSet("custom." + material + ".sound")){          //Sending sound
            // Sound and effect names must match Sound and Effect enum constants exactly, since
            // valueOf is case sensitive; the effect plays at the hook, not at the player.
            player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getString("custom." + material + ".sound")), 1, 1);
        }

        if(plugin.getConfig().isSet("custom." + material + ".effect")) {            //Sending effect
            Entity hook = event.getHook();
            Location loc = hook.getLocation();
            player.getWorld().playEffect(loc, Effect.valueOf(plugin.getConfig().getString("custom." + material + ".effect")), 10);
        }
    }
}
