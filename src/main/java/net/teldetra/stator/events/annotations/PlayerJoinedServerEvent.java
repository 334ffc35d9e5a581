/*
 * A marker for methods, with no elements; it is retained at runtime and carries
 * StatorEventAnnotation, like the block-broken and command-registration markers.
 */
package net.teldetra.stator.events.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.teldetra.stator.events.StatorEventAnnotation;

@StatorEventAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PlayerJoinedServerEvent {}
