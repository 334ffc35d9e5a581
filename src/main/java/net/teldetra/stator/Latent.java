package net.teldetra.stator;

/**
 * A helper class that contains an object that is supplied later at runtime by any means.
 * The object can only be retrieved once it has been supplied.
 * @param <T> The type of the object that is contained.
 */
public class Latent<T> {

    /**
     * Null doubles as the unset marker, so supplying null leaves the Latent empty: get still
     * throws and a later supply is accepted.
     */
    private T object;

    /**
     * Gets the object contained within the Latent.
     * @return The object.
     * @throws IllegalStateException If the object has not been set yet.
     */
    public T get() {
        if (object == null) {
            throw new IllegalStateException("object is null");
        }
        return object;
    }

    /**
     * Supplies the object to the Latent and makes it available to be used.
     * @param object The object to supply.
     * @throws IllegalStateException If the object has already been set.
     */
    public void supply(T object) {
        // Only one non-null supply is accepted, and nothing here resets it.
        if (this.object != null) {
            throw new IllegalStateException("object is already set");
        }
        this.object = object;
    }
}
