/*
 * Holds a separator string that is fixed at construction.
 */
package net.dongliu.commons;

public class Delimiter {
    private final String str;
    /**
     * Shared single-space instance, visible only within this package.
     */
    final static Delimiter defaultDelimiter = new Delimiter(" ");

    public Delimiter(String str) {
        this.str = str;
    }

    public String getStr() {
        return str;
    }
}
