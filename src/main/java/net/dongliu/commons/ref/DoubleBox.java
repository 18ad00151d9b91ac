/*
 * Mutable holder for one double; instances come from of and are changed in place by set and the
 * arithmetic methods, so several holders of the reference see each update.
 */
package net.dongliu.commons.ref;

public class DoubleBox {
    private double value;

    private DoubleBox() {
    }

    public static DoubleBox of(double value) {
        DoubleBox box = new DoubleBox();
        box.value = value;
        return box;
    }

    public double get() {
        return this.value;
    }

    public void set(double value) {
        this.value = value;
    }

    public void plus(double delta) {
        this.value += delta;
    }

    public void minus(double delta) {
        this.value -= delta;
    }

    public void multiply(double num) {
        this.value *= num;
    }

    public void divide(double num) {
        // Division by zero throws nothing: 5.0 / 0 gives Infinity and 0.0 / 0 gives NaN.
        this.value /= num;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
