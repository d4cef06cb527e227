/*
 * Defines a hostile humanoid mob type, its spawn egg, its natural spawning and its client
 * renderer. initElements builds the EntityType into the static entity field and queues suppliers
 * for the type and its egg. init, run on common setup, adds the type to the monster spawn list of
 * every registered biome and sets its ground placement rule, while registerModels, received on the
 * client through the mod event bus, binds a biped renderer. All three read the same static field,
 * so they depend on initElements having run first. CustomEntity supplies the mob's goals,
 * attributes, sounds and extra death drop.
 */
package velnedex.entity;

import net.minecraft.block.Blocks;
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
public class NojrachtEntity extends VelneDexModElements.ModElement {

	/**
	 * Stays null until initElements runs; the spawn setup, the renderer, the egg supplier and the
	 * client constructor of CustomEntity all read the type from here.
	 */
	public static EntityType entity = null;

	public NojrachtEntity(VelneDexModElements instance) {

		super(instance, 58);

		// Registering this instance on the mod event bus is what lets registerModels receive
		// ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);

	}

	@Override

	public void initElements() {

		// Builds a MONSTER-class type with a 0.6 by 1.8 hitbox, a tracking range of 64 and an
		// update interval of 3; the custom client factory lets the client build the entity from
		// the Forge spawn packet.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER)


				.setShouldReceiveVelocityUpdates(true)

				.setTrackingRange(64)

				.setUpdateInterval(3)

				.setCustomClientFactory(CustomEntity::new)

				.func_220321_a(0.6f, 1.8f)

				.func_206830_a("nojracht")

				.setRegistryName("nojracht");

		// The supplier is read at registration time, so it returns the type assigned above rather
		// than the initial null.
		elements.entities.add(() -> entity);

		// The two ints are the egg's primary and secondary colours; the egg is placed in the mod's
		// item group and reuses the entity's registry name.
		elements.items.add(() -> new SpawnEggItem(entity, -983296, -16233643,

				new Item.Properties().func_200916_a(PolskiyoutubeItemGroup.tab)).setRegistryName("nojracht"));

	}

	@Override

	public void init(FMLCommonSetupEvent event) {

		// Weight 20 with a minimum and maximum group size of 2, so each time this entry is picked
		// exactly two mobs are placed.
		for (Biome biome : ForgeRegistries.BIOMES.getValues())

			biome.func_76747_a(EntityClassification.MONSTER).add(new Biome.SpawnListEntry(entity, 20, 2, 2));

		// Spawns stand on the surface found by the motion-blocking-no-leaves heightmap and must
		// pass the standard MonsterEntity spawn predicate.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,

				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, MonsterEntity::func_223325_c);

	}

	@SubscribeEvent

	@OnlyIn(Dist.CLIENT)

	public void registerModels(ModelRegistryEvent event) {

		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {

			// The texture path is fixed, so every instance is drawn with the same skin; 0.5 is the
			// shadow size.
			BipedRenderer customRender = new BipedRenderer(renderManager, new BipedModel(0.0f), 0.5f) {

				@Override

				public ResourceLocation func_110775_a(Entity entity) {

					return new ResourceLocation("polscy_youtuberzy:textures/nn.png");

				}

			};

			// The armour layer uses biped models inflated by 0.5 and 1.0 so worn armour is drawn
			// outside the body.
			customRender.func_177094_a(new BipedArmorLayer(customRender, new BipedModel(0.5f), new BipedModel(1.0f)));

			return customRender;

		});

	}

	public static class CustomEntity extends MonsterEntity {

		/**
		 * Used by the client factory: the packet's contents are ignored and the type always comes
		 * from the static field.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {

			this(entity, world);

		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {

			super(type, world);

			// The mob gives no experience on death, and its AI is explicitly left on.
			field_70728_aV = 0;

			func_94061_f(false);

		}

		@Override

		public IPacket<?> func_213297_N() {

			// The Forge packet is needed so the client builds this modded type through the custom
			// client factory.
			return NetworkHooks.getEntitySpawningPacket(this);

		}

		@Override

		protected void func_184651_r() {

			super.func_184651_r();

			// Lower numbers take priority. The melee goal moves at 1.2 times base speed and does
			// not keep chasing a target it cannot see; it only has something to attack once
			// HurtByTargetGoal, the only target goal added here, picks whoever hurt the mob.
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

			// Runs after the normal drops, so one extra block item is dropped on every death
			// regardless of looting.
			this.func_199701_a_(new ItemStack(Blocks.field_196836_iG, 1));

		}

		@Override

		public SoundEvent func_184601_bQ(DamageSource ds) {

			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));

		}

		@Override

		public SoundEvent func_184615_bR() {

			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));

		}

		/**
		 * Base values: movement speed 0.4, max health 8, armor 0, attack damage 1.
		 */
		@Override

		protected void func_110147_ax() {

			super.func_110147_ax();

			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)

				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.4);

			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)

				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(8);

			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)

				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);

			// Registering attack damage when it is absent guarantees the unconditional set below
			// never dereferences null.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)

				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);

			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1);

		}

	}

}
