// Plain stand-in for Minecraft 1.15.2's EntityRendererManager: what the host hands every renderer factory.
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}
