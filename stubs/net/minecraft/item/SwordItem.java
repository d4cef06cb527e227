// Plain stand-in for Minecraft 1.15.2's SwordItem: damage, speed, durability and repair from its tier.
package net.minecraft.item;

public class SwordItem extends Item {
	private final IItemTier tier;
	private final float attackDamage;
	private final float attackSpeed;

	public SwordItem(IItemTier tier, int attackDamage, float attackSpeed, Properties properties) {
		super(properties);
		this.tier = tier;
		this.attackDamage = attackDamage + tier.func_200929_c();
		this.attackSpeed = attackSpeed;
	}

	public float getAttackDamage() {
		return attackDamage;
	}

	public float getAttackSpeed() {
		return attackSpeed;
	}

	public int getMaxDamage() {
		return tier.func_200926_a();
	}

	public boolean getIsRepairable(ItemStack repair) {
		return tier.func_200924_f().test(repair);
	}

	public int getItemEnchantability() {
		return tier.func_200927_e();
	}
}
