/*
 * Adds nothing to PayloadHandlerContext; handlers passed to registerClientboundHandler receive
 * this context type.
 */
package net.teldetra.stator.networking;

public interface ClientPayloadHandlerContext<T> extends PayloadHandlerContext<T> {
}
