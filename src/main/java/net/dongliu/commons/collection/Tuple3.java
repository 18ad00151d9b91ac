/*
 * Holds three values of independent types in final fields set by the constructor; _1, _2 and _3
 * return them in constructor order.
 */
package net.dongliu.commons.collection;

/**
 * Immutable tuple of 3 values.
 */
public class Tuple3<A, B, C> {
    private final A a;
    private final B b;
    private final C c;

    public Tuple3(A a, B b, C c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public A _1() {
        return a;
    }

    public B _2() {
        return b;
    }

    public C _3() {
        return c;
    }
}
