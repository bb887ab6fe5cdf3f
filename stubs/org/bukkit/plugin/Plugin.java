// Bukkit API stand-in.
package org.bukkit.plugin;

import org.bukkit.configuration.ConfigurationSection;

public interface Plugin {
    String getName();

    ConfigurationSection getConfig();
}
