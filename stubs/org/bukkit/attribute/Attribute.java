// Bukkit API stand-in.
package org.bukkit.attribute;

public enum Attribute { GENERIC_ATTACK_DAMAGE, GENERIC_ATTACK_SPEED }
