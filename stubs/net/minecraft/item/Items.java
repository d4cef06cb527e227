// Plain stand-in for Minecraft 1.15.2's Items: the vanilla items that the mod names.
package net.minecraft.item;

public class Items {
	public static final Item field_151017_I = new Item(new Item.Properties());
	public static final Item field_151042_j = new Item(new Item.Properties());
	public static final Item field_151044_h = new Item(new Item.Properties());
	public static final Item field_185159_cQ = new Item(new Item.Properties());
	public static final Item field_196118_bi = new Item(new Item.Properties());
	public static final Item field_196130_bo = new Item(new Item.Properties());
	public static final Item field_222086_lz = new Item(new Item.Properties());
}
