// Plain stand-in for Minecraft 1.15.2's DamageSource: what hurt an entity.
package net.minecraft.util;

public class DamageSource {
	private final String damageType;

	public DamageSource(String damageType) {
		this.damageType = damageType;
	}

	public String getDamageType() {
		return damageType;
	}
}
