// Plain stand-in for Minecraft 1.15.2's BipedRenderer: a living renderer for a two-legged model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.BipedModel;

public abstract class BipedRenderer extends LivingRenderer {
	/**
	 * The model and shadow size only matter when drawing, which this stand-in does not do.
	 */
	public BipedRenderer(EntityRendererManager renderManager, BipedModel model, float shadowSize) {
		// Unlike Minecraft's, this adds no head, elytra or held-item layer.
		super(renderManager);
	}
}
