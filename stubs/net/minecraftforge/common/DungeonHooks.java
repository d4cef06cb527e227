// Plain stand-in for Forge's DungeonHooks: the pool of mobs that dungeon spawners pick from, by weight.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;

public class DungeonHooks {
	private static final Map<EntityType<?>, Integer> dungeonMobs = new LinkedHashMap<>();

	public static void addDungeonMob(EntityType<?> type, int rarity) {
		// Repeats replace here; Forge sums weights.
		dungeonMobs.put(type, rarity);
	}

	public static Map<EntityType<?>, Integer> getDungeonMobs() {
		return Collections.unmodifiableMap(dungeonMobs);
	}
}
