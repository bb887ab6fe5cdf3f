/*
 * Gives crafted results a random quality when the crafter has itemVariants.create or the
 * permission check is turned off in the config.
 */
package de.galdavel.itemvariants.listeners;

import de.galdavel.itemvariants.AddItemQuality;
import de.galdavel.itemvariants.ItemVariants;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.plugin.Plugin;

public class CraftItemListener implements Listener {

    private static Plugin plugin = ItemVariants.getPlugin(ItemVariants.class);

    @EventHandler
    public void onCraftItem(CraftItemEvent e){
        // When enablePermission is false, every crafter passes.
        if (e.getWhoClicked().hasPermission("itemVariants.create") || !plugin.getConfig().getBoolean("enablePermission")){
            //Cancels shift-click crafting of affected items
            if (e.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY && AddItemQuality.isAffected(e.getCurrentItem())){
                e.setCancelled(true);
            }else{
                // Results that are not affected pass through unchanged.
                e.setCurrentItem(AddItemQuality.addItemQuality(e.getCurrentItem(), false));
            }
        }
    }
}
