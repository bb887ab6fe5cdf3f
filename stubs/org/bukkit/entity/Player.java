// Bukkit API stand-in. The player is its own inventory.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();
    private ItemStack itemInMainHand = new ItemStack(Material.AIR);

    public void sendMessage(String message) { messages.add(message); }
    /**
     * Only names in the set count; Bukkit also applies permission defaults, such as those for
     * operators.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public Player getInventory() { return this; }
    public ItemStack getItemInMainHand() { return itemInMainHand; }
    public void setItemInMainHand(ItemStack item) { itemInMainHand = item; }
}
