/*
 * Holds seven values of independent types in final fields set by the constructor; _1 through _7
 * return them in constructor argument order. FutureUtilTest reads the result of combining seven
 * futures through these accessors, expecting slot n to hold the nth future's value.
 */
package net.dongliu.commons.collection;

/**
 * Immutable tuple of 7 values.
 */
public class Tuple7<A, B, C, D, E, F, G> {
    private final A a;
    private final B b;
    private final C c;
    private final D d;
    private final E e;
    private final F f;
    private final G g;

    public Tuple7(A a, B b, C c, D d, E e, F f, G g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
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

    public G _7() {
        return g;
    }
}
