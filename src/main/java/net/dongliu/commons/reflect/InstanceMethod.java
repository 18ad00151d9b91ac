package net.dongliu.commons.reflect;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

import static java.util.Objects.requireNonNull;
import static net.dongliu.commons.exception.Exceptions.sneakyThrow;

/**
 * Class method, called on an instance
 */
public class InstanceMethod {
    private final Method method;
    private final MethodHandle methodHandle;

    public InstanceMethod(Method method) {
        this.method = requireNonNull(method);
        // Accessibility is set before the handle is built so that private methods can be
        // unreflected.
        method.setAccessible(true);
        try {
            this.methodHandle = MethodHandles.lookup().unreflect(method);
        } catch (IllegalAccessException e) {
            throw sneakyThrow(e);
        }
    }

    public String name() {
        return method.getName();
    }

    /**
     * The handle takes the instance as its first argument.
     */
    public MethodHandle methodHandle() {
        return methodHandle;
    }

    /**
     * Call the method on instance and return its result, null for a void method. An exception
     * thrown by the method leaves as it is.
     */
    public Object call(Object instance, Object... args) {
        try {
            return methodHandle.bindTo(instance).invokeWithArguments(args);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void run(Object instance, Object... args) {
        call(instance, args);
    }

    public Object call(Object instance) {
        try {
            return methodHandle.invoke(instance);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void run(Object instance) {
        call(instance);
    }
}
