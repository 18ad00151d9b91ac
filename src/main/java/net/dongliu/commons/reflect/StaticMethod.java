package net.dongliu.commons.reflect;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

import static java.util.Objects.requireNonNull;
import static net.dongliu.commons.exception.Exceptions.sneakyThrow;

/**
 * Class static method
 */
public class StaticMethod {
    private final Method method;
    private final MethodHandle methodHandle;

    public StaticMethod(Method method) {
        this.method = requireNonNull(method);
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

    public MethodHandle methodHandle() {
        return methodHandle;
    }

    /**
     * Call the method and return its result, null for a void method. An exception thrown by the
     * method leaves as it is.
     */
    public Object call(Object... args) {
        try {
            return methodHandle.invokeWithArguments(args);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void run(Object... args) {
        call(args);
    }
}
