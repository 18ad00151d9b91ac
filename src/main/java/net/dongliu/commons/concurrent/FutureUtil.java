/*
 * Wraps common CompletableFuture tasks: running a Callable on its own thread, making a future that
 * has already failed, and joining several futures into one future whose value is a tuple or a
 * list. Each fixed-size combine overload calls the overload one size smaller, then uses
 * thenCombine with the last future and copies the tuple fields into a tuple one larger. The
 * varargs overload and the Collection overload instead wait on allOf and then read each result. In
 * every combine, a failure in any input future makes the joined future complete exceptionally.
 */
package net.dongliu.commons.concurrent;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;

import net.dongliu.commons.collection.ExStream;
import net.dongliu.commons.collection.Tuple2;
import net.dongliu.commons.collection.Tuple3;
import net.dongliu.commons.collection.Tuple4;
import net.dongliu.commons.collection.Tuple5;
import net.dongliu.commons.collection.Tuple6;
import net.dongliu.commons.collection.Tuple7;
import net.dongliu.commons.collection.Tuples;

/**
 * Helper method for async call
 */
public class FutureUtil {

    /**
     * Starts a new, unpooled thread on each call and returns at once. That thread completes the
     * future with the callable's result, or completes it exceptionally with any Exception the
     * callable throws, so callers see the failure through the future and not on the thread.
     */
    public static <T> CompletableFuture<T> asyncCall(Callable<T> callable) {
        CompletableFuture<T> future = new CompletableFuture<>();
        Runnable run = () -> {
            try {
                future.complete(callable.call());
            } catch (Exception e) {
                future.completeExceptionally(e);
            }
        };
        new Thread(run).start();
        return future;
    }

    /**
     * Gives back a future that has already failed with the given throwable, so stages chained onto
     * it see the failure at once.
     */
    public static <T> CompletableFuture<T> exceptionalFuture(Throwable throwable) {
        CompletableFuture<T> future = new CompletableFuture<>();
        future.completeExceptionally(throwable);
        return future;
    }

    public static <A, B> CompletableFuture<Tuple2<A, B>> combine(CompletableFuture<A> cf1,
                                                                  CompletableFuture<B> cf2) {
        // Tuples::of pairs the two values only once both futures finish; if either fails, the
        // result fails too.
        return cf1.thenCombine(cf2, Tuples::of);
    }

    public static <A, B, C> CompletableFuture<Tuple3<A, B, C>> combine(CompletableFuture<A> cf1,
                                                                      CompletableFuture<B> cf2,
                                                                      CompletableFuture<C> cf3) {
        // For example, if cf1 yields 1, cf2 yields "a" and cf3 yields true, the inner pair (1,
        // "a") is unpacked and the result is Tuple3(1, "a", true).
        return combine(cf1, cf2).thenCombine(cf3, (t, c) -> new Tuple3<>(t._1(), t._2(), c));

    }

    public static <A, B, C, D> CompletableFuture<Tuple4<A, B, C, D>> combine(CompletableFuture<A> cf1,
                                                                              CompletableFuture<B> cf2,
                                                                              CompletableFuture<C> cf3,
                                                                              CompletableFuture<D> cf4) {
        return combine(cf1, cf2, cf3).thenCombine(cf4, (t3, d) -> new Tuple4<>(
                t3._1(), t3._2(), t3._3(), d));

    }

    public static <A, B, C, D, E> CompletableFuture<Tuple5<A, B, C, D, E>> combine(CompletableFuture<A> cf1,
                                                                                    CompletableFuture<B> cf2,
                                                                                    CompletableFuture<C> cf3,
                                                                                    CompletableFuture<D> cf4,
                                                                                    CompletableFuture<E> cf5) {
        return combine(cf1, cf2, cf3, cf4).thenCombine(cf5, (t4, e) -> new Tuple5<>(
                t4._1(), t4._2(), t4._3(), t4._4(), e));

    }

    public static <A, B, C, D, E, F> CompletableFuture<Tuple6<A, B, C, D, E, F>> combine(CompletableFuture<A> cf1,
                                                                                          CompletableFuture<B> cf2,
                                                                                          CompletableFuture<C> cf3,
                                                                                          CompletableFuture<D> cf4,
                                                                                          CompletableFuture<E> cf5,
                                                                                          CompletableFuture<F> cf6) {
        return combine(cf1, cf2, cf3, cf4, cf5).thenCombine(cf6, (t5, f) -> new Tuple6<>(
                t5._1(), t5._2(), t5._3(), t5._4(), t5._5(), f));

    }

    public static <A, B, C, D, E, F, G> CompletableFuture<Tuple7<A, B, C, D, E, F, G>> combine(CompletableFuture<A> cf1,
                                                                                                CompletableFuture<B> cf2,
                                                                                                CompletableFuture<C> cf3,
                                                                                                CompletableFuture<D> cf4,
                                                                                                CompletableFuture<E> cf5,
                                                                                                CompletableFuture<F> cf6,
                                                                                                CompletableFuture<G> cf7) {
        // The seven-future form nests six thenCombine stages through the smaller overloads, so
        // each extra input adds one stage and one tuple copy.
        return combine(cf1, cf2, cf3, cf4, cf5, cf6).thenCombine(cf7, (t6, g) -> new Tuple7<>(
                t6._1(), t6._2(), t6._3(), t6._4(), t6._5(), t6._6(), g));

    }

    @SafeVarargs
    public static <T> CompletableFuture<List<T>> combine(CompletableFuture<T>... cfList) {
        // allOf completes only after every input completes, so getNow(null) never blocks here and
        // returns each real result, not the null default. If any input fails, thenApply is skipped
        // and the list future fails. An empty array completes at once with an empty list.
        return CompletableFuture.allOf(cfList).thenApply(e -> ExStream.ofEx(cfList)
                .map(cf -> cf.getNow(null)).toList());
    }

    public static <T> CompletableFuture<List<T>> combine(Collection<CompletableFuture<T>> futures) {
        // Turns the collection into a raw array so it can reuse the varargs overload. The size
        // taken here fixes the array length.
        return combine(futures.toArray(new CompletableFuture[futures.size()]));
    }
}
