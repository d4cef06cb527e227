// Plain stand-in for Forge's FMLJavaModLoadingContext: hands out the one mod event bus.
package net.minecraftforge.fml.javafmlmod;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class FMLJavaModLoadingContext {
	/**
	 * One instance serves every caller, whereas Forge gives each mod its own context and bus.
	 */
	private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
	private final IEventBus modEventBus = new ModEventBus();

	public static FMLJavaModLoadingContext get() {
		return INSTANCE;
	}

	public IEventBus getModEventBus() {
		return modEventBus;
	}

	private static class ModEventBus implements IEventBus {
		private final List<Map.Entry<Object, Method>> listeners = new ArrayList<>();

		/**
		 * Takes every public instance method marked @SubscribeEvent that has one Event parameter.
		 */
		@Override
		public void register(Object target) {
			// Unlike Forge's bus, this register never takes a class object for its static methods,
			// and it skips methods of the wrong shape instead of rejecting them.
			for (Method method : target.getClass().getMethods())
				if (method.isAnnotationPresent(SubscribeEvent.class) && !Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 1
						&& Event.class.isAssignableFrom(method.getParameterTypes()[0]))
					listeners.add(new AbstractMap.SimpleImmutableEntry<>(target, method));
		}

		@Override
		public void post(Event event) {
			for (Map.Entry<Object, Method> listener : new ArrayList<>(listeners)) {
				Method method = listener.getValue();
				if (!method.getParameterTypes()[0].isInstance(event) || !acceptsTypeArgument(method, event))
					continue;
				try {
					method.invoke(listener.getKey(), event);
				} catch (InvocationTargetException e) {
					throw new IllegalStateException("Listener " + method + " failed", e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}

		/**
		 * A generic event reaches only the listeners whose type argument's raw class is the event's type.
		 */
		private static boolean acceptsTypeArgument(Method method, Event event) {
			Type parameter = method.getGenericParameterTypes()[0];
			if (!(event instanceof GenericEvent) || !(parameter instanceof ParameterizedType))
				return true;
			Type argument = ((ParameterizedType) parameter).getActualTypeArguments()[0];
			Type raw = argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument;
			return raw == ((GenericEvent<?>) event).getGenericType();
		}
	}
}
