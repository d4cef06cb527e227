// Plain stand-in for Minecraft 1.15.2's AbstractAttributeMap: the attributes registered on one entity.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

/**
 * Values are plain base values, with no modifiers or range clamping, unlike Minecraft's attribute
 * instances.
 */
public class AbstractAttributeMap {
	private final Map<IAttribute, IAttributeInstance> instances = new HashMap<>();

	public IAttributeInstance func_111150_b(IAttribute attribute) {
		if (instances.containsKey(attribute))
			throw new IllegalArgumentException("Attribute is already registered");
		IAttributeInstance instance = new Instance(attribute.getDefaultValue());
		instances.put(attribute, instance);
		return instance;
	}

	public IAttributeInstance get(IAttribute attribute) {
		return instances.get(attribute);
	}

	private static class Instance implements IAttributeInstance {
		private double value;

		Instance(double value) {
			this.value = value;
		}

		@Override
		public void func_111128_a(double baseValue) {
			value = baseValue;
		}

		@Override
		public double getValue() {
			return value;
		}
	}
}
