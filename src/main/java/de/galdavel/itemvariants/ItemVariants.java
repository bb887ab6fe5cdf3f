/*
 * Plug-in entry point: when the server enables it, it writes the bundled config.yml if absent,
 * registers the crafting, smithing and item-spawn listeners, and binds the reforge command to its
 * executor.
 */
package de.galdavel.itemvariants;

import de.galdavel.itemvariants.commands.ReforgeCommand;
import de.galdavel.itemvariants.listeners.CraftItemListener;
import de.galdavel.itemvariants.listeners.ItemSpawnListener;
import de.galdavel.itemvariants.listeners.SmithItemListener;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ItemVariants extends JavaPlugin {

    @Override
    public void onEnable() {
        saveDefaultConfig();
        PluginManager pluginManager = getServer().getPluginManager();
        pluginManager.registerEvents(new CraftItemListener(), this);
        pluginManager.registerEvents(new SmithItemListener(), this);
        pluginManager.registerEvents(new ItemSpawnListener(), this);
        // The reforge command must be declared in plugin.yml, or getCommand returns null and this
        // line throws.
        getCommand("reforge").setExecutor(new ReforgeCommand());
    }
}
