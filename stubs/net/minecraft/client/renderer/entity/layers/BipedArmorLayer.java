// Plain stand-in for Minecraft 1.15.2's BipedArmorLayer: the layer that draws worn armour.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;

public class BipedArmorLayer extends LayerRenderer {
	/**
	 * The inner and outer models only matter when drawing, which this stand-in does not do.
	 */
	public BipedArmorLayer(LivingRenderer renderer, BipedModel innerModel, BipedModel outerModel) {
	}
}
