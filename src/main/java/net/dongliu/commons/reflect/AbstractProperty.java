package net.dongliu.commons.reflect;

import java.lang.invoke.MethodHandle;

import javax.annotation.Nullable;

import static net.dongliu.commons.exception.Exceptions.sneakyThrow;

/**
 * Property read and written through method handles that subclasses provide.
 */
public abstract class AbstractProperty implements Property {

    /**
     * handle taking the owner object and returning the value
     */
    protected abstract MethodHandle getterHandle();

    /**
     * handle taking the owner object and the value. May throw if the property can not be written.
     */
    protected abstract MethodHandle setterHandle();

    @Override
    public Object get(Object obj) {
        try {
            return getterHandle().invoke(obj);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void set(Object obj, @Nullable Object value) {
        try {
            // invoke adapts the value to the field type, unboxing for primitive fields.
            setterHandle().invoke(obj, value);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
}
