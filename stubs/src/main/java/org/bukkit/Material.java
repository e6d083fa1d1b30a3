// Stand-in for the Bukkit API: only the materials that config.yml and the tests name.
package org.bukkit;

public enum Material {
    COD, SALMON, PUFFERFISH, TROPICAL_FISH,
    BOW, ENCHANTED_BOOK, FISHING_ROD, NAME_TAG, NAUTILUS_SHELL, SADDLE,
    DIAMOND, EMERALD, GOLD_INGOT, IRON_SWORD;

    /** The material of that name in any case, or null. */
    public static Material matchMaterial(String name){
        try {
            // Unlike Bukkit, keeps spaces and a minecraft: prefix.
            return valueOf(name.toUpperCase());
        }
        catch(IllegalArgumentException e){
            return null;
        }
    }
}
