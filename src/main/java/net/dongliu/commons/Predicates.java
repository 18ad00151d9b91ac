package net.dongliu.commons;

/**
 * Argument checks.
 */
public class Predicates {

    /**
     * @throws NullPointerException if value is null
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
