package net.teldetra.stator.registration;

import java.util.Queue;
import java.util.function.Consumer;

/**
 * A type that can be registered deferred until the modloader or API is configured to release all deferred entries.
 * @param <T> The type passed to each deferred action when the deferred set is loaded.
 */
public interface Deferred<T> {
    /**
     * A Queue keeps insertion order only if its implementation is FIFO, such as ArrayDeque.
     */
    Queue<Consumer<T>> deferrals();
}
