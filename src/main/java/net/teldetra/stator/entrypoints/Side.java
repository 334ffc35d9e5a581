package net.teldetra.stator.entrypoints;

/**
 * An enum representing a given side.
 */
public enum Side {
    CLIENT,
    /**
     * Constant order sets ordinal(), so reordering changes ordinal-based checks.
     */
    COMMON,
    SERVER
}
