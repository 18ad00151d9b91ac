package net.dongliu.commons.async;

import static net.dongliu.commons.exception.Exceptions.sneakyThrow;

/**
 * Utility methods for threads
 */
public class ThreadUtility {

    /**
     * Sleep for millis milliseconds. An interrupt propagates as the original InterruptedException,
     * unwrapped.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }
}
