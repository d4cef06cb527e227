// Plain stand-in for Minecraft 1.15.2's BipedModel: a two-legged model, inflated by the given amount.
package net.minecraft.client.renderer.entity.model;

public class BipedModel {
	public BipedModel(float inflation) {
	}
}
