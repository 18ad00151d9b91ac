/*
 * Keeps up to a fixed number of idle objects in a bounded queue so they can be reused. accquire
 * takes an idle object or builds a new one from the supplier, and release checks, resets and
 * requeues it. Objects beyond the capacity are simply not kept.
 */
package net.dongliu.commons.pool;

import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

/**
 * Help to reuse some not hard to create object.
 */
public class ObjectPool<T> {
    private final ArrayBlockingQueue<T> blockingQueue;
    private final Supplier<T> supplier;
    private final Consumer<T> resetter;
    private final Predicate<T> checker;
    private final int capacity;

    public ObjectPool(int capacity, Supplier<T> supplier,
                      Consumer<T> resetter, Predicate<T> checker) {
        this.capacity = capacity;
        // ArrayBlockingQueue rejects a capacity below one, so the pool needs a positive capacity.
        this.blockingQueue = new ArrayBlockingQueue<>(capacity);
        this.supplier = Objects.requireNonNull(supplier);
        this.resetter = Objects.requireNonNull(resetter);
        this.checker = Objects.requireNonNull(checker);
    }

    /**
     * get an object.
     */
    @Nonnull
    public T accquire() {
        // poll does not wait: an empty pool yields null here, and a fresh object is built instead.
        T value = this.blockingQueue.poll();
        if (value != null) {
            return value;
        }
        return this.createNewValue();
    }

    private T createNewValue() {
        return Objects.requireNonNull(this.supplier.get());
    }

    /**
     * return the object to pool.
     */
    public boolean release(T value) {
        Objects.requireNonNull(value);

        // An object that fails the checker is neither reset nor kept.
        if (!this.checker.test(value)) {
            return false;
        }

        resetter.accept(value);
        // offer returns false without blocking when the queue is full, and the reset object is
        // then not pooled.
        return blockingQueue.offer(value);
    }

    public int getCapacity() {
        return this.capacity;
    }

    public int getSize() {
        return this.blockingQueue.size();
    }
}
