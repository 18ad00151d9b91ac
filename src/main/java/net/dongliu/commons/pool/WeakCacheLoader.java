/*
 * Loads values through three lookups: a fixed predefined map, then a weak-keyed map under a read
 * lock, then the loader function under the write lock. Entries made by the function live only in
 * the weak map and can vanish once their keys are no longer strongly reachable elsewhere.
 */
package net.dongliu.commons.pool;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Function;

/**
 * use a weak-keyed map to store the values.
 */
public class WeakCacheLoader<K, V> implements CacheLoader<K, V> {
    private final Map<K, V> map;
    private final WeakHashMap<K, V> weakMap;
    private final ReadWriteLock lock;

    private WeakCacheLoader(Map<K, V> map, WeakHashMap<K, V> weakMap) {
        this.map = map;
        this.weakMap = weakMap;
        this.lock = new ReentrantReadWriteLock();
    }

    public static <K, V> WeakCacheLoader<K, V> create() {
        return new WeakCacheLoader<>(Collections.emptyMap(), new WeakHashMap<>());
    }

    public static <K, V> WeakCacheLoader<K, V> create(Map<K, V> preDefs) {
        return new WeakCacheLoader<>(preDefs, new WeakHashMap<>());
    }

    @Override
    public V load(K key, Function<? super K, ? extends V> function) {
        Objects.requireNonNull(key);

        // Read without the lock; with create() this map is empty, so every lookup falls through to
        // the weak map.
        V value = this.map.get(key);
        if (value != null) {
            return value;
        }

        this.lock.readLock().lock();
        try {
            value = this.weakMap.get(key);
        } finally {
            this.lock.readLock().unlock();
        }
        if (value != null) {
            return value;
        }

        this.lock.writeLock().lock();
        try {
            // Checked again because another thread may have stored this key between the release of
            // the read lock and the taking of the write lock, so the function is not called twice
            // for it.
            value = this.weakMap.get(key);
            if (value != null) {
                return value;
            }

            value = function.apply(key);
            Objects.requireNonNull(value);
            this.weakMap.put(key, value);
            return value;
        } finally {
            this.lock.writeLock().unlock();
        }
    }
}
