/*
 * Checks that RawCollections.extract walks nested maps, lists and arrays by a path of keys and
 * indexes, and when it rejects a path.
 */
package net.dongliu.commons.collection;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

class RawCollectionsTest {

    @Test
    void extractWalksMapListAndArray() {
        Map<String, Object> map = new HashMap<>();
        map.put("list", Arrays.asList("x", new int[]{5, 6}));
        List<Object> list = Collections.singletonList(map);
        // Path trace: index 0 gives the map, key "list" gives the list, index 1 gives the int
        // array, and index 1 of that array gives 6.
        assertEquals((Object) 6, RawCollections.extract(list, 0, "list", 1, 1));
        // A missing map key yields null, even with path steps left after it.
        assertNull(RawCollections.extract(map, "missing", 0));
    }

    @Test
    void wrongKeysThrow() {
        // A string key on a list, a string key on an array and an int index on a string each throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> RawCollections.extract(Arrays.asList(1), "a"));
        Map<String, int[]> array = Collections.singletonMap("a", new int[1]);
        assertThrows(IllegalArgumentException.class, () -> RawCollections.extract(array, "a", "b"));
        Map<String, String> text = Collections.singletonMap("a", "text");
        assertThrows(IllegalArgumentException.class, () -> RawCollections.extract(text, "a", 0));
    }
}
