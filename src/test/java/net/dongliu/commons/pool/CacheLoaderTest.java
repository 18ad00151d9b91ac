/*
 * Runs one shared check against both CacheLoader implementations, each seeded with a single
 * predefined entry. The check confirms that a seeded key bypasses the loader function, that eight
 * concurrent requests for one key compute it once and all see the same value, and that a loader
 * function returning null causes NullPointerException.
 */
package net.dongliu.commons.pool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import net.dongliu.commons.async.ThreadUtility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class CacheLoaderTest {

    @Test
    void threadLocalCacheLoader() throws Exception {
        check(ThreadLocalCacheLoader.create(Collections.singletonMap("pre", "predefined")));
    }

    @Test
    void weakCacheLoader() throws Exception {
        check(WeakCacheLoader.create(Collections.singletonMap("pre", "predefined")));
    }

    private static void check(CacheLoader<String, String> loader) throws Exception {
        assertEquals("predefined", loader.load("pre", k -> "loaded"));

        AtomicInteger runs = new AtomicInteger();
        ExecutorService threads = Executors.newFixedThreadPool(4);
        List<Future<String>> results = new ArrayList<>();
        // Eight tasks on four threads, with a 20 ms sleep inside the loader function, keep several
        // requests for "key" in flight while the first computation is still running.
        for (int i = 0; i < 8; i++) {
            results.add(threads.submit(() -> loader.load("key", k -> {
                runs.incrementAndGet();
                ThreadUtility.sleep(20);
                return k + "!";
            })));
        }
        for (Future<String> result : results) {
            assertEquals("key!", result.get());
        }
        threads.shutdown();
        assertEquals(1, runs.get());
        assertEquals("key!", loader.load("key", k -> "again"));

        assertThrows(NullPointerException.class, () -> loader.load("none", k -> null));
    }
}
