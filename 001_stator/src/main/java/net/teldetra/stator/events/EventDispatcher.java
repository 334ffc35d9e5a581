package net.teldetra.stator.events;

import net.teldetra.stator.events.contexts.Context;

@FunctionalInterface
public interface EventDispatcher<C extends Context, R> {
	R dispatch(C context);
}
