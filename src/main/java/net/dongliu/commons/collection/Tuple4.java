/*
 * Holds four values of independent types in final fields set once by the constructor; _1 through
 * _4 return them in the order they were passed in.
 */
package net.dongliu.commons.collection;

/**
 * Immutable tuple of 4 values.
 */
public class Tuple4<A, B, C, D> {
    private final A a;
    private final B b;
    private final C c;
    private final D d;

    public Tuple4(A a, B b, C c, D d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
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

    public D _4() {
        return d;
    }
}
