/*
 * Holds one quality's name, color and stat changes, and picks a random quality from the
 * itemQualities config. getRandomItemQuality builds a pool in which each configured quality
 * appears once per point of weight, shuffles it and returns the first entry, so a quality's chance
 * is its weight divided by the total weight. If the total weight is zero, it returns a neutral
 * quality that leaves stats unchanged.
 */
package de.galdavel.itemvariants.itemQualities;

import de.galdavel.itemvariants.ItemVariants;

import java.util.ArrayList;
import java.util.Collections;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;

public class ItemQuality {

    private static Plugin plugin = ItemVariants.getPlugin(ItemVariants.class);
    private final String name;
    private final String displayName;
    private final String colorCode;
    /**
     * Fraction of base damage to add: 0.25 adds 25%, a negative value lowers damage.
     */
    private final double addedDamagePercentage;
    /**
     * Factor applied to the base attack speed; 1 keeps it unchanged.
     */
    private final double attackSpeedMultiplicator;
    private final boolean unbreakable;

    public ItemQuality(final String name, final String displayName, final String colorCode, final double addedDamagePercentage, final double attackSpeedMultiplicator, final boolean unbreakable) {
        this.name = name;
        this.displayName = displayName;
        this.colorCode = colorCode;
        this.addedDamagePercentage = addedDamagePercentage;
        this.attackSpeedMultiplicator = attackSpeedMultiplicator;
        this.unbreakable = unbreakable;
    }

    public double getAddedDamagePercentage() {
        return addedDamagePercentage;
    }

    public double getAttackSpeedMultiplicator() {
        return attackSpeedMultiplicator;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getColorCode() {
        return colorCode;
    }

    public boolean getUnbreakable() {
        return unbreakable;
    }

    /**Return a random item quality based on weight */
    public static ItemQuality getRandomItemQuality(){
        // The config must contain an itemQualities section.
        ConfigurationSection qualities = plugin.getConfig().getConfigurationSection("itemQualities");
        ArrayList<ItemQuality> itemQualities = new ArrayList<>();

        //Add every quality once per point of weight
        for (String key : qualities.getKeys(false)){
            // A missing weight reads as 0, and zero or negative weights add no entries, so that
            // quality is never picked.
            int weight = plugin.getConfig().getInt("itemQualities." + key + ".weight");
            for(int i = 0; i < weight; i++){
                // Example: weights 3 and 1 give four entries and chances of 75% and 25%.
                itemQualities.add(new ItemQuality(key,
                        plugin.getConfig().getString("itemQualities." + key + ".displayName"),
                        plugin.getConfig().getString("itemQualities." + key + ".colorCode"),
                        plugin.getConfig().getDouble("itemQualities." + key + ".addedDamagePercentage"),
                        plugin.getConfig().getDouble("itemQualities." + key + ".attackSpeedMultiplicator"),
                        plugin.getConfig().getBoolean("itemQualities." + key + ".unbreakable")));
            }
        }
        // Shuffling and taking index 0 is a uniform pick over the weighted entries.
        Collections.shuffle(itemQualities);
        if(itemQualities.size() > 0){
            return itemQualities.get(0);
        }
        // Fallback for an empty pool: no name tag text, white color code, no damage change and
        // speed factor 1.
        return new ItemQuality("none", "", "f", 0, 1, false);
    }
}
