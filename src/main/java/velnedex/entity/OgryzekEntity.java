/*
 * Defines a humanoid mob type classed as a CREATURE, with its spawn egg, natural spawning and
 * client renderer. initElements builds the EntityType into the static entity field and queues
 * suppliers for it and its egg; init, run on common setup, adds it to the creature spawn list of
 * every registered biome and installs a custom placement test; registerModels, received on the
 * client through the mod event bus, binds a biped renderer. Each of these reads the same static
 * field, so initElements must run before the others. CustomEntity, although classed as a creature,
 * extends MonsterEntity and supplies the goals, attributes, sounds and extra drop.
 */
package velnedex.entity;

import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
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
public class OgryzekEntity extends VelneDexModElements.ModElement {

	/**
	 * Null until initElements assigns it; the spawn rules, renderer, egg supplier and client
	 * constructor all depend on this value.
	 */
	public static EntityType entity = null;

	public OgryzekEntity(VelneDexModElements instance) {

		super(instance, 59);

		// Without this registration on the mod event bus, registerModels would never be called
		// with ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);

	}

	@Override

	public void initElements() {

		// The CREATURE classification decides which biome spawn list and spawn cap the type falls
		// under; size is 0.6 by 1.8, tracking range 64, update interval 3.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE)


				.setShouldReceiveVelocityUpdates(true)

				.setTrackingRange(64)

				.setUpdateInterval(3)

				.setCustomClientFactory(CustomEntity::new)

				.func_220321_a(0.6f, 1.8f)

				.func_206830_a("ogryzek")

				.setRegistryName("ogryzek");

		// Suppliers defer reading the field until registration, after the assignment above.
		elements.entities.add(() -> entity);

		// Primary and secondary egg colours, then the mod's item group; the egg shares the
		// entity's registry name.
		elements.items.add(() -> new SpawnEggItem(entity, -29184, -1451816,

				new Item.Properties().func_200916_a(PolskiyoutubeItemGroup.tab)).setRegistryName("ogryzek"));

	}

	@Override

	public void init(FMLCommonSetupEvent event) {

		// Weight 20, group size fixed at 2 because minimum and maximum are equal.
		for (Biome biome : ForgeRegistries.BIOMES.getValues())

			biome.func_76747_a(EntityClassification.CREATURE).add(new Biome.SpawnListEntry(entity, 20, 2, 2));

		// A spawn is allowed only when the block below the position has one specific material and
		// the light level at the position is above 8; for example light 8 fails and light 9
		// passes.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,

				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos,
						random) -> (world.func_180495_p(pos.func_177977_b()).func_185904_a() == Material.field_151577_b
								&& world.func_226659_b_(pos, 0) > 8));

	}

	@SubscribeEvent

	@OnlyIn(Dist.CLIENT)

	public void registerModels(ModelRegistryEvent event) {

		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {

			BipedRenderer customRender = new BipedRenderer(renderManager, new BipedModel(0.0f), 0.5f) {

				@Override

				public ResourceLocation func_110775_a(Entity entity) {

					// Fixed texture path; every instance uses the same skin.
					return new ResourceLocation("polscy_youtuberzy:textures/ogryzek.png");

				}

			};

			// Armour models inflated by 0.5 and 1.0 keep worn armour drawn just outside the body
			// model.
			customRender.func_177094_a(new BipedArmorLayer(customRender, new BipedModel(0.5f), new BipedModel(1.0f)));

			return customRender;

		});

	}

	public static class CustomEntity extends MonsterEntity {

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {

			// Client-side construction ignores the packet and takes the type from the static
			// field, which must already be set.
			this(entity, world);

		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {

			super(type, world);

			// No experience is dropped, and AI is explicitly enabled.
			field_70728_aV = 0;

			func_94061_f(false);

		}

		@Override

		public IPacket<?> func_213297_N() {

			// Forge's spawning packet lets the client recreate this modded type with the custom
			// client factory.
			return NetworkHooks.getEntitySpawningPacket(this);

		}

		@Override

		protected void func_184651_r() {

			super.func_184651_r();

			// The melee goal runs at 1.2 times base speed and gives up on targets it cannot see;
			// HurtByTargetGoal is the only target goal added here, so the mob attacks only
			// something that has hurt it.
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

			// Added after the normal drops, so each death yields exactly one extra stack of this
			// block.
			this.func_199701_a_(new ItemStack(Blocks.field_150430_aB, 1));

		}

		@Override

		public SoundEvent func_184601_bQ(DamageSource ds) {

			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));

		}

		@Override

		public SoundEvent func_184615_bR() {

			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));

		}

		@Override

		protected void func_110147_ax() {

			// Base values: movement speed 0.3, max health 10, armor 0, attack damage 2.
			super.func_110147_ax();

			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)

				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);

			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)

				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10);

			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)

				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);

			// Attack damage is registered when missing so the set below always finds an attribute
			// instance.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)

				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);

			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(2);

		}

	}

}
