// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    private String displayName;
    private List<String> lore;
    private boolean unbreakable;
    /**
     * Keeps only attribute and amount, where Bukkit keeps the whole modifier with its operation,
     * slot and UUID.
     */
    private final List<Map.Entry<Attribute, Double>> modifiers = new ArrayList<>();
    private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private final PersistentDataContainer container = new PersistentDataContainer();

    public ItemMeta() {}

    public ItemMeta(ItemMeta meta) {
        displayName = meta.displayName;
        lore = meta.lore;
        unbreakable = meta.unbreakable;
        modifiers.addAll(meta.modifiers);
        flags.addAll(meta.flags);
        container.putAll(meta.container);
    }

    public void setDisplayName(String name) { displayName = name; }
    public void setLore(List<String> lore) { this.lore = lore; }
    public void setUnbreakable(boolean unbreakable) { this.unbreakable = unbreakable; }
    /**
     * No duplicate check; Bukkit throws when the same modifier is already applied.
     */
    public void addAttributeModifier(Attribute attribute, AttributeModifier modifier) { modifiers.add(Map.entry(attribute, modifier.amount())); }
    public void removeAttributeModifier(Attribute attribute) { modifiers.removeIf(entry -> entry.getKey() == attribute); }
    public void addItemFlags(ItemFlag... itemFlags) { flags.addAll(List.of(itemFlags)); }
    public PersistentDataContainer getPersistentDataContainer() { return container; }

    @Override
    public String toString() {
        return "name=" + displayName + " lore=" + lore + " modifiers=" + modifiers + " unbreakable=" + unbreakable + " flags=" + flags + " data=" + container;
    }
}
