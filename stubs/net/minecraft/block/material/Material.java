// Plain stand-in for Minecraft 1.15.2's Material: what a block is made of; ORGANIC is the grass block's.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151577_b = new Material();
}
