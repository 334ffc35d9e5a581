package net.teldetra.stator.events;

import net.teldetra.stator.events.contexts.Context;

/**
 * The base event interface used in the event bus system.
 * @param <C> The type of context that is used for side effects in the event.
 * @param <R> The type of the results that the event handler gives after completion.
 */
public interface Event<C extends Context, R> {
    /**
     * The handler method for the event.
     * @param context The context object that is used for side effects.
     * @return The results object that the event handler gives after completion.
     */
    R call(C context);
}
