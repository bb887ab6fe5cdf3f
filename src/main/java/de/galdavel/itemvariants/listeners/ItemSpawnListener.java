/*
 * Gives a quality to dropped or spawned item entities when enableDrops is true in the config.
 */
package de.galdavel.itemvariants.listeners;

import de.galdavel.itemvariants.AddItemQuality;
import de.galdavel.itemvariants.ItemVariants;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.plugin.Plugin;

public class ItemSpawnListener implements Listener {

    private static Plugin plugin = ItemVariants.getPlugin(ItemVariants.class);

    @EventHandler
    public void onItemSpawn(ItemSpawnEvent e){
        if (plugin.getConfig().getBoolean("enableDrops")){
            // Every spawned stack passes through here, but an item that already carries the marker
            // keeps its quality, since reforge is false.
            e.getEntity().setItemStack(AddItemQuality.addItemQuality(e.getEntity().getItemStack(), false));
        }
    }
}
