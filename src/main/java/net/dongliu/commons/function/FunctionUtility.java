package net.dongliu.commons.function;

import java.util.Optional;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.Lock;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.dongliu.commons.async.ThreadUtility;
import net.dongliu.commons.exception.ExceptionUtility;
import net.dongliu.commons.io.IOUtility;

/**
 * java.util.function related Utility class
 */
public class FunctionUtility {

    /**
     * Retry run supplier after an exception occur
     *
     * @param <T>   supplier return type
     * @param times retry times, will immediately run the supplier again
     * @param f     Supplier to be invoke in try catch block
     */
    public static <T> T retry(int times, Supplier<T> f) {
        // With times = 2, f runs at most 3 times: once, then up to 2 retries. If times is zero or
        // negative, f runs once only.
        int count = 0;
        while (true) {
            try {
                return f.get();
            } catch (Exception e) {
                if (count++ >= times) {
                    // Only Exception is caught, so an Error from f is never retried. Supplier
                    // declares no checked exceptions, so this rethrow compiles without a throws
                    // clause.
                    throw e;
                }
            }
        }
    }

    /**
     * Retry run supplier after an exception occur
     *
     * @param <T>      supplier return type
     * @param times    retry times, will immediately run the supplier again
     * @param interval wait interval in millis before retry
     * @param f        Supplier to be invoke in try catch block
     */
    public static <T> T retry(int times, int interval, Supplier<T> f) {
        int count = 0;
        while (true) {
            try {
                return f.get();
            } catch (Exception e) {
                if (count++ >= times) {
                    throw e;
                }
                // The sleep happens only between attempts, never after the last failure.
                ThreadUtility.sleep(interval);
            }
        }
    }

    /**
     * Mutate target object with consumer then return the object
     */
    public static <T> T apply(T t, Consumer<T> f) {
        f.accept(t);
        return t;
    }

    /**
     * Wrap code, prevent checked exceptions be thrown like unchecked exceptions.
     * The method do nothing except invoke the @param f.
     * <p>Sample:
     * <pre>
     * sneakyRun(this::doWork);
     * </pre>
     *
     * @param f exception code block to run
     */
    public static void sneakyRun(EBlock f) {
        try {
            f.invoke();
        } catch (Exception ex) {
            throw ExceptionUtility.sneakyThrow(ex);
        }
    }

    /**
     * Wrap code, prevent checked exceptions be thrown like unchecked exceptions.
     * The method do nothing except invoke the @param f.
     * <p>Sample:
     * <pre>
     * this.value = sneakyApply(this::getValue);
     * </pre>
     *
     * @param f exception function to run
     */
    public static <T> T sneakyApply(ESupplier<T> f) {
        try {
            return f.get();
        } catch (Exception ex) {
            throw ExceptionUtility.sneakyThrow(ex);
        }
    }

    /**
     * Run code, ignore all exceptions thrown from the code block.
     * The method do nothing except invoke the @param f.
     * <p>
     *
     * @param f exception code block to run
     */
    public static void ignoreRun(EBlock f) {
        try {
            f.invoke();
        } catch (Exception ignore) {
        }
    }

    /**
     * Run code, ignore all exceptions thrown from the code block.
     * Returns the result wrapped in an optional, or an empty optional when an exception occurred.
     * <p>
     *
     * @param f exception function to run
     */
    public static <T> Optional<T> ignoreApply(ESupplier<T> f) {
        try {
            // Optional.of throws NullPointerException on a null result, and that is caught too, so
            // a null from f also gives an empty Optional.
            return Optional.of(f.get());
        } catch (Exception ignore) {
            return Optional.empty();
        }
    }

    /**
     * Measure function runtime nanoseconds
     */
    public static long measure(Block f) {
        long begin = System.nanoTime();
        f.invoke();
        // Only the difference of two nanoTime readings has meaning. The subtraction stays correct
        // even if the counter wraps around.
        return System.nanoTime() - begin;
    }

    public static <T extends AutoCloseable, R> R using(T closeable, Function<T, R> f) {
        try {
            return f.apply(closeable);
        } finally {
            // Closing in finally runs on success and failure alike. Failures from close are
            // swallowed, so they never replace f's result or exception.
            IOUtility.closeQuietly(closeable);
        }
    }

    /**
     * Emulate the `using` block in C#
     */
    public static void using(Lock lock, Block f) {
        // lock() is called before the try, so unlock only ever runs for a lock this call acquired.
        lock.lock();
        try {
            f.invoke();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Emulate the `using` block in C#
     */
    public static void using(Semaphore semaphore, Block f) {
        try {
            // An interrupted acquire propagates as the original InterruptedException, unwrapped.
            // Because the acquire sits outside the try below, no permit is released that was never
            // taken.
            semaphore.acquire();
        } catch (InterruptedException e) {
            throw ExceptionUtility.sneakyThrow(e);
        }
        try {
            f.invoke();
        } finally {
            semaphore.release();
        }
    }
}
