// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, Class<?> type, Class<?> genericType, Consumer<Event> handler) { }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) { addListener(EventPriority.NORMAL, consumer); }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        add(new Listener(priority, TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()), null, (Consumer<Event>) consumer));
    }

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            // A method with more or fewer than one parameter is not rejected here, while Forge's
            // bus throws for it.
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) continue;
            Type parameter = method.getGenericParameterTypes()[0];
            Class<?> genericType = null;
            if (parameter instanceof ParameterizedType parameterized) {
                Type argument = parameterized.getActualTypeArguments()[0];
                genericType = (Class<?>) (argument instanceof ParameterizedType inner ? inner.getRawType() : argument);
            }
            // Each annotated method is registered at NORMAL priority here, while Forge reads the
            // priority and receiveCanceled settings from the annotation.
            add(new Listener(EventPriority.NORMAL, method.getParameterTypes()[0], genericType, event -> {
                try {
                    method.invoke(statics ? null : target, event);
                } catch (ReflectiveOperationException e) { throw new RuntimeException(e.getCause()); }
            }));
        }
    }

    private void add(Listener listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.type.isInstance(event) && !event.isCanceled()
                    && (listener.genericType == null || event instanceof GenericEvent<?> generic && generic.getGenericType() == listener.genericType)) {
                listener.handler.accept(event);
            }
        }
        return event.isCanceled();
    }
}
