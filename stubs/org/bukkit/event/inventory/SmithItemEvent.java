// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Extends CraftItemEvent here; Bukkit's extends InventoryClickEvent.
 */
public class SmithItemEvent extends CraftItemEvent {
    public SmithItemEvent(Player whoClicked, ItemStack result) {
        super(whoClicked, InventoryAction.PICKUP_ALL, result);
    }
}
