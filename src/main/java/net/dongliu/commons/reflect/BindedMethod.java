/*
 * Pairs a receiver object with an InstanceMethod so the method can be called without passing the
 * receiver; each call forwards the stored instance as the target.
 */
package net.dongliu.commons.reflect;

import java.lang.invoke.MethodHandle;

public class BindedMethod {
    private final Object instance;
    private final InstanceMethod instanceMethod;

    public BindedMethod(Object instance, InstanceMethod instanceMethod) {
        this.instance = instance;
        this.instanceMethod = instanceMethod;
    }

    public String name() {
        return instanceMethod.name();
    }

    public MethodHandle methodHandle() {
        return instanceMethod.methodHandle();
    }

    public Object call(Object... args) {
        return instanceMethod.call(instance, args);
    }

    public void run(Object... args) {
        instanceMethod.run(instance, args);
    }

    /**
     * With no arguments, Java picks these overloads over the varargs ones.
     */
    public Object call() {
        return instanceMethod.call(instance);
    }

    public void run() {
        instanceMethod.run(instance);
    }
}
