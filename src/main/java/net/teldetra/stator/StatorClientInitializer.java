/*
 * Declares one client-side setup hook, initializeClient, which takes no arguments and returns
 * nothing.
 */
package net.teldetra.stator;

public interface StatorClientInitializer {
	void initializeClient();
}
