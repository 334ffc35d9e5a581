package net.teldetra.stator.events;

import java.util.function.Consumer;

import net.teldetra.stator.events.contexts.Context;

/**
 * The interface that applies callbacks to event buses. Used for registering and applying callbacks to a given event bus.
 * @param <C> The type of context use for side effects in the event.
 * @param <R> The type of the results that the event handler gives after completion.
 */
public interface EventDispatcher<C extends Context, R> extends Consumer<Event<C,R>> {
    /**
     * Calls every accepted event with the context; EventBus returns the last result.
     */
    R dispatch(C context);
}
