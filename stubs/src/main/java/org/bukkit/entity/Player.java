// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

/**
 * Only four of Bukkit's Player methods are declared here, besides the inherited ones.
 */
public interface Player extends Entity, CommandSender {

    String getName();

    String getDisplayName();

    void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);

    void playSound(Location location, Sound sound, float volume, float pitch);
}
