// Plain stand-in for Minecraft 1.15.2's World: block states and light set by the host, and what entities leave in it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class World implements IWorld {
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, Integer> light = new HashMap<>();
	private final List<ItemStack> drops = new ArrayList<>();
	private int experience;

	@Override
	public BlockState func_180495_p(BlockPos pos) {
		// Unset positions give null; Minecraft returns air, never null.
		return blocks.get(pos);
	}

	/**
	 * The light at the position, less the amount, never below 0.
	 */
	@Override
	public int func_226659_b_(BlockPos pos, int amount) {
		return Math.max(0, light.getOrDefault(pos, 0) - amount);
	}

	public void setBlockState(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
	}

	public void setLight(BlockPos pos, int level) {
		light.put(pos, level);
	}

	public void addDrop(ItemStack stack) {
		drops.add(stack);
	}

	public List<ItemStack> getDrops() {
		return drops;
	}

	public void addExperience(int points) {
		experience += points;
	}

	public int getExperience() {
		return experience;
	}
}
