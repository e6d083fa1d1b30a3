// Stand-in for the Bukkit API.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

/**
 * Only seven of Bukkit's ConfigurationSection methods are declared here, with none of the
 * overloads that take a default value.
 */
public interface ConfigurationSection {

    Set<String> getKeys(boolean deep);

    boolean isSet(String path);

    boolean getBoolean(String path);

    int getInt(String path);

    String getString(String path);

    List<String> getStringList(String path);

    ConfigurationSection getConfigurationSection(String path);
}
