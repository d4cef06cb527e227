/*
 * Defines a humanoid mob type classed as a CREATURE, together with its spawn egg, natural spawning
 * and client renderer. initElements stores the built EntityType in a static field and queues
 * suppliers for the type and its egg; init, on common setup, adds the type to the creature spawn
 * list of every registered biome and installs a placement test based on the block below and the
 * light level; registerModels, a client-only mod-bus handler, binds a biped renderer with a fixed
 * texture. All of them read that one static field, so initElements has to run first. CustomEntity
 * extends MonsterEntity and defines the mob's goals, attributes, sounds and extra item drop.
 */
package velnedex.entity;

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

@VelneDexModElements.ModElement.Tag
public class Pabel93Entity extends VelneDexModElements.ModElement {

	/**
	 * Remains null before initElements; every later step, including client-side construction,
	 * reads the type from here.
	 */
	public static EntityType entity = null;

	public Pabel93Entity(VelneDexModElements instance) {

		super(instance, 60);

		// Subscribes this instance to the mod event bus so registerModels receives
		// ModelRegistryEvent on the client.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);

	}

	@Override

	public void initElements() {

		// Creature-class type, 0.6 wide and 1.8 tall, tracking range 64 and update interval 3; the
		// custom client factory is paired with the Forge spawn packet sent by CustomEntity.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE)


				.setShouldReceiveVelocityUpdates(true)

				.setTrackingRange(64)

				.setUpdateInterval(3)

				.setCustomClientFactory(CustomEntity::new)

				.func_220321_a(0.6f, 1.8f)

				.func_206830_a("pabel_93")

				.setRegistryName("pabel_93");

		// The lambda reads the field lazily, after the assignment above has replaced null.
		elements.entities.add(() -> entity);

		// Egg colours (primary, secondary), the mod's item group, and the same registry name as
		// the entity.
		elements.items.add(() -> new SpawnEggItem(entity, -15264491, -14410210,

				new Item.Properties().func_200916_a(PolskiyoutubeItemGroup.tab)).setRegistryName("pabel_93"));

	}

	@Override

	public void init(FMLCommonSetupEvent event) {

		// Each biome gets an entry with weight 20 and groups of exactly two, since minimum and
		// maximum are both 2.
		for (Biome biome : ForgeRegistries.BIOMES.getValues())

			biome.func_76747_a(EntityClassification.CREATURE).add(new Biome.SpawnListEntry(entity, 20, 2, 2));

		// Placement succeeds only if the block beneath has one specific material and the light at
		// the position is strictly above 8, so a spot at light 8 is rejected while light 9 is
		// accepted.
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

					// The texture is a fixed path, shared by every instance of this type.
					return new ResourceLocation("polscy_youtuberzy:textures/pabel93.png");

				}

			};

			// Inflated models of 0.5 and 1.0 draw worn armour slightly outside the body.
			customRender.func_177094_a(new BipedArmorLayer(customRender, new BipedModel(0.5f), new BipedModel(1.0f)));

			return customRender;

		});

	}

	public static class CustomEntity extends MonsterEntity {

		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {

			// Ignores the packet and builds from the static type, which is why it must already be
			// assigned when spawn packets arrive.
			this(entity, world);

		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {

			super(type, world);

			// Zero experience on death; AI is switched on explicitly.
			field_70728_aV = 0;

			func_94061_f(false);

		}

		@Override

		public IPacket<?> func_213297_N() {

			// The Forge packet makes the client construct the entity through the custom client
			// factory.
			return NetworkHooks.getEntitySpawningPacket(this);

		}

		@Override

		protected void func_184651_r() {

			super.func_184651_r();

			// Goals with lower numbers take priority; melee moves at 1.2 times base speed and does
			// not pursue unseen targets, and because HurtByTargetGoal is the only target goal
			// added here the mob only fights back against whatever hurt it.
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

			// Called after the normal drops, adding one stack of this item to each death.
			this.func_199701_a_(new ItemStack(Items.field_222086_lz, 1));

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

			// Base values: movement speed 0.3, max health 10, armor 0, attack damage 1.
			super.func_110147_ax();

			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)

				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);

			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)

				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10);

			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)

				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);

			// Ensures the attack damage attribute exists before the unconditional set that
			// follows, which would otherwise risk a null dereference.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)

				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);

			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1);

		}

	}

}
