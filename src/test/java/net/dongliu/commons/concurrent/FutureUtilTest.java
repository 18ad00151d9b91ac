/*
 * Checks FutureUtil's async call, failed-future factory and combine forms on completed and pending
 * futures. Failures are observed through join, which throws CompletionException, so the tests
 * compare its cause with the original exception by identity.
 */
package net.dongliu.commons.concurrent;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import org.junit.jupiter.api.Test;

import net.dongliu.commons.collection.Tuple2;
import net.dongliu.commons.collection.Tuple7;

import static java.util.concurrent.CompletableFuture.completedFuture;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FutureUtilTest {

    @Test
    void asyncCallCompletesWithValueOrException() {
        assertEquals("v", FutureUtil.asyncCall(() -> "v").join());
        IOException io = new IOException();
        // The supplier throws a checked IOException; seen through join, the cause must be that
        // same instance, not a further wrapper.
        CompletableFuture<Object> failed = FutureUtil.asyncCall(() -> {
            throw io;
        });
        assertSame(io, assertThrows(CompletionException.class, failed::join).getCause());
        assertSame(io, assertThrows(CompletionException.class,
                () -> FutureUtil.exceptionalFuture(io).join()).getCause());
    }

    @Test
    void combineGivesTupleInOrder() {
        // Each tuple slot holds the result of the future in the same argument position.
        Tuple2<Integer, String> t2 = FutureUtil.combine(completedFuture(1), completedFuture("b")).join();
        assertEquals(Arrays.asList(1, "b"), Arrays.asList(t2._1(), t2._2()));
        Tuple7<Integer, Integer, Integer, Integer, Integer, Integer, Integer> t7 = FutureUtil.combine(
                completedFuture(1), completedFuture(2), completedFuture(3), completedFuture(4),
                completedFuture(5), completedFuture(6), completedFuture(7)).join();
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7),
                Arrays.asList(t7._1(), t7._2(), t7._3(), t7._4(), t7._5(), t7._6(), t7._7()));
        // A single failed input makes the combined future fail instead of completing with a
        // partial tuple.
        assertTrue(FutureUtil.combine(completedFuture(1), FutureUtil.exceptionalFuture(new IOException()))
                .isCompletedExceptionally());
    }

    @Test
    void listFormKeepsInputOrderAndFailsWithAnyInput() {
        // late is left pending so the combined future can be checked before all of its inputs
        // finish.
        CompletableFuture<Integer> late = new CompletableFuture<>();
        CompletableFuture<List<Integer>> all = FutureUtil.combine(Arrays.asList(late, completedFuture(2)));
        assertFalse(all.isDone());
        late.complete(1);
        // The list follows input order, not completion order: late completed last but comes first.
        assertEquals(Arrays.asList(1, 2), all.join());
        // The list form fails as soon as any input has failed.
        assertTrue(FutureUtil.combine(Arrays.asList(completedFuture(1), FutureUtil.<Integer>exceptionalFuture(
                new IOException()))).isCompletedExceptionally());
    }
}
