// Stand-in for the Bukkit API: only the effects that config.yml names.
package org.bukkit;

public enum Effect {
    MOBSPAWNER_FLAMES, SMOKE, ENDER_SIGNAL
}
