package net.teldetra.stator.events.contexts;

/**
 * A context that may contain data relating to whether or not an event has been cancelled already.
 */
public interface CancellableContext extends Context {
    /**
     * Cancellation is a plain flag, and setCancelled(false) clears it again.
     */
    boolean isCancelled();
    void setCancelled(boolean value);
}
