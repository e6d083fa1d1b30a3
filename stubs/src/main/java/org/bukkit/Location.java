// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit;

public record Location(double x, double y, double z) {
}
