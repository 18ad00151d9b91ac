/*
 * Exercises ObjectPool with a one-slot pool of StringBuilders that are cleared on release and
 * accepted only when their capacity is under 1000. JUnit creates a fresh test instance, and so a
 * fresh pool, for each test method.
 */
package net.dongliu.commons.pool;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ObjectPoolTest {
    private final ObjectPool<StringBuilder> pool = new ObjectPool<>(1, StringBuilder::new,
            sb -> sb.setLength(0), sb -> sb.capacity() < 1000);

    @Test
    void releasedObjectIsResetAndHandedOutAgain() {
        StringBuilder sb = pool.accquire().append("used");
        assertTrue(pool.release(sb));
        assertSame(sb, pool.accquire());
        assertEquals("", sb.toString());
    }

    @Test
    void checkerAndFullPoolRefuse() {
        StringBuilder big = new StringBuilder(2000).append("kept");
        // Capacity 2000 fails the checker, so release returns false and the builder is left
        // unreset, still holding "kept".
        assertFalse(pool.release(big));
        assertEquals("kept", big.toString());
        assertTrue(pool.release(new StringBuilder()));
        assertFalse(pool.release(new StringBuilder()));
        assertEquals(1, pool.getSize());
    }
}
