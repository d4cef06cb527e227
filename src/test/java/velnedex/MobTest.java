/*
 * Checks, for each of the mod's mobs, what loading gives it: spawn egg, stats and goals, drops and
 * sounds, biome spawn entries, dungeon weight, renderer, spawn packet and placement rules. MOBS
 * holds the expected values per mob. The @BeforeAll step runs the host's loading once and copies
 * each element class's entity type into the table, so every test depends on it. Tests build their
 * entities in new World objects and loop over all 19 rows, passing the texture name as the failure
 * message so a failing row can be identified.
 */
package velnedex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.DungeonHooks;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.Launch;
import velnedex.entity.*;

class MobTest {
	/** What each mob's file gives it; biomes null for every biome, drop null for none. */
	static final class Mob {
		/**
		 * The element class, which must have a public static field named entity and a nested class
		 * named CustomEntity.
		 */
		final Class<?> element;
		final double health;
		final double speed;
		final double attack;
		final IItemProvider drop;
		/**
		 * The texture file's base name, which is not always the class name: DealereqEntity uses dd
		 * and ZioEntity uses 2.
		 */
		final String texture;
		final List<String> biomes;
		final int minGroup;
		final int maxGroup;
		/**
		 * Null until load fills it from the element's entity field.
		 */
		EntityType<?> type;

		Mob(Class<?> element, double health, double speed, double attack, IItemProvider drop, String texture, int minGroup, int maxGroup, String... biomes) {
			this.element = element;
			this.health = health;
			this.speed = speed;
			this.attack = attack;
			this.drop = drop;
			this.texture = texture;
			this.minGroup = minGroup;
			this.maxGroup = maxGroup;
			// With no biome names the list is null, meaning every biome; Con94Entity passes none,
			// while DariatkaEntity gives [dark_forest].
			this.biomes = biomes.length == 0 ? null : Arrays.asList(biomes);
		}
	}

	/**
	 * One row per mob. For example, BvtkoEntity has health 10, speed 0.3, attack 3, a block as its
	 * drop, groups of 2 to 3, and no biome list.
	 */
	static final List<Mob> MOBS = Arrays.asList(new Mob(BvtkoEntity.class, 10, 0.3, 3, Blocks.field_196602_ba, "bvtko", 2, 3),
			new Mob(Con94Entity.class, 8, 0.3, 1, null, "con94", 1, 2),
			new Mob(CyferEntity.class, 12, 0.3, 0, Items.field_151017_I, "cyfer", 1, 2),
			new Mob(CzokletEntity.class, 10, 0.3, 3, Items.field_196130_bo, "czoklet", 2, 2),
			new Mob(DariatkaEntity.class, 6, 0.3, 1, Items.field_196118_bi, "dariatka", 1, 2, "dark_forest"),
			new Mob(DealereqEntity.class, 3, 0.3, 3, Items.field_151044_h, "dd", 2, 2),
			new Mob(EnzziEntity.class, 10, 0.3, 3, Blocks.field_150479_bC, "enzzi", 2, 2),
			new Mob(GibbyGibsonEntity.class, 10, 0.3, 2, Blocks.field_196608_cF, "gibby_gibson", 2, 2),
			new Mob(GrafEntity.class, 14, 0.3, 3, Items.field_185159_cQ, "graf", 2, 2),
			new Mob(LordpsEntity.class, 10, 0.3, 3, Blocks.field_196645_X, "lordps", 2, 2, "jungle", "jungle_hills", "jungle_edge", "eroded_badlands"),
			new Mob(MacgajsterEntity.class, 12, 0.3, 3, Blocks.field_196625_cS, "macgajster", 2, 2),
			new Mob(MagdalenaMariaMonikaEntity.class, 10, 0.3, 2, Blocks.field_196606_bd, "magdalenamariamonika", 2, 2, "forest", "plains", "taiga", "desert"),
			new Mob(NojrachtEntity.class, 8, 0.4, 1, Blocks.field_196836_iG, "nn", 2, 2),
			new Mob(OgryzekEntity.class, 10, 0.3, 2, Blocks.field_150430_aB, "ogryzek", 2, 2),
			new Mob(Pabel93Entity.class, 10, 0.3, 1, Items.field_222086_lz, "pabel93", 2, 2),
			new Mob(ZahaczaiEntity.class, 10, 0.3, 1, Blocks.field_196850_iN, "zahaczai", 2, 2),
			new Mob(ZelaznyEntity.class, 3, 0.3, 3, Items.field_151042_j, "zelazny", 2, 2),
			new Mob(ZetieEntity.class, 11, 0.3, 5, Blocks.field_196800_gd, "zetie", 2, 2),
			new Mob(ZioEntity.class, 12, 0.3, 3, Blocks.field_150442_at, "2", 2, 2));

