// Bukkit API stand-in. The event is its own item entity.
package org.bukkit.event.entity;

import org.bukkit.inventory.ItemStack;

public class ItemSpawnEvent {
    private ItemStack itemStack;

    public ItemSpawnEvent(ItemStack itemStack) { this.itemStack = itemStack; }
    public ItemSpawnEvent getEntity() { return this; }
    public ItemStack getItemStack() { return itemStack; }
    public void setItemStack(ItemStack itemStack) { this.itemStack = itemStack; }
}
