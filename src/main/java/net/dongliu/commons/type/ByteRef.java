/*
 * Mutable holder for a single byte, made by of and read or replaced by the value overloads,
 * letting callers share one updatable byte.
 */
package net.dongliu.commons.type;

public class ByteRef {
    private byte value;

    private ByteRef() {
    }

    /**
     * create box with initial value.
     */
    public static ByteRef of(byte value) {
        ByteRef box = new ByteRef();
        box.value = value;
        return box;
    }

    public byte value() {
        return value;
    }

    public void value(byte value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
