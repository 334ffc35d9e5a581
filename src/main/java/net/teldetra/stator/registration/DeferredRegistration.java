package net.teldetra.stator.registration;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;

/** The registration-loading options that register each deferred registry entry on the platform. */
public interface DeferredRegistration {
    <T, V extends T> V register(Registry<T> registry, Identifier id, V value);
}
