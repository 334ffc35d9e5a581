/*
 * Keeps one bus per event annotation, created on first lookup and shared through a static map.
 * subscribe scans a listener's public methods for annotations that are themselves marked
 * StatorEventAnnotation and adds a reflective call to that annotation's bus. dispatch runs every
 * event in subscription order and returns the last result.
 */
package net.teldetra.stator.events;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.teldetra.stator.events.contexts.Context;

/** The bus of one event annotation, calling its events in the order they were accepted. */
public class EventBus<C extends Context, R> implements EventDispatcher<C, R> {
    /**
     * A plain HashMap, with no synchronization.
     */
    private static final Map<Class<? extends Annotation>, EventBus<?, ?>> BUSES = new HashMap<>();

    private final List<Event<C, R>> events = new ArrayList<>();

    @Override
    public void accept(Event<C, R> event) {
        events.add(event);
    }

    @Override
    public R dispatch(C context) {
        // With no events the result is null, and a void listener method also yields null.
        R result = null;
        for (Event<C, R> event : events) {
            result = event.call(context);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public static <C extends Context, R> EventBus<C, R> of(Class<? extends Annotation> annotation) {
        // The cast is unchecked, so callers looking up the same annotation must agree on the
        // context and result types.
        return (EventBus<C, R>) BUSES.computeIfAbsent(annotation, key -> new EventBus<>());
    }

    public static void subscribe(Object listener) {
        // getMethods returns public methods only, inherited ones included, so non-public listener
        // methods are never subscribed.
        for (Method method : listener.getClass().getMethods()) {
            for (Annotation annotation : method.getAnnotations()) {
                if (annotation.annotationType().isAnnotationPresent(StatorEventAnnotation.class)) {
                    of(annotation.annotationType()).accept(context -> {
                        try {
                            // A listener's exception arrives as InvocationTargetException and is
                            // rethrown wrapped in IllegalStateException; a wrong parameter count
                            // or type raises IllegalArgumentException, which this catch does not
                            // take.
                            return method.invoke(listener, context);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                }
            }
        }
    }
}
