package me.Dallavan.FishReplacer;

import me.Dallavan.FishReplacer.Events.EventsClass;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's start: writes the default config.yml when none is there and registers the
 * fishing listener.
 */
public class Main extends JavaPlugin {

    @Override
    public void onEnable(){
        saveDefaultConfig();
        // Registered under this plug-in, so Bukkit drops it when the plug-in is disabled.
        getServer().getPluginManager().registerEvents(new EventsClass(), this);
    }
}
