// Plain stand-in for Minecraft 1.15.2's LayerRenderer: something drawn over a living renderer's body.
package net.minecraft.client.renderer.entity.layers;

public abstract class LayerRenderer {
}
