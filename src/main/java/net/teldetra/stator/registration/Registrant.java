package net.teldetra.stator.registration;

import java.util.function.Supplier;

/**
 * A registry-stored object type being tracked by the Stator API.
 * @param <T> The type of the registry-stored object being tracked.
 */
public interface Registrant<T> extends Supplier<T> {}
