// Plain stand-in for Minecraft 1.15.2's LivingEntity: attributes, health, and what a death leaves behind.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers three attributes, fewer than Minecraft's LivingEntity registers.
 */
public abstract class LivingEntity extends Entity {
	private final AbstractAttributeMap attributes = new AbstractAttributeMap();
	private float health;

	protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
		super(type, world);
		func_110147_ax();
		health = (float) func_110148_a(SharedMonsterAttributes.field_111267_a).getValue();
	}

	protected void func_110147_ax() {
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188791_g);
	}

	/**
	 * Null when the attribute is not registered.
	 */
	public IAttributeInstance func_110148_a(IAttribute attribute) {
		return attributes.get(attribute);
	}

	public AbstractAttributeMap func_110140_aT() {
		return attributes;
	}

	public CreatureAttribute func_70668_bt() {
		return CreatureAttribute.field_223222_a_;
	}

	protected SoundEvent func_184601_bQ(DamageSource source) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	protected SoundEvent func_184615_bR() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	protected void func_213333_a(DamageSource source, int looting, boolean recentlyHit) {
	}

	public float getHealth() {
		return health;
	}

	public int getExperiencePoints() {
		return 0;
	}

	/**
	 * Lowers health; at zero the entity dies, drops its special items and its experience.
	 */
	public void damage(DamageSource source, float amount) {
		if (health <= 0)
			return;
		health = Math.max(0, health - amount);
		if (health == 0) {
			// Looting is always 0 here and experience goes straight to the world, unlike
			// Minecraft, which passes the killer's looting level and drops experience orbs.
			func_213333_a(source, 0, true);
			world.addExperience(getExperiencePoints());
		}
	}
}
