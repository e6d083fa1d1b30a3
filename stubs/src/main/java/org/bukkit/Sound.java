// Stand-in for the Bukkit API: only the sounds that config.yml names.
package org.bukkit;

public enum Sound {
    ENTITY_PLAYER_LEVELUP, ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_VILLAGER_NO
}
