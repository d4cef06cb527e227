// Plain stand-in for Minecraft 1.15.2's DamageSource: what hurt an entity.
package net.minecraft.util;

public class DamageSource {
	/**
	 * The kind of damage only matters to the host's combat rules, which this stand-in leaves out.
	 */
	public DamageSource(String damageType) {
	}
}
