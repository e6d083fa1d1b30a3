// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit.event;

public abstract class Event {
}
