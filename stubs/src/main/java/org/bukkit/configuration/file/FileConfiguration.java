// Stand-in for the Bukkit API: YAML values, as SnakeYAML reads them, under dot-separated paths.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;

public class FileConfiguration implements ConfigurationSection {

    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values){
        this.values = values;
    }

    /**
     * A missing path gives null here, where Bukkit would fall back to the configuration's
     * defaults.
     */
    private Object get(String path){
        Object value = values;
        for(String name : path.split("\\.")){
            value = value instanceof Map<?, ?> map ? map.get(name) : null;
        }
        return value;
    }

    /** The keys at this level, in file order. */
    public Set<String> getKeys(boolean deep){
        // deep is ignored here, while Bukkit's getKeys(true) also lists nested keys as
        // dot-separated paths.
        return new LinkedHashSet<>(values.keySet());
    }

    public boolean isSet(String path){
        return get(path) != null;
    }

    public boolean getBoolean(String path){
        return get(path) instanceof Boolean value && value;
    }

    public int getInt(String path){
        return get(path) instanceof Number value ? value.intValue() : 0;
    }

    public String getString(String path){
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path){
        List<String> list = new ArrayList<>();
        if(get(path) instanceof List<?> values){
            for(Object value : values){
                list.add(String.valueOf(value));
            }
        }
        return list;
    }

    public ConfigurationSection getConfigurationSection(String path){
        return get(path) instanceof Map map ? new FileConfiguration(map) : null;
    }
}
