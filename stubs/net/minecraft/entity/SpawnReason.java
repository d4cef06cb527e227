// Plain stand-in for Minecraft 1.15.2's SpawnReason: why a mob is being spawned.
package net.minecraft.entity;

public enum SpawnReason {
	NATURAL, SPAWN_EGG
}
