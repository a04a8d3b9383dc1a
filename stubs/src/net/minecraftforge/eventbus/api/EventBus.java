// Stand-in for Forge's EventBus: listeners by event type, called in registration order.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> call, Object target) {}
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Class<?> c = isClass ? (Class<?>) target : target.getClass(); c != null && c != Object.class; c = isClass ? null : c.getSuperclass())
            for (Method m : c.getDeclaredMethods()) {
                if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                    throw new IllegalArgumentException("Bad @SubscribeEvent method " + m);
                m.setAccessible(true);
                Object self = isClass ? null : target;
                listeners.add(new Listener(m.getParameterTypes()[0], e -> invoke(m, self, e), target));
            }
    }

    private static void invoke(Method m, Object self, Event e) {
        try {
            m.invoke(self, e);
        } catch (InvocationTargetException x) {
            if (x.getCause() instanceof Error r) throw r;
            throw x.getCause() instanceof RuntimeException r ? r : new RuntimeException(x.getCause());
        } catch (IllegalAccessException x) {
            throw new RuntimeException(x);
        }
    }

    @Override
    public void unregister(Object target) {
        Objects.requireNonNull(target);
        listeners.removeIf(l -> l.target == target);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // The lambda's event type is not visible: an event class that fails the lambda's cast once is skipped from then on.
        Map<Class<?>, Boolean> accepts = new ConcurrentHashMap<>();
        listeners.add(new Listener(Event.class, e -> {
            Boolean ok = accepts.get(e.getClass());
            if (ok == Boolean.FALSE) return;
            try {
                ((Consumer<Event>) consumer).accept(e);
                accepts.put(e.getClass(), true);
            } catch (ClassCastException x) {
                if (ok != null || x.getMessage() == null || !x.getMessage().startsWith("class " + e.getClass().getName() + " cannot be cast")) throw x;
                accepts.put(e.getClass(), false);
            }
        }, null));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> consumer) {
        listeners.add(new Listener(type, (Consumer<Event>) consumer, null));
    }

    @Override
    public boolean post(Event event) {
        // Listeners run only in registration order here, whereas Forge first orders them by
        // EventPriority. A receiveCanceled listener is never reached once the event is cancelled.
        for (Listener l : listeners) {
            if (event.isCanceled()) break;
            if (l.type.isInstance(event)) l.call.accept(event);
        }
        return event.isCanceled();
    }
}
