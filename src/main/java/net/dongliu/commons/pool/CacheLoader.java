package net.dongliu.commons.pool;

import java.util.function.Function;

/**
 * loading utility
 */
public interface CacheLoader<K, V> {

    /**
     * load the value.
     * If the value exist with given key, return it directly.
     * Otherwise, use the function to create value.
     */
    V load(K key, Function<? super K, ? extends V> function);
}
