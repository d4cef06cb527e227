/*
 * Creates the mod's creative tab and keeps it in the static tab field that item properties read,
 * so the field must be set before those items are built.
 */
package velnedex.itemgroup;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import velnedex.VelneDexModElements;
import velnedex.item.PolskiYoutubelogoItem;

@VelneDexModElements.ModElement.Tag
public class PolskiyoutubeItemGroup extends VelneDexModElements.ModElement {
	public static ItemGroup tab;
	public PolskiyoutubeItemGroup(VelneDexModElements instance) {
		super(instance, 1);
	}

	@Override
	public void initElements() {
		tab = (new ItemGroup("tabpolskiyoutube") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
					// PolskiYoutubelogoItem.item is read at call time, so that item only has to
					// exist once the icon is requested.
					return new ItemStack(PolskiYoutubelogoItem.item, 1);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				// The search bar goes with the item_search.png background set below.
				return true;
			}
		}).func_78025_a("item_search.png");
	}
}
