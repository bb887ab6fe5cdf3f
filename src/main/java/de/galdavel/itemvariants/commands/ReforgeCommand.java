/*
 * Handles the reforge command: a player with itemVariants.reforge gets the main-hand item
 * re-rolled through addItemQuality with reforge true, skipping the already-modified check, and
 * then receives the configured message.
 */
package de.galdavel.itemvariants.commands;

import de.galdavel.itemvariants.AddItemQuality;
import de.galdavel.itemvariants.ItemVariants;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class ReforgeCommand implements CommandExecutor {

    Plugin plugin = ItemVariants.getPlugin(ItemVariants.class);

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player p && p.hasPermission("itemVariants.reforge")){
            // The held stack is changed in place, so it is not set back into the inventory; items
            // that are not affected stay unchanged, but the message is still sent.
            AddItemQuality.addItemQuality(p.getInventory().getItemInMainHand(), true);
            p.sendMessage(ChatColor.RED + plugin.getConfig().getString("textReforgeMessage"));
        }
        // Returning true means no usage text is shown, even to non-players or players without the
        // permission.
        return true;
    }
}
