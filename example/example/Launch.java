// The host's loading steps, as Forge would take them for this mod, run against the plain stand-in in stubs/.
package example;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.DungeonHooks;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Static state shared by every caller in the JVM: load fills mod and renderers, and getMod and
 * getRenderers return null until it has run.
 */
public final class Launch {
	private static Object mod;
	private static Map<EntityType<?>, EntityRenderer> renderers;

	private Launch() {
	}

	/**
	 * Loads the mod as the host does, once per JVM; later calls return at once.
	 */
	public static synchronized void load() throws Exception {
		// Together with synchronized, this check lets only the first call run the steps;
		// concurrent callers wait, then return here.
		if (mod != null)
			return;
		// 1. The mod's descriptor and its mod id.
		URL toml = Objects.requireNonNull(Launch.class.getClassLoader().getResource("META-INF/mods.toml"), "no META-INF/mods.toml on the classpath");
		String modId = readModId(toml);
		// 2. The scan data, from the classes in the folder or jar that holds the descriptor.
		URI uri = toml.toURI();
		// Paths.get on a jar: URI needs a zip file system already open for that jar, so one is
		// opened here and left open; newFileSystem throws if one for the same jar already exists.
		if ("jar".equals(uri.getScheme()))
			FileSystems.newFileSystem(uri, Collections.emptyMap());
		ModFileScanData scanData = new ModFileScanData();
		// The two getParent calls climb from META-INF/mods.toml to the root that holds it; for
		// example, /out/classes/META-INF/mods.toml gives /out/classes. Every file under that root
		// is walked, but only names ending in .class are parsed.
		try (Stream<Path> files = Files.walk(Paths.get(uri).getParent().getParent())) {
			for (Path file : files.filter(path -> path.toString().endsWith(".class")).collect(Collectors.toList()))
				scan(Files.readAllBytes(file), scanData);
		}
		// This must come before the start class is constructed, because the mod's element list
		// reads its scan data back through ModList under the same mod id.
		ModList.get().addModFile(modId, new ModFileInfo(new ModFile(scanData)));
		// 3. The mod's start class, constructed with the mod's namespace active.
		ModLoadingContext.get().setActiveNamespace(modId);
		// The value entry is the string that scan recorded for @Mod("..."). Every matching class
		// is constructed, so with two matches mod holds the later one. Each needs a public
		// no-argument constructor.
		for (ModFileScanData.AnnotationData data : annotated(scanData, Mod.class))
			if (modId.equals(data.getAnnotationData().get("value")))
				mod = Class.forName(data.getClassType().getClassName()).getConstructor().newInstance();
		if (mod == null)
			throw new IllegalStateException("No class annotated @Mod(\"" + modId + "\")");
		// 4. The registry events, each followed by filling the object holders.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		// Items are registered before entity types, and holders are filled after each event, so
		// item holder fields already hold their entries while the entity handlers run.
		bus.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
		fillObjectHolders(scanData);
		// EntityType.class has the raw type Class<EntityType>; casting through Class<?> gives the
		// Class<EntityType<?>> that the generic event needs.
		@SuppressWarnings("unchecked")
		Class<EntityType<?>> entityTypes = (Class<EntityType<?>>) (Class<?>) EntityType.class;
		bus.post(new RegistryEvent.Register<>(entityTypes, ForgeRegistries.ENTITIES));
		fillObjectHolders(scanData);
		// 5. Common setup, then the client's model registration and its entity renderers.
		bus.post(new FMLCommonSetupEvent());
		bus.post(new ModelRegistryEvent());
		// The factories run only after the common setup and model registration events have been
		// posted.
		renderers = RenderingRegistry.loadEntityRenderers(new EntityRendererManager());
	}

	public static Object getMod() {
		return mod;
	}

	public static Map<EntityType<?>, EntityRenderer> getRenderers() {
		return renderers;
	}

	private static String readModId(URL toml) throws Exception {
		try (InputStream in = toml.openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
			// The \A delimiter makes next() return the whole file as one token. The multiline
			// pattern takes the first line shaped like modId = "...", so modId="polscy_youtuberzy"
			// gives polscy_youtuberzy. Single-quoted values do not match.
			Matcher matcher = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(scanner.useDelimiter("\\A").next());
			if (!matcher.find())
				throw new IllegalStateException("No modId in " + toml);
			return matcher.group(1);
		}
	}

