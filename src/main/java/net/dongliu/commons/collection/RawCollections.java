/*
 * Walks a nested structure of lists, maps and arrays with a sequence of keys, one level per key,
 * and returns the value it reaches or null. Both public extract overloads only fix the type of the
 * top-level container and then hand off to the shared walker.
 */
package net.dongliu.commons.collection;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.dongliu.commons.Predicates;

public class RawCollections {
    @Nullable
    public static <T> T extract(List list, Object... keys) {
        return _extract(list, keys);
    }

    @Nullable
    public static <T> T extract(Map map, Object... keys) {
        return _extract(map, keys);
    }

    @Nullable
    @SuppressWarnings({"SuspiciousMethodCalls", "unchecked"})
    public static <T> T _extract(Object container, Object... keys) {
        Predicates.checkNotNull(keys);
        Object value = container;

        // Example: keys ("a", 0) on a map whose "a" entry is a list first take map.get("a"), then
        // element 0 of that list. With no keys the container itself is returned.
        for (Object key : keys) {
            if (value instanceof List) {
                if (!(key instanceof Integer)) {
                    throw new IllegalArgumentException("value is list, but key type is " + key.getClass().getSimpleName());
                }
                value = ((List) value).get((int) key);
            } else if (value instanceof Map) {
                value = ((Map) value).get(key);
            } else if (value.getClass().isArray()) {
                if (!(key instanceof Integer)) {
                    throw new IllegalArgumentException("value is array, but key type is " + key.getClass().getSimpleName());
                }
                value = Array.get(value, (int) key);
            } else {
                throw new IllegalArgumentException("Value with type " + value.getClass().getSimpleName()
                        + " is not a container");
            }
            // A null at any level ends the walk early, so later keys are never applied to null.
            if (value == null) {
                return null;
            }
        }
        return (T) value;
    }
}
