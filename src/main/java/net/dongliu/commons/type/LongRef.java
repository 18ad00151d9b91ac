/*
 * Mutable holder for a long offering get, set and in-place add, subtract, multiply and divide,
 * useful as a shared counter.
 */
package net.dongliu.commons.type;

public class LongRef {
    private long value;

    private LongRef() {
    }

    /**
     * create box with initial value.
     */
    public static LongRef of(long value) {
        LongRef box = new LongRef();
        box.value = value;
        return box;
    }

    public long value() {
        return value;
    }

    public void value(long value) {
        this.value = value;
    }

    /**
     * this.value += num.
     */
    public void plus(long num) {
        // Overflow wraps silently, so Long.MAX_VALUE plus 1 becomes Long.MIN_VALUE.
        this.value += num;
    }

    /**
     * this.value -= num.
     */
    public void minus(long num) {
        this.value -= num;
    }

    /**
     * this.value *= num.
     */
    public void multiply(long num) {
        this.value *= num;
    }

    /**
     * this.value /= num.
     */
    public void divide(long num) {
        // Integer division truncates toward zero, 7 / -2 giving -3, and dividing by zero throws
        // ArithmeticException.
        this.value /= num;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
