// Plain stand-in for Forge's FMLPlayMessages: SpawnEntity names the type that a client rebuilds the entity with.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;
import net.minecraft.util.ResourceLocation;

public class FMLPlayMessages {
	public static class SpawnEntity implements IPacket<SpawnEntity> {
		private final ResourceLocation typeName;

		SpawnEntity(Entity entity) {
			// Forge's message also holds id, position and motion.
			this.typeName = entity.func_200600_R().getRegistryName();
		}

		public ResourceLocation getTypeName() {
			return typeName;
		}
	}
}
