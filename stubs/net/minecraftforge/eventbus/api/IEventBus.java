// Stand-in for Forge 36's IEventBus (host, not rebuilt): only what this mod calls.
package net.minecraftforge.eventbus.api;

public interface IEventBus {

	/**
	 * A Class registers its static {@link SubscribeEvent} methods, any other object its instance
	 * methods. Registering the same target twice has no further effect.
	 */
	void register(Object target);

	/** Runs the listeners for the event's type and its supertypes; true when the event ended cancelled. */
	boolean post(Event event);
}
