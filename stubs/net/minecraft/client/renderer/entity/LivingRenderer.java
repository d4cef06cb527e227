// Plain stand-in for Minecraft 1.15.2's LivingRenderer: a renderer with layers drawn over the body.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.entity.layers.LayerRenderer;

public abstract class LivingRenderer extends EntityRenderer {
	private final List<LayerRenderer> layers = new ArrayList<>();

	protected LivingRenderer(EntityRendererManager renderManager) {
		super(renderManager);
	}

	public final boolean func_177094_a(LayerRenderer layer) {
		return layers.add(layer);
	}

	public List<LayerRenderer> getLayers() {
		return Collections.unmodifiableList(layers);
	}
}
