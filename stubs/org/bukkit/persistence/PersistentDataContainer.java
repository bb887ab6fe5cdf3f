// Bukkit API stand-in.
package org.bukkit.persistence;

import java.util.HashMap;
import org.bukkit.NamespacedKey;

public class PersistentDataContainer extends HashMap<NamespacedKey, Object> {
    /**
     * Ignores type; Bukkit checks the value against it.
     */
    public void set(NamespacedKey key, PersistentDataType type, Object value) { put(key, value); }
    public boolean has(NamespacedKey key, PersistentDataType type) { return containsKey(key); }
}
