/*
 * Registers a melee mob type together with its spawn egg, natural spawning in every registered
 * biome and a humanoid renderer, and defines the mob's class. The static entity field is the
 * shared state. initElements builds and stores it, and then the registration suppliers, init,
 * registerModels and the packet constructor all read it. initElements must therefore run before
 * any of them, or they see null. CustomEntity supplies the goals, attributes, sounds, extra drop
 * and network spawn packet.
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
public class ZahaczaiEntity extends VelneDexModElements.ModElement {
	/**
	 * Null until initElements assigns it. It is declared with the raw EntityType, so every use of
	 * it elsewhere is unchecked.
	 */
	public static EntityType entity = null;
	public ZahaczaiEntity(VelneDexModElements instance) {
		super(instance, 80);
		// Registering this instance on the mod bus is what lets registerModels receive
		// ModelRegistryEvent; without it no renderer would be attached on the client.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// The normal factory and the custom client factory both point at CustomEntity
		// constructors: the two-argument one for normal construction, and the packet one for
		// spawns that arrive through the packet built in func_213297_N. The result is stored in
		// the static field before the suppliers below can run.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(0.6f, 1.8f)).func_206830_a("zahaczai")
				.setRegistryName("zahaczai");
		// The supplier reads the field when it is called rather than capturing it here, so it
		// returns whatever entity holds at that time.
		elements.entities.add(() -> entity);
		// Each call of this supplier builds a new SpawnEggItem bound to the current entity, with
		// two ARGB colour ints and the mod's item group, under the same registry name as the
		// entity type.
		elements.items
				.add(() -> new SpawnEggItem(entity, -16767745, -3487, new Item.Properties().func_200916_a(PolskiyoutubeItemGroup.tab))
						.setRegistryName("zahaczai"));
	}

	/**
	 * Runs at common setup. It adds the spawn entry to every biome and then registers an ON_GROUND
	 * placement rule. That rule needs both the material check on the block from func_177977_b and
	 * a light value at pos strictly above 8, so a reading of exactly 8 rejects the spot.
	 */
	@Override
	public void init(FMLCommonSetupEvent event) {
		// Covers every biome in the Forge registry, not a chosen subset. Running init a second
		// time would add a duplicate entry to each list.
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			// Weight 20 with group bounds of 2 and 2, added to the CREATURE list to match the
			// classification given in initElements.
			biome.func_76747_a(EntityClassification.CREATURE).add(new Biome.SpawnListEntry(entity, 20, 2, 2));
		}
		// spawns only on grass with enough light
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> (world.func_180495_p(pos.func_177977_b()).func_185904_a() == Material.field_151577_b
						&& world.func_226659_b_(pos, 0) > 8));
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void registerModels(ModelRegistryEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			// The anonymous subclass returns one fixed texture whatever entity is passed in. The
			// base model has no inflation (0f), and the shadow size is 0.5f.
			BipedRenderer customRender = new BipedRenderer(renderManager, new BipedModel(0f), 0.5f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("polscy_youtuberzy:textures/zahaczai.png");
				}
			};
			// The armour layer uses models inflated by 0.5f and 1f, so worn armour is drawn
			// outside the 0f base body.
			customRender.func_177094_a(new BipedArmorLayer(customRender, new BipedModel(0.5f), new BipedModel(1f)));
			return customRender;
		});
	}

	public static class CustomEntity extends MonsterEntity {
		/**
		 * Ignores the packet's contents and delegates with the static type, so it only works after
		 * initElements has set entity.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
		}

		@Override
		public IPacket<?> func_213297_N() {
			// Sends Forge's spawn packet, which is what routes client-side creation through
			// setCustomClientFactory.
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			// super runs first so goals registered by the parent are kept, then five are added at
			// priorities 1 to 5, where lower numbers are preferred. HurtByTargetGoal goes into
			// field_70715_bh and the other four into field_70714_bg.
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
			// Runs after the parent's drops and ignores looting and recentlyHitIn, so each call
			// adds exactly one extra stack of a single item.
			this.func_199701_a_(new ItemStack(Blocks.field_196850_iN, 1));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			// The same sound is returned for every DamageSource; it is looked up by name in the
			// registry on each call.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}

		@Override
		protected void func_110147_ax() {
			// Base values are set only after the parent has set up its attributes. The first three
			// set calls (0.3, 10, 0) are skipped if their attribute is missing. field_111264_e is
			// registered first when absent, so the final set to 1 never dereferences null.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1);
		}
	}
}
