/*
 * Wraps a reflective constructor in a method handle, private constructors included. The handle is
 * built once when the wrapper is created, and each newInstance call spreads its argument array
 * into it.
 */
package net.dongliu.commons.reflect;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;

import static java.util.Objects.requireNonNull;
import static net.dongliu.commons.exception.Exceptions.sneakyThrow;

/**
 * Class constructor, including private ones
 */
public class ClassConstructor<T> {
    private final MethodHandle methodHandle;

    public ClassConstructor(Constructor<T> constructor) {
        requireNonNull(constructor);
        // Access is opened before unreflecting; otherwise the lookup would reject a constructor
        // that this class cannot see, such as a private one.
        constructor.setAccessible(true);
        try {
            this.methodHandle = MethodHandles.lookup().unreflectConstructor(constructor);
        } catch (IllegalAccessException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Create a new instance. An exception thrown by the constructor leaves as it is.
     */
    @SuppressWarnings("unchecked")
    public T newInstance(Object... args) {
        try {
            // invokeWithArguments passes args positionally and adapts them to the parameter types;
            // a wrong count or type fails here and is rethrown unchanged.
            return (T) methodHandle.invokeWithArguments(args);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
}
