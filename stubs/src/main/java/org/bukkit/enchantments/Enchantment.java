// Stand-in for the Bukkit API: a handful of enchantments, found by their minecraft key.
package org.bukkit.enchantments;

import org.bukkit.NamespacedKey;

public enum Enchantment {
    EFFICIENCY, LUCK_OF_THE_SEA, LURE, MENDING, SHARPNESS, UNBREAKING;

    /** The enchantment with that key, or null. */
    public static Enchantment getByKey(NamespacedKey key){
        for(Enchantment enchantment : values()){
            if(NamespacedKey.minecraft(enchantment.name().toLowerCase()).equals(key)){
                return enchantment;
            }
        }
        return null;
    }
}
