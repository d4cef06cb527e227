// Plain stand-in for Minecraft 1.15.2's Blocks: the vanilla blocks that the mod names.
package net.minecraft.block;

/**
 * These are bare, unregistered blocks, unlike Minecraft's Blocks, which registers each block by
 * name.
 */
public class Blocks {
	public static final Block field_150357_h = new Block();
	public static final Block field_150430_aB = new Block();
	public static final Block field_150442_at = new Block();
	public static final Block field_150479_bC = new Block();
	public static final Block field_196602_ba = new Block();
	public static final Block field_196606_bd = new Block();
	public static final Block field_196608_cF = new Block();
	public static final Block field_196625_cS = new Block();
	public static final Block field_196645_X = new Block();
	public static final Block field_196800_gd = new Block();
	public static final Block field_196836_iG = new Block();
	public static final Block field_196850_iN = new Block();
}
