/*
 * JUnit tests that load the plug-in once through StandInServer, drive a player with text actions
 * (craft, shift-craft, smith, drop, perm, /reforge) and compare the printed item. Each test starts
 * with only the legendary quality weighted, so every roll is predictable. After each test the
 * config is reloaded from disk and narrowed again, which undoes any set calls made by the test.
 * The plug-in and its config are shared by all tests, while each test gets a fresh player.
 */
package de.galdavel.itemvariants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.galdavel.itemvariants.itemQualities.ItemQuality;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemVariantsTest {

    /**
     * How an item prints when the plug-in has left its meta untouched.
     */
    static final String PLAIN = " name=null lore=null modifiers=[] unbreakable=false flags=[] data={}";
    /**
     * Tail the plug-in leaves on an item it changed: unbreakable, attributes and unbreakable
     * hidden, and the isModified tag.
     */
    static final String MARKED = " unbreakable=true flags=[HIDE_ATTRIBUTES, HIDE_UNBREAKABLE] data={ItemVariants:isModified=1}";
    /**
     * Expected print of a diamond sword after a legendary roll.
     */
    static final String LEGENDARY = "DIAMOND_SWORD name=Diamond Sword §6§l[Legendary] lore=[,  §610 Attack Damage,  §62.0 Attack Speed,  §6Unbreakable]"
            + " modifiers=[GENERIC_ATTACK_DAMAGE=9.0, GENERIC_ATTACK_SPEED=-2.0]" + MARKED;

    /**
     * Static, so one folder serves the whole class and the config.yml written in start stays for
     * every test.
     */
    @TempDir
    static Path plugins;
    static JavaPlugin plugin;
    final Player player = new Player();

    @BeforeAll
    static void start() throws Exception {
        // Runs onEnable, which saves config.yml under plugins/ItemVariants.
        plugin = StandInServer.load(plugins);
        only("legendary");
    }

    @AfterEach
    void restoreConfig() {
        // Drops the in-memory config so the next getConfig rereads the file; set calls never reach
        // the file, so this restores the defaults.
        plugin.reloadConfig();
        only("legendary");
    }

    /**
     * Gives the named quality weight 1 and every other key weight 0; a name that is not a key
     * leaves every weight at 0.
     */
    static void only(String quality) {
        for (String key : plugin.getConfig().getConfigurationSection("itemQualities").getKeys(false)) {
            plugin.getConfig().set("itemQualities." + key + ".weight", key.equals(quality) ? 1 : 0);
        }
    }

    String play(String line) {
        return StandInServer.play(plugin, player, line);
    }

    @Test
    void startWritesTheDefaultConfig() throws Exception {
        // Files.mismatch returns -1 only when both files are identical byte for byte.
        assertEquals(-1, Files.mismatch(Path.of("src/main/resources/config.yml"), plugins.resolve("ItemVariants/config.yml")));
    }

    @Test
    void craftingGivesAffectedTypesAQualityAndCancelsTheirShiftClicks() {
        assertEquals(LEGENDARY, play("craft DIAMOND_SWORD"));
        assertEquals("cancelled", play("shift-craft IRON_SWORD"));
        assertEquals("STICK" + PLAIN, play("craft STICK"));
        assertEquals("STICK" + PLAIN, play("shift-craft STICK"));
        plugin.getConfig().set("affectedItems.DIAMOND_SWORD.baseDamage", 2000);
        assertTrue(play("craft DIAMOND_SWORD").contains("[GENERIC_ATTACK_DAMAGE=2048.0,"));
    }

    @Test
    void smithingGivesAQualityUnlessTheInputIsMarked() {
        assertEquals(LEGENDARY, play("smith DIAMOND_SWORD"));
        // The sword from the line above is in hand and marked, so smithing keeps its legendary
        // meta even though only sharp could now be rolled.
        only("sharp");
        assertEquals(LEGENDARY.replace("DIAMOND_SWORD name", "NETHERITE_SWORD name"), play("smith NETHERITE_SWORD"));
    }

    @Test
    void enablePermissionServesOnlyPlayersWithCreate() {
        plugin.getConfig().set("enablePermission", true);
        // Without itemVariants.create, crafting and smithing leave the item plain.
        assertEquals("DIAMOND_SWORD" + PLAIN, play("craft DIAMOND_SWORD"));
        assertEquals("DIAMOND_SWORD" + PLAIN, play("smith DIAMOND_SWORD"));
        // The first perm call for a name grants it.
        play("perm itemVariants.create");
        assertEquals(LEGENDARY, play("smith DIAMOND_SWORD"));
        assertEquals(LEGENDARY, play("craft DIAMOND_SWORD"));
    }

    @Test
    void dropsGetAQualityOnlyWithEnableDrops() {
        assertEquals(LEGENDARY, play("drop DIAMOND_SWORD"));
        plugin.getConfig().set("enableDrops", false);
        assertEquals("DIAMOND_SWORD" + PLAIN, play("drop DIAMOND_SWORD"));
    }

    @Test
    void reforgeRollsANewQualityOnlyForPlayersWithThePermission() {
        // Puts a legendary diamond sword in hand, then makes sharp the only possible roll.
        play("craft DIAMOND_SWORD");
        only("sharp");
        StringBuilder console = new StringBuilder();
        // A sender that is not a Player gets no message back.
        plugin.getCommand("reforge").execute(console::append, "reforge", new String[0]);
        assertEquals("", console.toString());
        // Without itemVariants.reforge the held sword is printed unchanged.
        assertEquals(LEGENDARY, play("/reforge"));
        play("perm itemVariants.reforge");
        // 7.5 is rounded up; unbreakable stays.
        assertEquals("§cYour weapon was reforged.\nDIAMOND_SWORD name=Diamond Sword §a§l[Sharp] lore=[,  §a9 Attack Damage,  §a1.8 Attack Speed]"
                + " modifiers=[GENERIC_ATTACK_DAMAGE=8.0, GENERIC_ATTACK_SPEED=-2.2399999999999998]" + MARKED, play("/reforge"));
    }

    @Test
    void qualitiesArePickedInProportionToTheirWeight() {
        only("sharp");
        plugin.getConfig().set("itemQualities.common.weight", 3);
        int common = 0;
        for (int i = 0; i < 2000; i++) {
            common += ItemQuality.getRandomItemQuality().getName().equals("common") ? 1 : 0;
        }
        // Common has weight 3 out of a total of 4, so 2000 draws should give about 1500; the last
        // argument allows a difference of 100.
        assertEquals(1500, common, 100);
        only("none");
        assertTrue(play("craft DIAMOND_SWORD").startsWith("DIAMOND_SWORD name=Diamond Sword §f§l[] lore=[,  §f7 Attack Damage,  §f1.6 Attack Speed]"));
    }
}
