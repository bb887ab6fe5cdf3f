// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private static JavaPlugin instance;
    final Map<String, Command> commands = new HashMap<>();
    String name;
    Path dataFolder;
    Server server;
    private ConfigurationSection config;

    protected JavaPlugin() { instance = this; }
    /**
     * Returns the last plugin constructed, cast to clazz; Bukkit finds the plugin through the
     * class's own loader.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) { return clazz.cast(instance); }
    public String getName() { return name; }
    public Server getServer() { return server; }
    public Command getCommand(String name) { return commands.get(name); }

    public abstract void onEnable();

    public void saveDefaultConfig() {
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            if (Files.notExists(dataFolder.resolve("config.yml"))) {
                Files.copy(in, Files.createDirectories(dataFolder).resolve("config.yml"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Loads only the saved file, without the jar defaults Bukkit adds, and throws if the file is
     * missing.
     */
    public ConfigurationSection getConfig() {
        if (config == null) {
            try (InputStream in = Files.newInputStream(dataFolder.resolve("config.yml"))) {
                config = new ConfigurationSection(new Yaml().load(in));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void reloadConfig() { config = null; }
}
