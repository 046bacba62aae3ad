// Stand-in for Forge's net.minecraftforge.eventbus.api.IEventBus (implemented by standin.EventBus).
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones;
     *  one with none of them is refused (IllegalArgumentException). */
    void register(Object target);

    void unregister(Object target);

    /** Calls every listener whose parameter type is assignable from the event's class. */
    void post(Event event);

    /** Stand-in: whether register(target) was called and not undone. */
    boolean isRegistered(Object target);
}
