package net.dongliu.commons;

/**
 * Unchecked cast helper.
 */
public class Cast {

    /**
     * Cast the value to the type the caller expects. The cast is erased and checks nothing here;
     * a wrong type fails where the value is used.
     */
    @SuppressWarnings("unchecked")
    public static <T> T to(Object value) {
        return (T) value;
    }
}
