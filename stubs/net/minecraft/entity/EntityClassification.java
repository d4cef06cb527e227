// Plain stand-in for Minecraft 1.15.2's EntityClassification: the spawn list a mob belongs to.
package net.minecraft.entity;

public enum EntityClassification {
	MONSTER, CREATURE
}
