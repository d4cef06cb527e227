// Plain stand-in for Minecraft 1.15.2's CreatureAttribute: the mob's kind (undead, arthropod, ...); only UNDEFINED here.
package net.minecraft.entity;

public class CreatureAttribute {
	public static final CreatureAttribute field_223222_a_ = new CreatureAttribute();
}
