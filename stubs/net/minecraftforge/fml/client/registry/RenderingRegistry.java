// Plain stand-in for Forge's RenderingRegistry: renderer factories by entity type, built by the host.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
	private static final Map<EntityType<?>, IRenderFactory> factories = new LinkedHashMap<>();

	public static void registerEntityRenderingHandler(EntityType<?> type, IRenderFactory factory) {
		factories.put(type, factory);
	}

	/**
	 * Unlike Forge, which puts the renderers into the manager, this stub returns them in a new
	 * map.
	 */
	public static Map<EntityType<?>, EntityRenderer> loadEntityRenderers(EntityRendererManager manager) {
		Map<EntityType<?>, EntityRenderer> renderers = new LinkedHashMap<>();
		factories.forEach((type, factory) -> renderers.put(type, factory.createRenderFor(manager)));
		return renderers;
	}
}
