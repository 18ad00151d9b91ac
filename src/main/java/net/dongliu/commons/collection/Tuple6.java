/*
 * Holds six values of independent types in final fields set by the constructor; _1 through _6
 * return them in constructor argument order. Null values are stored and returned as given, since
 * no argument is checked.
 */
package net.dongliu.commons.collection;

/**
 * Immutable tuple of 6 values.
 */
public class Tuple6<A, B, C, D, E, F> {
    private final A a;
    private final B b;
    private final C c;
    private final D d;
    private final E e;
    private final F f;

    public Tuple6(A a, B b, C c, D d, E e, F f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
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

    public E _5() {
        return e;
    }

    public F _6() {
        return f;
    }
}
