// Stand-in for the Bukkit API: only what the plug-in calls; toString shows the item's meta.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private final int amount;
    private Meta meta = new Meta();

    public ItemStack(Material type){
        this(type, 1);
    }

    public ItemStack(Material type, int amount){
        this.type = type;
        this.amount = amount;
    }

    public Material getType(){
        return type;
    }

    public int getAmount(){
        return amount;
    }

    /** A copy: changes count once it is given back to setItemMeta. */
    public ItemMeta getItemMeta(){
        Meta copy = new Meta();
        copy.displayName = meta.displayName;
        copy.lore = meta.lore;
        copy.enchants.putAll(meta.enchants);
        copy.damage = meta.damage;
        return copy;
    }

    public boolean setItemMeta(ItemMeta meta){
        this.meta = (Meta) meta;
        return true;
    }

    @Override
    public String toString(){
        return amount + " " + type + meta;
    }

    private static class Meta implements Damageable {

        private String displayName;
        private List<String> lore;
        private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
        private int damage;

        public void setDisplayName(String name){
            displayName = name;
        }

        /**
         * ignoreLevelRestriction is ignored and any level is stored, where Bukkit, given false,
         * refuses levels outside the enchantment's range; true comes back only for a new
         * enchantment, not for a changed level.
         */
        public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction){
            return enchants.put(enchantment, level) == null;
        }

        public void setLore(List<String> lore){
            this.lore = lore;
        }

        public void setDamage(int damage){
            this.damage = damage;
        }

        @Override
        public String toString(){
            return (displayName == null ? "" : " named " + displayName) + (lore == null ? "" : " lore " + lore)
                    + (enchants.isEmpty() ? "" : " enchanted " + enchants) + (damage == 0 ? "" : " damage " + damage);
        }
    }
}
