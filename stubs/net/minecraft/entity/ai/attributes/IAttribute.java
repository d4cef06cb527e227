// Plain stand-in for Minecraft 1.15.2's IAttribute: a kind of value a living entity can have.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
	double getDefaultValue();
}
