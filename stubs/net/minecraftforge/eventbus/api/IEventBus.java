// Stand-in for Forge's event bus, not its code.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public interface IEventBus {

    /** An object's @SubscribeEvent instance methods, or a Class's static ones. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    /** Calls, in the order they were added, each listener whose event type fits. */
    void post(Event event);

    static IEventBus create() {
        return new Bus();
    }

    final class Bus implements IEventBus {
        private final List<Map.Entry<Class<?>, Consumer<Event>>> listeners = new ArrayList<>();

        @Override
        public void register(Object target) {
            boolean statics = target instanceof Class;
            Class<?> type = statics ? (Class<?>) target : target.getClass();
            for (Method method : type.getMethods()) {
                // Any annotated method's first parameter becomes its event type; Forge rejects
                // methods without exactly one Event parameter.
                if (method.isAnnotationPresent(SubscribeEvent.class)
                        && Modifier.isStatic(method.getModifiers()) == statics) {
                    Object receiver = statics ? null : target;
                    listeners.add(Map.entry(method.getParameterTypes()[0], event -> invoke(method, receiver, event)));
                }
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(Consumer<T> listener) {
            Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
            if (type == TypeResolver.Unknown.class)
                throw new IllegalArgumentException("Cannot tell the event type of " + listener);
            listeners.add(Map.entry(type, (Consumer<Event>) listener));
        }

        @Override
        public void post(Event event) {
            // No priorities, cancellation or return value; Forge orders listeners by priority, and
            // its post returns whether the event was cancelled.
            for (Map.Entry<Class<?>, Consumer<Event>> listener : List.copyOf(listeners)) {
                if (listener.getKey().isInstance(event))
                    listener.getValue().accept(event);
            }
        }

        private static void invoke(Method method, Object receiver, Event event) {
            try {
                method.invoke(receiver, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