	@BeforeAll
	static void load() throws Exception {
		Launch.load();
		// get(null) reads a static field; this runs after Launch.load, so the type is the one
		// registered during loading.
		for (Mob mob : MOBS)
			mob.type = (EntityType<?>) mob.element.getField("entity").get(null);
	}

	static Class<?> customEntity(Mob mob) throws ClassNotFoundException {
		return Class.forName(mob.element.getName() + "$CustomEntity");
	}

	static double attribute(MobEntity entity, IAttribute attribute) {
		return entity.func_110148_a(attribute).getValue();
	}

	static List<String> goals(GoalSelector selector) {
		// Each goal becomes "priority SimpleName", for example "1 MeleeAttackGoal", in the
		// selector's own order.
		return selector.getGoals().stream().map(goal -> goal.getKey() + " " + goal.getValue().getClass().getSimpleName()).collect(Collectors.toList());
	}

	@Test
	void eachSpawnEggCreatesItsOwnMob() throws Exception {
		for (Mob mob : MOBS) {
			// The spawn egg is looked up under the entity type's own registry name, so each egg
			// item must share that name.
			SpawnEggItem egg = (SpawnEggItem) ForgeRegistries.ITEMS.getValue(mob.type.getRegistryName());
			assertSame(mob.type, egg.getType(), mob.texture);
			Entity entity = egg.getType().func_200721_a(new World());
			assertSame(customEntity(mob), entity.getClass());
			assertSame(mob.type, entity.func_200600_R());
		}
	}

	/** Also the attack damage branch: ZioEntity, a CreatureEntity, registers it; the monsters find it there. */
	@Test
	void spawnedMobsHaveTheirFilesStatsAndGoals() {
		for (Mob mob : MOBS) {
			MobEntity entity = (MobEntity) mob.type.func_200721_a(new World());
			assertEquals(mob.health, entity.getHealth(), mob.texture);
			assertEquals(mob.health, attribute(entity, SharedMonsterAttributes.field_111267_a));
			assertEquals(mob.speed, attribute(entity, SharedMonsterAttributes.field_111263_d));
			assertEquals(0, attribute(entity, SharedMonsterAttributes.field_188791_g));
			assertEquals(mob.attack, attribute(entity, SharedMonsterAttributes.field_111264_e));
			// The lists must match exactly, priorities and order included; the hurt-by-target goal
			// sits alone in the second selector at priority 3.
			assertEquals(Arrays.asList("1 MeleeAttackGoal", "2 RandomWalkingGoal", "4 LookRandomlyGoal", "5 SwimGoal"), goals(entity.field_70714_bg));
			assertEquals(Collections.singletonList("3 HurtByTargetGoal"), goals(entity.field_70715_bh));
			assertFalse(entity.isAIDisabled());
			assertEquals(0, entity.getExperiencePoints());
		}
	}

	@Test
	void deathLeavesTheMobsOwnItemAndNoExperience() throws Exception {
		ResourceLocation hurt = new ResourceLocation("entity.generic.hurt");
		ResourceLocation death = new ResourceLocation("entity.generic.death");
		for (Mob mob : MOBS) {
			World world = new World();
			MobEntity entity = (MobEntity) mob.type.func_200721_a(world);
			DamageSource source = new DamageSource("generic");
			// Hits of 4 continue until health reaches zero or below; health 10 takes three hits,
			// going 10, 6, 2, -2.
			while (entity.getHealth() > 0)
				entity.damage(source, 4);
			List<Item> drops = world.getDrops().stream().map(ItemStack::getItem).collect(Collectors.toList());
			// Expects exactly one stack of the drop's item, or no stacks when drop is null.
			assertEquals(mob.drop == null ? Collections.emptyList() : Collections.singletonList(mob.drop.func_199767_j()), drops, mob.texture);
			assertEquals(0, world.getExperience());
			// getMethod finds only public methods, so the sound methods must be public on the mob
			// class or a superclass.
			assertSame(ForgeRegistries.SOUND_EVENTS.getValue(hurt), entity.getClass().getMethod("func_184601_bQ", DamageSource.class).invoke(entity, source));
			assertSame(ForgeRegistries.SOUND_EVENTS.getValue(death), entity.getClass().getMethod("func_184615_bR").invoke(entity));
		}
	}

