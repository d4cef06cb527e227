/*
 * Checks what loading the mod registers: the element list and its order, the registry and creative
 * tab contents, the object holder fields, and the sword's stats and tooltip. Every test reads the
 * state that Launch.load leaves behind, so it runs once before them.
 */
package velnedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.Blocks;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SwordItem;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.Launch;
import velnedex.item.HEHEswordItem;
import velnedex.item.PolskiYoutubelogoItem;
import velnedex.itemgroup.PolskiyoutubeItemGroup;

class ModLoadingTest {
	/** The mod's items in the order their elements' sort ids give. */
	static final List<String> ITEMS_IN_SORT_ORDER = Arrays.asList("polski_youtubelogo", "zelazny", "dealereq", "zio", "czoklet", "enzzi", "zetie",
			"graf", "bvtko", "con_94", "cyfer", "gibby_gibson", "dariatka", "heh_esword", "lordps", "macgajster", "magdalena_maria_monika", "nojracht",
			"ogryzek", "pabel_93", "zahaczai");

	@BeforeAll
	static void load() throws Exception {
		Launch.load();
	}

	/**
	 * Keeps only the mod's own entries, as paths in iteration order.
	 */
	static List<String> modNames(Iterable<? extends IForgeRegistryEntry<?>> entries) {
		List<String> names = new ArrayList<>();
		for (IForgeRegistryEntry<?> entry : entries)
			if (entry.getRegistryName().getNamespace().equals(VelneDexMod.MODID))
				names.add(entry.getRegistryName().getPath());
		return names;
	}

	@Test
	void loadFindsEveryTaggedElementAndRegistersInSortOrder() {
		List<VelneDexModElements.ModElement> elements = ((VelneDexMod) Launch.getMod()).elements.elements;
		// 22 is the 19 entity types plus the tab, the logo and the sword.
		assertEquals(22, elements.size());
		assertSame(PolskiyoutubeItemGroup.class, elements.get(0).getClass());
		// Strictly increasing, so no two elements may share a sort id.
		for (int i = 1; i < elements.size(); i++)
			assertTrue(elements.get(i - 1).sortid < elements.get(i).sortid);
		assertEquals(ITEMS_IN_SORT_ORDER, modNames(ForgeRegistries.ITEMS));
		assertEquals(19, modNames(ForgeRegistries.ENTITIES).size());
		// assertSame requires that the holder fields filled during loading hold the very instances
		// the registry returns.
		assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("polscy_youtuberzy:polski_youtubelogo")), PolskiYoutubelogoItem.item);
		assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("polscy_youtuberzy:heh_esword")), HEHEswordItem.item);
	}

	@Test
	void creativeTabShowsTheLogoAndListsTheModsItems() {
		ItemGroup tab = PolskiyoutubeItemGroup.tab;
		assertSame(PolskiYoutubelogoItem.item, tab.getIcon().getItem());
		assertTrue(tab.hasSearchBar());
		assertEquals("item_search.png", tab.getBackgroundImage());
		assertEquals(ITEMS_IN_SORT_ORDER, modNames(tab.getItems()));
	}

	@Test
	void hehSwordTakesItsTierAndAddsItsTooltipLine() {
		SwordItem sword = (SwordItem) HEHEswordItem.item;
		// The expected damage adds 3 and 98, one part from the tier and one from the sword.
		assertEquals(3 + 98, sword.getAttackDamage());
		assertEquals(-3.9f, sword.getAttackSpeed());
		assertEquals(10000, sword.getMaxDamage());
		assertEquals(10, sword.getItemEnchantability());
		// Only the first stack repairs the sword; the second must be rejected.
		assertTrue(sword.getIsRepairable(new ItemStack(Blocks.field_150357_h, 1)));
		assertFalse(sword.getIsRepairable(new ItemStack(Items.field_151042_j, 1)));
		List<ITextComponent> tooltip = new ArrayList<>();
		tooltip.add(new StringTextComponent("Heh Esword"));
		// The sword's line must be appended after the line already in the list, with null for the
		// world and flag arguments.
		sword.func_77624_a(new ItemStack(sword, 1), null, tooltip, null);
		assertEquals(Arrays.asList("Heh Esword", "No crafted"), tooltip.stream().map(ITextComponent::getString).collect(Collectors.toList()));
	}
}
