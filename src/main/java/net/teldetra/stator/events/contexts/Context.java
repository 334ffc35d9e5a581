package net.teldetra.stator.events.contexts;

/**
 * The base context type for an Event. {@link #EMPTY_CONTEXT} is a generic context that carries no data.
 */
public interface Context {
    /**
     * Shared instance for events whose handlers need no context data.
     */
    Context EMPTY_CONTEXT = new Context() {
    };
}
