/*
 * Declares one setup hook, initialize, which takes no arguments and returns nothing.
 */
package net.teldetra.stator;

public interface StatorInitializer {
	void initialize();
}
