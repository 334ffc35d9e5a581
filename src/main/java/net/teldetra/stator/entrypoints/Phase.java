/*
 * Three stage constants, declared in the order INIT, SETUP, COMPLETE.
 */
package net.teldetra.stator.entrypoints;

public enum Phase {
    INIT,
    SETUP,
    COMPLETE;
}
