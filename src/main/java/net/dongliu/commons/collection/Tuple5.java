/*
 * Holds five values of independent types in final fields set by the constructor; _1 through _5
 * return them in constructor argument order. References are stored as given, so a mutable value
 * stays shared with the caller.
 */
package net.dongliu.commons.collection;

/**
 * Immutable tuple of 5 values.
 */
public class Tuple5<A, B, C, D, E> {
    private final A a;
    private final B b;
    private final C c;
    private final D d;
    private final E e;

    public Tuple5(A a, B b, C c, D d, E e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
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
}
