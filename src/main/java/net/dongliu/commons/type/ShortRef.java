/*
 * Mutable holder for a short with get, set and in-place arithmetic.
 */
package net.dongliu.commons.type;

public class ShortRef {

    private short value;

    private ShortRef() {
    }

    /**
     * create box with initial value.
     */
    public static ShortRef of(short value) {
        ShortRef box = new ShortRef();
        box.value = value;
        return box;
    }

    public short value() {
        return value;
    }

    public void value(short value) {
        this.value = value;
    }

    public void plus(short num) {
        // The compound assignment narrows the int result back to short, so 32767 plus 1 wraps to
        // -32768 with no error.
        this.value += num;
    }

    public void minus(short num) {
        this.value -= num;
    }

    public void multiply(short num) {
        this.value *= num;
    }

    public void divide(short num) {
        // Dividing by zero throws ArithmeticException.
        this.value /= num;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
