/*
 * Holds two values of independent types, set once by the constructor; _1 and _2 return them
 * unchanged.
 */
package net.dongliu.commons.collection;

/**
 * Immutable tuple of 2 values.
 */
public class Tuple2<A, B> {
    private final A a;
    private final B b;

    public Tuple2(A a, B b) {
        this.a = a;
        this.b = b;
    }

    public A _1() {
        return a;
    }

    public B _2() {
        return b;
    }
}
