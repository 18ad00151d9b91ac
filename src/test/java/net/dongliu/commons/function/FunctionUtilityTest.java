/*
 * Checks FunctionUtility's retry, measure, apply, sneaky and ignore wrappers, and using for
 * closeables, locks and semaphores. Call counts are kept in AtomicInteger because lambdas can only
 * capture effectively final locals.
 */
package net.dongliu.commons.function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FunctionUtilityTest {

    @Test
    void retryRunsAtMostTimesPlusOneAndRethrowsLast() {
        AtomicInteger count = new AtomicInteger();
        // retry(2, ...) allows one call plus two retries; the message "try 3" shows the exception
        // from the last call is the one rethrown.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> FunctionUtility.retry(2, () -> {
            throw new IllegalStateException("try " + count.incrementAndGet());
        }));
        assertEquals("try 3", e.getMessage());

        count.set(0);
        // Counter trace: calls 1 and 2 fail since 1 and 2 are below 3, call 3 returns "ok", so
        // exactly three calls are made.
        assertEquals("ok", FunctionUtility.retry(2, () -> count.incrementAndGet() < 3 ? fail() : "ok"));
        assertEquals(3, count.get());
    }

    @Test
    void retryWithIntervalWaitsBetweenTries() {
        AtomicInteger count = new AtomicInteger();
        // Three failing calls with a 30 ms interval include at least two waits, so the measured
        // time is at least 60 ms in nanoseconds.
        long nanos = FunctionUtility.measure(() -> assertThrows(IllegalStateException.class,
                () -> FunctionUtility.retry(2, 30, () -> count.incrementAndGet() > 0 ? fail() : "")));
        assertEquals(3, count.get());
        assertTrue(nanos >= TimeUnit.MILLISECONDS.toNanos(60));
    }

    /**
     * Declared to return String so it can stand in a conditional expression or as a supplier
     * result, while always throwing.
     */
    private static String fail() {
        throw new IllegalStateException();
    }

    @Test
    void applyReturnsMutatedTarget() {
        // apply hands the target to the consumer and returns that same target.
        List<String> list = FunctionUtility.apply(new ArrayList<>(), l -> l.add("a"));
        assertEquals(Collections.singletonList("a"), list);
    }

    @Test
    void sneakyFormsLetCheckedOutAndIgnoreFormsSwallow() {
        IOException io = new IOException();
        assertSame(io, assertThrows(IOException.class, () -> FunctionUtility.sneakyRun(() -> {
            throw io;
        })));
        assertSame(io, assertThrows(IOException.class, () -> FunctionUtility.sneakyApply(() -> {
            throw io;
        })));
        assertEquals("v", FunctionUtility.sneakyApply(() -> "v"));

        // ignoreRun must swallow the IOException; reaching the next line is the check.
        FunctionUtility.ignoreRun(() -> {
            throw io;
        });
        // ignoreApply maps both a thrown exception and a null result to Optional.empty.
        assertEquals(Optional.empty(), FunctionUtility.ignoreApply(() -> {
            throw io;
        }));
        assertEquals(Optional.empty(), FunctionUtility.ignoreApply(() -> null));
        assertEquals(Optional.of("v"), FunctionUtility.ignoreApply(() -> "v"));
    }

    @Test
    void usingReleasesOnSuccessAndFailure() {
        AtomicInteger closed = new AtomicInteger();
        // A method reference to incrementAndGet serves as close, counting each close call.
        AutoCloseable closeable = closed::incrementAndGet;
        assertEquals("r", FunctionUtility.using(closeable, c -> "r"));
        assertThrows(IllegalStateException.class, () -> FunctionUtility.using(closeable, c -> fail()));
        // Closed once after the successful call and once after the failing one.
        assertEquals(2, closed.get());

        ReentrantLock lock = new ReentrantLock();
        // The lock is held while the block runs and is released even though the block throws.
        assertThrows(IllegalStateException.class, () -> FunctionUtility.using(lock, () -> {
            assertTrue(lock.isHeldByCurrentThread());
            fail();
        }));
        assertFalse(lock.isLocked());

        Semaphore semaphore = new Semaphore(1);
        // The single permit is taken during the block and given back after the throw.
        assertThrows(IllegalStateException.class, () -> FunctionUtility.using(semaphore, () -> {
            assertEquals(0, semaphore.availablePermits());
            fail();
        }));
        assertEquals(1, semaphore.availablePermits());
    }
}
