// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CraftItemEvent {
    private final Player whoClicked;
    private final InventoryAction action;
    private ItemStack currentItem;
    private boolean cancelled;

    public CraftItemEvent(Player whoClicked, InventoryAction action, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.action = action;
        this.currentItem = currentItem;
    }

    /**
     * Typed Player here, where Bukkit declares HumanEntity.
     */
    public Player getWhoClicked() { return whoClicked; }
    public InventoryAction getAction() { return action; }
    public ItemStack getCurrentItem() { return currentItem; }
    public void setCurrentItem(ItemStack item) { currentItem = item; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
