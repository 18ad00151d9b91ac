package net.dongliu.commons.function;

/**
 * Supplier which may throw a checked exception.
 */
@FunctionalInterface
public interface ESupplier<T> {
    T get() throws Exception;
}
