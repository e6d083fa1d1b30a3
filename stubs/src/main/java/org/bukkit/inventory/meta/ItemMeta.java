// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.enchantments.Enchantment;

/**
 * Only three of Bukkit's ItemMeta methods are declared here.
 */
public interface ItemMeta {

    void setDisplayName(String name);

    boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction);

    void setLore(List<String> lore);
}
