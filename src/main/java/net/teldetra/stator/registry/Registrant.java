/*
 * A Supplier of a registered value that adds no members; RegistrationService.register returns one.
 */
package net.teldetra.stator.registry;

import java.util.function.Supplier;

public interface Registrant<T> extends Supplier<T> {

}
