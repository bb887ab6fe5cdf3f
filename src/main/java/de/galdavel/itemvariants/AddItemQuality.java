/*
 * Rolls a weighted random quality for weapon items listed in the config and rewrites their meta to
 * match. isAffected decides eligibility by comparing the item's material with the keys of the
 * affectedItems section, and addItemQuality uses it together with a persistent marker so an item
 * is changed only once unless reforge is true. The quality scales the configured base damage and
 * attack speed into hand-slot attribute modifiers, tags the display name, writes matching lore
 * lines and can make the item unbreakable. The given ItemStack is changed in place and also
 * returned.
 */
package de.galdavel.itemvariants;

import de.galdavel.itemvariants.itemQualities.ItemQuality;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.Plugin;

public class AddItemQuality {

    /**
     * Config values are looked up from this handle on every call rather than cached.
     */
    private static Plugin plugin = ItemVariants.getPlugin(ItemVariants.class);

    /** Checks if the item is affected by the plugin.*/
    public static boolean isAffected(ItemStack i){
        // The config must contain an affectedItems section; each of its keys is a material name.
        ConfigurationSection affectedItems = plugin.getConfig().getConfigurationSection("affectedItems");
        for (String key : affectedItems.getKeys(false)){
            // Material.getMaterial returns null for an unknown name, so a misspelled key never
            // matches.
            if(i.getType() == Material.getMaterial(key)){
                return true;
            }
        }
        return false;
    }

    /** Adds a random item quality to the item.*/
    public static ItemStack addItemQuality(ItemStack i, boolean reforge){

        // Presence of this plugin-scoped key marks an item as already given a quality.
        NamespacedKey namespacedKey = new NamespacedKey(plugin, "isModified");

        //Operating Range: Affected item and not already modified, unless reforging
        if (isAffected(i) && (!i.getItemMeta().getPersistentDataContainer().has(namespacedKey, PersistentDataType.INTEGER) || reforge)){

            //Setup
            String affectedItem = i.getType().toString();
            ItemQuality quality = ItemQuality.getRandomItemQuality();

            //Calculate new attackDamage
            double baseDamage = plugin.getConfig().getDouble("affectedItems." + affectedItem + ".baseDamage");
            // Rounds up and caps at 2048, e.g. base 6 with 0.25 gives 6 + 1.5 = 7.5, rounded to 8.
            double newAttackDamage = Math.min(Math.ceil(baseDamage + baseDamage*quality.getAddedDamagePercentage()), 2048);

            //Calculate new attackSpeed
            double newAttackSpeed = plugin.getConfig().getDouble("affectedItems." + affectedItem + ".baseAttackSpeed") * quality.getAttackSpeedMultiplicator();

            // Works on a meta copy; nothing reaches the item until setItemMeta at the end.
            ItemMeta im = i.getItemMeta();

            //Add item quality to name
            im.setDisplayName(plugin.getConfig().getString("affectedItems." + affectedItem + ".name") +" §" + quality.getColorCode() + "§l[" + quality.getDisplayName() + "]");

            List<String> lore = new ArrayList<>();
            // Blank first lore line separates the stats from the name.
            lore.add("");

            //Adds modified attack damage
            im.removeAttributeModifier(Attribute.GENERIC_ATTACK_DAMAGE);
            im.addAttributeModifier(Attribute.GENERIC_ATTACK_DAMAGE, new AttributeModifier(UUID.randomUUID(), "GENERIC_ATTACK_DAMAGE", newAttackDamage, AttributeModifier.Operation.ADD_NUMBER, EquipmentSlot.HAND));
            // Lore adds 1 because the player's own base damage of 1 is added to the modifier, so 8
            // shows as 9.
            lore.add(" §" + quality.getColorCode() + String.format("%.0f", newAttackDamage + 1) + " " + plugin.getConfig().getString("textAttackDamage"));

            //Adds modified attack Speed
            im.removeAttributeModifier(Attribute.GENERIC_ATTACK_SPEED);
            // Subtracts the player's base speed of 4 so the total equals newAttackSpeed, e.g. 1.6
            // × 1.1 = 1.76 gives a modifier of -2.24, shown as 1.8.
            im.addAttributeModifier(Attribute.GENERIC_ATTACK_SPEED, new AttributeModifier(UUID.randomUUID(), "GENERIC_ATTACK_SPEED", newAttackSpeed - 4, AttributeModifier.Operation.ADD_NUMBER, EquipmentSlot.HAND));
            lore.add(" §" + quality.getColorCode() + String.format("%.1f", newAttackSpeed) + " " + plugin.getConfig().getString("textAttackSpeed"));

            if (quality.getUnbreakable()){
                im.setUnbreakable(true);
                lore.add(" §" + quality.getColorCode() + plugin.getConfig().getString("textUnbreakable"));
            }

            //Hides the vanilla attack damage and speed
            im.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

            //Hides the vanilla Unbreakable
            im.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);

            im.setLore(lore);

            //Modified checker
            im.getPersistentDataContainer().set(namespacedKey, PersistentDataType.INTEGER, 1);

            i.setItemMeta(im);
        }
        return i;
    }
}
