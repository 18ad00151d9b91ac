/*
 * Mutable holder for a float with get, set and in-place arithmetic, the float counterpart of the
 * double holder.
 */
package net.dongliu.commons.type;

public class FloatRef {

    private float value;

    private FloatRef() {
    }

    /**
     * create box with initial value.
     */
    public static FloatRef of(float value) {
        FloatRef box = new FloatRef();
        box.value = value;
        return box;
    }

    public float value() {
        return value;
    }

    public void value(float value) {
        this.value = value;
    }

    public void plus(float num) {
        this.value += num;
    }

    public void minus(float num) {
        this.value -= num;
    }

    public void multiply(float num) {
        this.value *= num;
    }

    /**
     * Float division by zero yields infinity or NaN instead of an exception, and every result is
     * rounded to float precision.
     */
    public void divide(float num) {
        this.value /= num;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
