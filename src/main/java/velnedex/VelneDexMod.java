package velnedex;

import java.util.function.Supplier;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start class, which the host constructs. It creates the element list and hands the
 * elements' items, entity types and setup to the host through the mod bus.
 */
@Mod(VelneDexMod.MODID)
public class VelneDexMod {
	public static final String MODID = "polscy_youtuberzy";
	public VelneDexModElements elements;
	public VelneDexMod() {
		elements = new VelneDexModElements();
		// Subscribes this instance's @SubscribeEvent methods. This must happen in the constructor,
		// because Launch posts the registry events right after building the mod.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		// Each supplier runs only now, so items are created during their registry event, in
		// element sort order.
		event.getRegistry().registerAll(elements.items.stream().map(Supplier::get).toArray(Item[]::new));
	}

	@SubscribeEvent
	public void registerEntities(RegistryEvent.Register<EntityType<?>> event) {
		event.getRegistry().registerAll(elements.entities.stream().map(Supplier::get).toArray(EntityType<?>[]::new));
	}

	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
		elements.elements.forEach(element -> element.init(event));
	}
}
