/*
 * Mutable holder for a double that supports in-place arithmetic as well as get and set, so several
 * callers can accumulate into one shared value.
 */
package net.dongliu.commons.type;

public class DoubleBox {
    private double value;

    private DoubleBox() {
    }

    /**
     * create box with initial value.
     */
    public static DoubleBox of(double value) {
        DoubleBox box = new DoubleBox();
        box.value = value;
        return box;
    }

    public double value() {
        return value;
    }

    public void value(double value) {
        this.value = value;
    }

    /**
     * this.value += num.
     */
    public void plus(double num) {
        this.value += num;
    }

    /**
     * this.value -= num.
     */
    public void minus(double num) {
        this.value -= num;
    }

    /**
     * this.value *= num.
     */
    public void multiply(double num) {
        this.value *= num;
    }

    /**
     * this.value /= num.
     */
    public void divide(double num) {
        // Follows double rules: dividing by zero gives infinity, or NaN when the value is also
        // zero, rather than throwing.
        this.value /= num;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
