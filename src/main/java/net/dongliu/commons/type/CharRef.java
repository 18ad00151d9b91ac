/*
 * Mutable holder for one char, made by of and changed through the value overloads; toString yields
 * the character itself, not its numeric code.
 */
package net.dongliu.commons.type;

public class CharRef {
    private char value;

    private CharRef() {
    }

    /**
     * create box with initial value.
     */
    public static CharRef of(char value) {
        CharRef box = new CharRef();
        box.value = value;
        return box;
    }

    public char value() {
        return value;
    }

    public void value(char value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
