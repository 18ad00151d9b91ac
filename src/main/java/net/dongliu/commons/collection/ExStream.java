package net.dongliu.commons.collection;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stream with shortcut methods.
 */
public class ExStream<T> {
    private final Stream<T> stream;

    private ExStream(Stream<T> stream) {
        this.stream = stream;
    }

    /**
     * Create a stream of the values, in array order.
     */
    @SafeVarargs
    public static <T> ExStream<T> ofEx(T... values) {
        return new ExStream<>(Arrays.stream(values));
    }

    public <R> ExStream<R> map(Function<? super T, ? extends R> mapper) {
        return new ExStream<>(stream.map(mapper));
    }

    /**
     * Collect the elements into a list, in stream order.
     */
    public List<T> toList() {
        return stream.collect(Collectors.toList());
    }
}
