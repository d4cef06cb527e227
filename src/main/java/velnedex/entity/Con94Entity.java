/*
 * Defines one hostile mob and registers everything it needs. initElements builds the EntityType
 * into the static field entity and queues suppliers for it and its spawn egg. init adds it to
 * every registered biome's monster spawns and a ground placement rule, but not to the dungeon
 * pool. registerModels gives it a biped renderer on the client, and CustomEntity sets its goals,
 * sounds and attributes; the only drops it has are the inherited ones.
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

@VelneDexModElements.ModElement.Tag
public class Con94Entity extends VelneDexModElements.ModElement {
	/**
	 * Stays null until initElements runs; init, the renderer registration and the packet
	 * constructor all depend on it being set by then.
	 */
	public static EntityType entity = null;
	public Con94Entity(VelneDexModElements instance) {
		super(instance, 24);
		// Without this registration, registerModels would never receive ModelRegistryEvent and the
		// mob would have no renderer.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// Tracking range is 20 here, compared with 64 in most sibling elements, so clients stop
		// receiving updates for this mob at a shorter distance.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(20).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(0.6f, 1.8f))
						.func_206830_a("con_94").setRegistryName("con_94");
		// The lambdas read the static field when the suppliers are called, not now, so they pick
		// up the type just assigned.
		elements.entities.add(() -> entity);
		// Both ints are the spawn egg's colours, passed straight to SpawnEggItem; the egg is
		// listed in the PolskiyoutubeItemGroup tab.
		elements.items.add(() -> new SpawnEggItem(entity, -14869219, -8454144, new Item.Properties().func_200916_a(PolskiyoutubeItemGroup.tab))
				.setRegistryName("con_94"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Loops over every biome registered by common setup. Weight 20 with a group of 1 to 2
		// means each spawn that chooses this mob places one or two.
		for (Biome biome : ForgeRegistries.BIOMES.getValues())
			biome.func_76747_a(EntityClassification.MONSTER)
					.add(new Biome.SpawnListEntry(entity, 20, 1, 2));
		// Spawn attempts also need a ground position at the MOTION_BLOCKING_NO_LEAVES height and
		// must pass MonsterEntity::func_223325_c.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			BipedRenderer customRender = new BipedRenderer(renderManager, new BipedModel(0.0f), 0.5f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					// One fixed texture for every instance, whatever entity is passed.
					return new ResourceLocation("polscy_youtuberzy:textures/con94.png");
				}
			};
			// The armor models, scaled 0.5 and 1, are larger than the base model at 0 so armor
			// draws over the body.
			customRender.func_177094_a(new BipedArmorLayer(customRender, new BipedModel(0.5f), new BipedModel(1f)));
			return customRender;
		});
	}

	public static class CustomEntity extends MonsterEntity {

		/**
		 * Target of setCustomClientFactory; it discards the packet and relies on the static type
		 * already being built.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			// Set after super so these values override the parent constructor's.
			field_70728_aV = 0;
			func_94061_f(false);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// Inherited goals are kept. Among the movement goals a lower number wins when they
			// compete, so attack (1) beats wandering (2), looking (4) and swimming (5).
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false));
			this.field_70714_bg.func_75776_a(2, new RandomWalkingGoal(this, 1));
			// Goes into the separate selector field_70715_bh, so it does not compete with the
			// goals in field_70714_bg.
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
			// Only delegates to the parent, so the mob has no extra drop.
			super.func_213333_a(source, looting, recentlyHitIn);
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Each call does a registry lookup by name; the same sound is returned for any damage
			// source.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// After the parent registers its attributes, each of these three is changed only if
			// present; an absent one is skipped.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(8);

			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			// Adding field_111264_e when missing lets the next line dereference it directly; it
			// must come before the set.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			// Base value 1 for this mob, compared with 3 for the BvtkoEntity mob.
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1);
		}

	}
}
