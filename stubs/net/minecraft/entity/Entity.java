// Plain stand-in for Minecraft 1.15.2's Entity: a thing of one type in one world.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;

public abstract class Entity {
	private final EntityType<?> type;
	final World world;

	public Entity(EntityType<?> type, World world) {
		this.type = type;
		this.world = world;
	}

	public EntityType<?> func_200600_R() {
		return type;
	}

	/**
	 * Drops the stack into the world where the entity stands.
	 */
	public void func_199701_a_(ItemStack stack) {
		if (!stack.isEmpty())
			world.addDrop(stack);
	}

	public abstract IPacket<?> func_213297_N();
}
