/*
 * Registers a sword built on an inline tier, with an extra tooltip line and a place in the mod's
 * creative tab. Forge fills the item field after registration through ObjectHolder, matching the
 * heh_esword registry name.
 */
package velnedex.item;

import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

import velnedex.VelneDexModElements;
import velnedex.itemgroup.PolskiyoutubeItemGroup;

@VelneDexModElements.ModElement.Tag
public class HEHEswordItem extends VelneDexModElements.ModElement {
	@ObjectHolder("polscy_youtuberzy:heh_esword")
	public static final Item item = null;
	public HEHEswordItem(VelneDexModElements instance) {
		super(instance, 36);
	}

	@Override
	public void initElements() {
		elements.items.add(
				() -> new SwordItem(new IItemTier() {
					@Override
					public int func_200926_a() {
						return 10000;
					}

					@Override
					public float func_200928_b() {
						return 100f;
					}

					@Override
					public float func_200929_c() {
						return 98f;
					}

					@Override
					public int func_200925_d() {
						return 10;
					}

					@Override
					public int func_200927_e() {
						return 10;
					}

					@Override
					public Ingredient func_200924_f() {
						return Ingredient.func_193369_a(new ItemStack(Blocks.field_150357_h, 1));
					}
				}, 3, -3.9f, new Item.Properties().func_200916_a(PolskiyoutubeItemGroup.tab)) {
					@Override
					public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
						super.func_77624_a(itemstack, world, list, flag);
						// Added after super, so it appears below the standard tooltip lines.
						list.add(new StringTextComponent("No crafted"));
					}
				}.setRegistryName("heh_esword"));
	}
}
