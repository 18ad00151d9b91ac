package net.dongliu.commons.reflect;

/**
 * Reflection helpers.
 */
public class ReflectUtil {

    /**
     * If value is an array, of primitives or of references. Null is no array.
     */
    public static boolean isArray(Object value) {
        return value != null && value.getClass().isArray();
    }
}
