/*
 * Caches values per key in two tiers: a per-thread HashMap read without locking, backed by a
 * shared map filled from the predefined entries or by the loader function. A miss in the thread's
 * map consults the shared map, then copies the result into the thread's map, so later loads of
 * that key by the same thread skip the shared map.
 */
package net.dongliu.commons.pool;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Load object. first try to load from thread local, then map.
 */
public class ThreadLocalCacheLoader<K, V> implements CacheLoader<K, V> {
    private final Map<K, V> map = new ConcurrentHashMap<>();
    private ThreadLocal<Map<K, V>> local = ThreadLocal.withInitial(HashMap::new);

    private ThreadLocalCacheLoader() {
        local.set(new HashMap<>());
    }

    public static <K, V> ThreadLocalCacheLoader<K, V> create(Map<K, V> preDefs) {
        ThreadLocalCacheLoader<K, V> loader = new ThreadLocalCacheLoader<>();
        for (Map.Entry<? extends K, ? extends V> preDef : preDefs.entrySet()) {
            loader.map.put(Objects.requireNonNull(preDef.getKey()), Objects.requireNonNull(preDef.getValue()));
        }
        return loader;
    }

    @Override
    public V load(K key, Function<? super K, ? extends V> function) {
        Objects.requireNonNull(key);
        Objects.requireNonNull(function);

        V value = this.local.get().get(key);
        if (value != null) {
            return value;
        }
        synchronized (this.map) {
            // computeIfAbsent stores nothing when the function returns null, which leaves null to
            // reach the check below.
            value = this.map.computeIfAbsent(key, function);
        }
        if (value == null) {
            throw new NullPointerException("Value create for key: {" + key + "} is null");
        }
        this.local.get().put(key, value);
        return value;
    }
}
