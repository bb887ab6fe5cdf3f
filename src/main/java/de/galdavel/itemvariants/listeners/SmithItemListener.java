/*
 * Gives smithing results a random quality when the smith has itemVariants.create or the permission
 * check is turned off in the config.
 */
package de.galdavel.itemvariants.listeners;

import de.galdavel.itemvariants.AddItemQuality;
import de.galdavel.itemvariants.ItemVariants;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.SmithItemEvent;
import org.bukkit.plugin.Plugin;

public class SmithItemListener implements Listener {

    private static Plugin plugin = ItemVariants.getPlugin(ItemVariants.class);

    @EventHandler
    public void onSmithItem(SmithItemEvent e){
        if (e.getWhoClicked().hasPermission("itemVariants.create") || !plugin.getConfig().getBoolean("enablePermission")){
            // Since reforge is false, only a result that does not yet carry the marker is given a
            // quality.
            e.setCurrentItem(AddItemQuality.addItemQuality(e.getCurrentItem(), false));
        }
    }
}