	@Test
	void commonSetupPutsEachMobInItsBiomesSpawnLists() {
		for (Mob mob : MOBS) {
			EntityClassification own = mob.type.func_220339_d();
			for (Biome biome : ForgeRegistries.BIOMES) {
				for (EntityClassification classification : EntityClassification.values()) {
					List<Biome.SpawnListEntry> entries = biome.func_76747_a(classification).stream().filter(entry -> entry.type == mob.type)
							.collect(Collectors.toList());
					// Expects one entry only in the mob's own classification and only in its
					// listed biomes, or in every biome when the list is null; DariatkaEntity, for
					// example, appears once, in dark_forest alone.
					boolean expected = classification == own && (mob.biomes == null || mob.biomes.contains(biome.getRegistryName().getPath()));
					assertEquals(expected ? 1 : 0, entries.size(), mob.texture + " in " + biome.getRegistryName());
					for (Biome.SpawnListEntry entry : entries)
						assertEquals(Arrays.asList(20, mob.minGroup, mob.maxGroup), Arrays.asList(entry.weight, entry.minCount, entry.maxCount));
				}
			}
		}
	}

	@Test
	void dungeonSpawnersPickOnlyBvtkoAndMacgajster() {
		for (Mob mob : MOBS) {
			boolean inPool = mob.element == BvtkoEntity.class || mob.element == MacgajsterEntity.class;
			// A missing key gives null, so mobs outside the pool must have no dungeon entry at
			// all, while the two pooled ones need weight 180.
			assertEquals(inPool ? Integer.valueOf(180) : null, DungeonHooks.getDungeonMobs().get(mob.type), mob.texture);
		}
	}

	@Test
	void eachMobHasARendererWithItsTextureAndAnArmourLayer() {
		for (Mob mob : MOBS) {
			EntityRenderer renderer = Launch.getRenderers().get(mob.type);
			// The expected location is built from the texture name; texture 2 gives
			// polscy_youtuberzy:textures/2.png. The next line checks that file exists on the test
			// classpath.
			assertEquals(new ResourceLocation("polscy_youtuberzy:textures/" + mob.texture + ".png"), renderer.func_110775_a(mob.type.func_200721_a(new World())));
			assertNotNull(getClass().getResource("/assets/polscy_youtuberzy/textures/" + mob.texture + ".png"), mob.texture);
			assertTrue(((LivingRenderer) renderer).getLayers().stream().anyMatch(layer -> layer instanceof BipedArmorLayer), mob.texture);
		}
	}

	@Test
	void spawnPacketRebuildsTheMobOnAClient() {
		for (Mob mob : MOBS) {
			FMLPlayMessages.SpawnEntity packet = (FMLPlayMessages.SpawnEntity) mob.type.func_200721_a(new World()).func_213297_N();
			// The type is found again by the name carried in the packet, then rebuilds the entity
			// from the packet alone.
			Entity rebuilt = ForgeRegistries.ENTITIES.getValue(packet.getTypeName()).customClientSpawn(packet, new World());
			assertSame(mob.type, rebuilt.func_200600_R(), mob.texture);
			assertSame(mob.type.func_200721_a(new World()).getClass(), rebuilt.getClass());
		}
	}

	/** Monsters take the dark-only rule; the others need grass below and light above 8. */
	@Test
	void placementRulesFollowClassification() {
		for (Mob mob : MOBS) {
			boolean monster = mob.type.func_220339_d() == EntityClassification.MONSTER;
			// The four probes: organic material with light 9 allows only non-monsters, light 8
			// allows nothing, other material with light 0 allows only monsters, and other material
			// with light 9 allows nothing.
			assertEquals(!monster, canSpawn(mob, Material.field_151577_b, 9), mob.texture);
			assertFalse(canSpawn(mob, Material.field_151577_b, 8), mob.texture);
			assertEquals(monster, canSpawn(mob, new Material(), 0), mob.texture);
			assertFalse(canSpawn(mob, new Material(), 9), mob.texture);
		}
	}

	static boolean canSpawn(Mob mob, Material below, int light) {
		World world = new World();
		BlockPos pos = new BlockPos(0, 64, 0);
		world.setBlockState(pos.func_177977_b(), new BlockState(below));
		world.setLight(pos, light);
		// Each probe uses a fresh world holding just this block state and light value, with a
		// natural spawn reason.
		return EntitySpawnPlacementRegistry.canSpawnAt(mob.type, world, SpawnReason.NATURAL, pos, new Random());
	}
}
