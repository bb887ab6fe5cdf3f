// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.plugin.Plugin;

/**
 * Keeps case, unlike Bukkit, which lowercases namespace and key.
 */
public record NamespacedKey(Plugin plugin, String key) {
    @Override
    public String toString() { return plugin.getName() + ":" + key; }
}
