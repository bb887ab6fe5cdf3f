// Stand-in for a Bukkit server: loads the plug-in from plugin.yml, then plays one player from standard input.
package org.bukkit.plugin.java;

import java.nio.file.Path;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.SmithItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

    public static JavaPlugin load(Path pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.name = (String) description.get("name");
        plugin.dataFolder = pluginsFolder.resolve(plugin.name);
        PluginManager pluginManager = new PluginManager();
        plugin.server = () -> pluginManager;
        ((Map<?, ?>) description.get("commands")).keySet().forEach(name -> plugin.commands.put((String) name, new Command()));
        plugin.onEnable();
        System.out.println("Enabled " + plugin.getName());
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = load(Path.of("plugins"));
        Player player = new Player();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            System.out.println(play(plugin, player, in.nextLine()));
        }
    }

    /** Carries out one action of the player and returns what it gives. */
    public static String play(JavaPlugin plugin, Player player, String line) {
        String[] words = (line.trim() + " ").split(" ", 2);
        String action = words[0];
        String argument = words[1].trim();
        Material type = Material.getMaterial(argument);
        Command command = action.startsWith("/") ? plugin.getCommand(action.substring(1)) : null;
        PluginManager pluginManager = plugin.getServer().getPluginManager();
        if (command != null) {
            command.execute(player, action.substring(1), argument.isEmpty() ? new String[0] : argument.split(" +"));
            // Reports the held item after every command, which a Bukkit server does not do.
            player.messages.add(player.getItemInMainHand().toString());
            String messages = String.join("\n", player.messages);
            player.messages.clear();
            return messages;
        } else if (action.equals("perm")) {
            return (player.permissions.add(argument) || !player.permissions.remove(argument) ? "granted " : "revoked ") + argument;
        } else if (type == null || !action.matches("drop|craft|shift-craft|smith")) {
            return "unknown: " + line;
        } else if (action.equals("drop")) {
            ItemSpawnEvent event = new ItemSpawnEvent(new ItemStack(type));
            pluginManager.callEvent(event);
            return event.getItemStack().toString();
        }
        ItemStack result = new ItemStack(type);
        InventoryAction click = action.equals("shift-craft") ? InventoryAction.MOVE_TO_OTHER_INVENTORY : InventoryAction.PICKUP_ALL;
        CraftItemEvent event = new CraftItemEvent(player, click, result);
        if (action.equals("smith")) {
            // The result takes the held item's meta; a Bukkit smithing table copies it from the
            // item in the base slot.
            result.setItemMeta(player.getItemInMainHand().getItemMeta());
            event = new SmithItemEvent(player, result);
        }
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            return "cancelled";
        }
        // The result goes straight into the main hand, where a Bukkit server puts it on the cursor
        // or into the inventory.
        player.setItemInMainHand(event.getCurrentItem());
        return event.getCurrentItem().toString();
    }
}
