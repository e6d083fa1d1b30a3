// Stand-in for the Bukkit API: only what the plug-in and the stand-in server call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

    private static JavaPlugin loaded;
    private File dataFolder;
    private FileConfiguration config;

    /** Called by the server once it has created the plug-in. */
    public final void init(File dataFolder){
        this.dataFolder = dataFolder;
        loaded = this;
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type){
        return type.cast(loaded);
    }

    public void onEnable(){
    }

    public Server getServer(){
        return Bukkit.getServer();
    }

    /** Copies the bundled config.yml into the data folder when none is there. */
    public void saveDefaultConfig(){
        File file = new File(dataFolder, "config.yml");
        if(!file.exists()){
            try(InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")){
                dataFolder.mkdirs();
                Files.copy(in, file.toPath());
            }
            catch(IOException e){
                throw new UncheckedIOException(e);
            }
        }
    }

    /** The data folder's config.yml, read once. */
    public FileConfiguration getConfig(){
        if(config == null){
            try(Reader reader = Files.newBufferedReader(new File(dataFolder, "config.yml").toPath())){
                // No defaults here; Bukkit falls back to the jar's config.yml for missing keys.
                config = new FileConfiguration(new Yaml().load(reader));
            }
            catch(IOException e){
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }
}