	/**
	 * Records each annotation of the class and of its fields, with its values.
	 */
	private static void scan(byte[] classFile, ModFileScanData scanData) {
		// Method bodies, debug data and frames are skipped because only the class header and class
		// and field annotations are read; method annotations are never visited, so they are not
		// recorded.
		new ClassReader(classFile).accept(new ClassVisitor(Opcodes.ASM9) {
			private Type classType;

			@Override
			public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
				classType = Type.getObjectType(name);
			}

			@Override
			public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
				return record(descriptor, classType.getClassName());
			}

			@Override
			public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
				return new FieldVisitor(Opcodes.ASM9) {
					@Override
					public AnnotationVisitor visitAnnotation(String annotationDescriptor, boolean visible) {
						// For a field annotation the member name is the field's name, which
						// fillObjectHolders passes to getField; for a class annotation it is the
						// class name.
						return record(annotationDescriptor, name);
					}
				};
			}

			private AnnotationVisitor record(String descriptor, String memberName) {
				Map<String, Object> values = new HashMap<>();
				// The entry is added before its values arrive and the same map is filled
				// afterwards, so the entry still sees them. The visible flag is ignored, so
				// class-retention annotations are recorded too.
				scanData.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), classType, memberName, values));
				return new AnnotationVisitor(Opcodes.ASM9) {
					@Override
					public void visit(String name, Object value) {
						// Only plain values land here, such as visit("value", "polscy_youtuberzy")
						// for @Mod; enum, array and nested annotation values go to the base
						// visitor and are not recorded.
						values.put(name, value);
					}
				};
			}
		}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
	}

	private static List<ModFileScanData.AnnotationData> annotated(ModFileScanData scanData, Class<?> annotation) {
		return scanData.getAnnotations().stream().filter(data -> data.getAnnotationType().equals(Type.getType(annotation))).collect(Collectors.toList());
	}

	/**
	 * Sets every @ObjectHolder field to the registered entry of its name whose kind fits the field.
	 */
	private static void fillObjectHolders(ModFileScanData scanData) throws Exception {
		for (ModFileScanData.AnnotationData data : annotated(scanData, ObjectHolder.class)) {
			// getField finds only public fields. The annotation value must be a full name such as
			// polscy_youtuberzy:polski_youtubelogo.
			Field field = Class.forName(data.getClassType().getClassName()).getField(data.getMemberName());
			ResourceLocation name = new ResourceLocation((String) data.getAnnotationData().get("value"));
			// Each of the four registries is asked in turn. A null or ill-typed result fails
			// isInstance and leaves the field as it was; if two registries fit, the later one's
			// entry is written last.
			for (IForgeRegistry<?> registry : Arrays.<IForgeRegistry<?>>asList(ForgeRegistries.ITEMS, ForgeRegistries.ENTITIES, ForgeRegistries.BIOMES,
					ForgeRegistries.SOUND_EVENTS)) {
				Object value = registry.getValue(name);
				if (field.getType().isInstance(value))
					setStaticFinal(field, value);
			}
		}
	}

	/**
	 * Reflection cannot write a static final field on newer Java; sun.misc.Unsafe can.
	 */
	private static void setStaticFinal(Field field, Object value) throws Exception {
		// staticFieldBase and staticFieldOffset locate the field's static slot, and putObject
		// writes there without Field.set's final check. The null initializer is not a compile-time
		// constant, so readers load the field and see the written value.
		Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
		Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
		long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
		unsafeClass.getMethod("putObject", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
	}

	public static void main(String[] args) throws Exception {
		load();
		String modId = ModLoadingContext.get().getActiveNamespace();
		System.out.println("Items registered under " + modId + ": " + count(ForgeRegistries.ITEMS, modId));
		System.out.println("Entity types registered under " + modId + ": " + count(ForgeRegistries.ENTITIES, modId));
		// Tabs are gathered from the items' groups, skipping items without one, and each tab is
		// printed once.
		ForgeRegistries.ITEMS.getValues().stream().map(Item::getGroup).filter(Objects::nonNull).distinct()
				.forEach(tab -> System.out.println("Creative tab " + tab.getLabel() + ": icon " + name(tab.getIcon()) + ", lists "
						+ tab.getItems().stream().map(item -> String.valueOf(item.getRegistryName())).collect(Collectors.joining(", "))));
		System.out.println("Dungeon pool: " + DungeonHooks.getDungeonMobs().entrySet().stream()
				.map(entry -> entry.getKey().getRegistryName() + " (weight " + entry.getValue() + ")").collect(Collectors.joining(", ")));
		// Each renderer is asked for the texture of a fresh entity of its type in a new World.
		renderers.forEach((type, renderer) -> System.out.println("Renderer for " + type.getRegistryName() + ": texture "
				+ renderer.func_110775_a(type.func_200721_a(new World()))));
	}

	private static long count(IForgeRegistry<?> registry, String modId) {
		// Every entry must have a registry name, as getNamespace is called on it directly.
		return registry.getValues().stream().filter(entry -> modId.equals(entry.getRegistryName().getNamespace())).count();
	}

	private static String name(ItemStack stack) {
		return stack.isEmpty() ? "empty" : String.valueOf(stack.getItem().getRegistryName());
	}
}
