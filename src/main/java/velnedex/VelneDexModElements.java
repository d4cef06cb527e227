/*
 * Builds the mod's element list from the scan data the host registered under the mod id. Each
 * class with the Tag annotation is constructed with this object, the list is sorted by sort id,
 * and each element's initElements then adds item and entity suppliers to the shared lists, which
 * the mod's registry handlers call later.
 */
package velnedex;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

import org.objectweb.asm.Type;

/**
 * The mod's element list: every class tagged @ModElement.Tag, created and initialised in sort id
 * order. The elements fill the item and entity lists, which the mod registers later.
 */
public class VelneDexModElements {
	public final List<ModElement> elements = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();
	public VelneDexModElements() {
		Type tag = Type.getType(ModElement.Tag.class);
		try {
			// ModList must already hold this mod's file under MODID before this constructor runs.
			for (ModFileScanData.AnnotationData annotationData : ModList.get().getModFileById(VelneDexMod.MODID).getFile().getScanResult().getAnnotations()) {
				if (annotationData.getAnnotationType().equals(tag)) {
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// Each tagged class needs a public constructor taking this class and must
					// extend ModElement, or the cast fails.
					elements.add((ModElement) clazz.getConstructor(VelneDexModElements.class).newInstance(this));
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not create a mod element", e);
		}
		// Sorting before initElements puts the suppliers in sort id order; the sort is stable, so
		// equal ids keep scan order.
		Collections.sort(elements);
		elements.forEach(ModElement::initElements);
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		@Target(ElementType.TYPE)
		public @interface Tag {
		}

		protected final VelneDexModElements elements;
		protected final int sortid;
		public ModElement(VelneDexModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// A negative result puts this element first; for example, sort ids 2 and 5 give -3.
			return this.sortid - other.sortid;
		}
	}
}
