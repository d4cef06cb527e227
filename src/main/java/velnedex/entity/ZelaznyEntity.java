/*
 * Builds the entity type, spawn egg, biome spawn entries, placement rule and client renderer
 * around the static entity field. initElements fills that field and everything else reads it, so
 * it must run before init, registerModels or the packet constructor. Its CustomEntity matches the
 * other mobs' goals and sounds but has its own attribute values and drops one Items stack.
 */
package velnedex.entity;

import net.minecraft.client.renderer.entity.BipedRenderer;
import net.minecraft.client.renderer.entity.layers.BipedArmorLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import velnedex.VelneDexModElements;
import velnedex.itemgroup.PolskiyoutubeItemGroup;

/**
 * Mod element for the "zelazny" mob. It follows the same pattern as the other entity files, and it
 * is classed as MONSTER and uses the monster spawn rules.
 */
@VelneDexModElements.ModElement.Tag
public class ZelaznyEntity extends VelneDexModElements.ModElement {
	/**
	 * Stays null until initElements runs. Its raw type means every place that passes it is
	 * unchecked.
	 */
	public static EntityType entity = null;
	public ZelaznyEntity(VelneDexModElements instance) {
		super(instance, 4);
		// Subscribes this instance to the mod event bus so the client-only registerModels handler
		// is called.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// Both factories lead to CustomEntity. The packet constructor serves network spawns
		// produced by func_213297_N. The built type is stored before the suppliers below are
		// called.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(0.6f, 1.8f))
				.func_206830_a("zelazny").setRegistryName("zelazny");
		// Lazy supplier: it reads entity at call time, not at the time it is added.
		elements.entities.add(() -> entity);
		// Every invocation creates a new SpawnEggItem for the current entity, with two ARGB colour
		// ints and the mod's item group, registered under the entity's name.
		elements.items
				.add(() -> new SpawnEggItem(entity, -13421773, -3355444, new Item.Properties().func_200916_a(PolskiyoutubeItemGroup.tab))
						.setRegistryName("zelazny"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Iterates all registered biomes, so no biome is excluded. Calling init again would
		// duplicate each entry.
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			// Weight 20 with group bounds 2 and 2, in the MONSTER list to match the classification
			// chosen in initElements.
			biome.func_76747_a(EntityClassification.MONSTER).add(new Biome.SpawnListEntry(entity, 20, 2, 2));
		}
		// The predicate is the parent-class method reference MonsterEntity::func_223325_c rather
		// than a local lambda, so whatever that method decides is the whole rule.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void registerModels(ModelRegistryEvent event) {
		// Registers a factory; each time it is invoked it builds a new renderer for the given
		// render manager.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			// The texture is fixed for every instance regardless of the entity argument. The base
			// model is uninflated (0f) and the shadow size is 0.5f.
			BipedRenderer customRender = new BipedRenderer(renderManager, new BipedModel(0f), 0.5f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("polscy_youtuberzy:textures/zelazny.png");
				}
			};
			// The armour models at 0.5f and 1f inflation keep armour drawn over the 0f body.
			customRender.func_177094_a(new BipedArmorLayer(customRender, new BipedModel(0.5f), new BipedModel(1f)));
			return customRender;
		});
	}

	public static class CustomEntity extends MonsterEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Discards the packet data and uses the static type, which must already be set by
			// initElements.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Forge's spawn message is what makes the client build the entity through
			// setCustomClientFactory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// Keeps the parent's goals, then adds five with priorities 1 through 5, where lower
			// numbers are preferred. Only HurtByTargetGoal goes to field_70715_bh; the others go
			// to field_70714_bg.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false));
			this.field_70714_bg.func_75776_a(2, new RandomWalkingGoal(this, 1.0));
			this.field_70715_bh.func_75776_a(3, new HurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(5, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
			// Added after the parent's drops, without looking at looting or recentlyHitIn, so each
			// call yields one extra stack of one item.
			this.func_199701_a_(new ItemStack(Items.field_151042_j, 1));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// The sound is independent of the DamageSource and is resolved by name in the registry
			// on every call.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}

		@Override
		protected void func_110147_ax() {
			// The parent runs first. The first three set calls (0.3, 3, 0) are guarded and skipped
			// if their attribute is absent. field_111264_e is added when missing, so its set to 3
			// always finds an instance.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(3);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}
	}
}
