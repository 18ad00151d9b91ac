package net.dongliu.commons.type;

/**
 * A box type holds boolean.
 * This class is not a java.lang.Boolean.
 *
 */
public class BooleanRef {

    private boolean value;

    /**
     * Instances come only from of(), so every box starts with an explicit value.
     */
    private BooleanRef() {
    }

    /**
     * create box with initial value.
     */
    public static BooleanRef of(boolean value) {
        BooleanRef box = new BooleanRef();
        box.value = value;
        return box;
    }

    public boolean value() {
        return value;
    }

    public void value(boolean value) {
        this.value = value;
    }

    /**
     * reverse the value
     */
    public void reverse() {
        // The flip happens in place and is not atomic.
        this.value = !this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
