package net.dongliu.commons.collection;

/**
 * Factory methods for tuples.
 */
public class Tuples {

    public static <A, B> Tuple2<A, B> of(A a, B b) {
        return new Tuple2<>(a, b);
    }
}
