// Stand-in host (not Forge): the event bus behind MinecraftForge.EVENT_BUS and each mod bus.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Listeners are kept in registration order, and each one whose parameter type matches the posted
 * event is called. Unlike Forge's bus, this stub ignores EventPriority, keeps calling listeners
 * after an event is cancelled, and does not filter generic events by their type argument.
 */
public final class EventBus implements IEventBus {
    private record Listener(Object target, Method method, Class<?> eventType) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> owner = isClass ? (Class<?>) target : target.getClass();
        int found = 0;
        for (Method method : owner.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException(method + " must take exactly one Event");
            }
            if (Modifier.isStatic(method.getModifiers()) != isClass) {
                throw new IllegalArgumentException(method + (isClass ? " must be static" : " must not be static")
                        + " to be registered with " + (isClass ? "a class" : "an object"));
            }
            method.setAccessible(true);
            listeners.add(new Listener(target, method, params[0]));
            found++;
        }
        if (found == 0) {
            // As Forge's bus does: registering something that has no listener is a mistake, and loading stops.
            throw new IllegalArgumentException(owner.getName() + " has no @SubscribeEvent methods, but was registered");
        }
    }

    @Override
    public void unregister(Object target) {
        listeners.removeIf(listener -> listener.target.equals(target));
    }

    @Override
    public boolean isRegistered(Object target) {
        return listeners.stream().anyMatch(listener -> listener.target.equals(target));
    }

    @Override
    public void post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (!listener.eventType.isInstance(event)) {
                continue;
            }
            try {
                listener.method.invoke(listener.target instanceof Class<?> ? null : listener.target, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException runtime) {
                    throw runtime;
                }
                if (e.getCause() instanceof Error error) {
                    throw error;
                }
                throw new IllegalStateException(e.getCause());
            }
        }
    }
}
