/*
 * Registers a supplied value under an identifier in a registry and returns a Registrant for it; V
 * may be any subtype of the registry's T.
 */
package net.teldetra.stator.registry;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;

public interface RegistrationService {
	<T, V extends T> Registrant<V> register(Registry<T> registry, Identifier identifier, Supplier<V> supplier);
}
