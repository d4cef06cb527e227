// Plain stand-in for Minecraft 1.15.2's MonsterEntity: a creature with attack damage, 5 experience and the dark-only spawn rule.
package net.minecraft.entity.monster;

import java.util.Random;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.SpawnReason;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public abstract class MonsterEntity extends CreatureEntity {
	protected MonsterEntity(EntityType<? extends MonsterEntity> type, World world) {
		super(type, world);
		field_70728_aV = 5;
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
	}

	/**
	 * The monster placement rule with darkness, plainly: a block below and light at the position not above random.nextInt(8).
	 */
	public static boolean func_223325_c(EntityType<? extends MonsterEntity> type, IWorld world, SpawnReason reason, BlockPos pos, Random random) {
		// Difficulty is ignored; Minecraft refuses all monster spawns on Peaceful.
		return world.func_180495_p(pos.func_177977_b()) != null && world.func_226659_b_(pos, 0) <= random.nextInt(8);
	}
}
