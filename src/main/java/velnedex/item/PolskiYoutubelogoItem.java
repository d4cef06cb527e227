package velnedex.item;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

import velnedex.VelneDexModElements;
import velnedex.itemgroup.PolskiyoutubeItemGroup;

@VelneDexModElements.ModElement.Tag
public class PolskiYoutubelogoItem extends VelneDexModElements.ModElement {
	/**
	 * Filled by Forge after registration from the name "polski_youtubelogo" set below; the
	 * creative tab takes its icon from it.
	 */
	@ObjectHolder("polscy_youtuberzy:polski_youtubelogo")
	public static final Item item = null;
	public PolskiYoutubelogoItem(VelneDexModElements instance) {
		// Sort id 2; ModLoadingTest expects this item first among the mod's items.
		super(instance, 2);
	}

	@Override
	public void initElements() {
		// The bare name takes the active namespace, which Launch sets to the mod id, giving the
		// holder's polscy_youtuberzy:polski_youtubelogo.
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(PolskiyoutubeItemGroup.tab)).setRegistryName("polski_youtubelogo"));
	}
}
