// Stand-in for Forge 36's EventBus (host, not rebuilt): the bus behind MinecraftForge.EVENT_BUS and each mod bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {

	private static final class Listener {
		final Object target;
		final Method method;
		final Class<?> eventType;
		/** For a generic event parameter such as Register&lt;Block&gt;: Block; otherwise null. */
		final Class<?> genericFilter;
		final EventPriority priority;
		final boolean receiveCanceled;

		Listener(Object target, Method method, Class<?> eventType, Class<?> genericFilter, SubscribeEvent annotation) {
			this.target = target;
			this.method = method;
			this.eventType = eventType;
			this.genericFilter = genericFilter;
			this.priority = annotation.priority();
			this.receiveCanceled = annotation.receiveCanceled();
		}

		boolean accepts(Event event) {
			if (!eventType.isInstance(event))
				return false;
			return genericFilter == null || !(event instanceof GenericEvent) || ((GenericEvent<?>) event).getGenericType() == genericFilter;
		}
	}

	private final String name;
	/** Sorted by priority, then by registration order. Replaced whole on change, so posting needs no lock. */
	private volatile List<Listener> listeners = Collections.emptyList();
	private final Map<Object, Boolean> registered = new IdentityHashMap<>();

	public EventBus(String name) {
		this.name = name;
	}

	@Override
	public synchronized void register(Object target) {
		if (registered.containsKey(target))
			return;
		boolean isClass = target instanceof Class;
		Class<?> type = isClass ? (Class<?>) target : target.getClass();
		List<Listener> found = new ArrayList<>();
		for (Method method : type.getMethods()) {
			SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
			if (annotation == null || Modifier.isStatic(method.getModifiers()) != isClass)
				continue;
			Class<?>[] params = method.getParameterTypes();
			if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
				throw new IllegalArgumentException("@SubscribeEvent method " + method + " must take exactly one Event argument");
			method.setAccessible(true);
			found.add(new Listener(isClass ? null : target, method, params[0], genericFilter(method), annotation));
		}
		registered.put(target, Boolean.TRUE);
		if (found.isEmpty())
			return;
		List<Listener> next = new ArrayList<>(listeners);
		for (Listener listener : found) {
			int at = next.size();
			while (at > 0 && next.get(at - 1).priority.ordinal() > listener.priority.ordinal())
				at--;
			next.add(at, listener);
		}
		listeners = Collections.unmodifiableList(next);
	}

	private static Class<?> genericFilter(Method method) {
		if (!GenericEvent.class.isAssignableFrom(method.getParameterTypes()[0]))
			return null;
		Type param = method.getGenericParameterTypes()[0];
		if (!(param instanceof ParameterizedType))
			return null;
		Type argument = ((ParameterizedType) param).getActualTypeArguments()[0];
		if (argument instanceof ParameterizedType)
			argument = ((ParameterizedType) argument).getRawType();
		return argument instanceof Class ? (Class<?>) argument : null;
	}

	@Override
	public boolean post(Event event) {
		for (Listener listener : listeners) {
			if (!listener.accepts(event))
				continue;
			if (event.isCanceled() && !listener.receiveCanceled)
				continue;
			// A listener's exception leaves post at once, with a checked one wrapped in
			// RuntimeException; Forge's bus first hands it to its exception handler, which logs
			// it, and only then rethrows.
			try {
				listener.method.invoke(listener.target, event);
			} catch (InvocationTargetException e) {
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException)
					throw (RuntimeException) cause;
				if (cause instanceof Error)
					throw (Error) cause;
				throw new RuntimeException(cause);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return event.isCancelable() && event.isCanceled();
	}

	@Override
	public String toString() {
		return "EventBus[" + name + "]";
	}
}
