package net.teldetra.stator.networking;

/**
 * The payload context sent to clientbound network handlers.
 * @param <T> The type of network payload as supplied to the network handler.
 */
public interface ClientPayloadContext<T> extends PayloadContext<T> {}
