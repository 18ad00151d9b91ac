/*
 * Adapts a JavaBeans PropertyDescriptor to Property, reading through its read method and writing
 * through its write method by reflection. canRead and canWrite report whether those methods exist,
 * and get and set depend on them existing. An exception thrown by the getter or setter itself
 * arrives as InvocationTargetException and is wrapped in ReflectionException.
 */
package net.dongliu.commons.reflect;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

import javax.annotation.Nullable;

import net.dongliu.commons.exception.ReflectionException;

/**
 * Property use getter && setter
 *
 */
public class GetterSetterProperty implements Property {
    private final PropertyDescriptor descriptor;

    public GetterSetterProperty(PropertyDescriptor descriptor) {
        this.descriptor = Objects.requireNonNull(descriptor);
    }

    @Override
    public String name() {
        return descriptor.getName();
    }

    @Override
    public Class<?> type() {
        return descriptor.getPropertyType();
    }

    @Override
    public boolean canRead() {
        return descriptor.getReadMethod() != null;
    }

    @Override
    public boolean canWrite() {
        return descriptor.getWriteMethod() != null;
    }

    @Override
    public Object get(Object obj) {
        try {
            // Precondition: canRead() is true, because getReadMethod() returns null when there is
            // no getter.
            return descriptor.getReadMethod().invoke(obj);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new ReflectionException(e);
        }
    }

    @Override
    public void set(Object obj, @Nullable Object value) {
        try {
            // Precondition: canWrite() is true, because getWriteMethod() returns null for a
            // read-only property.
            descriptor.getWriteMethod().invoke(obj, value);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new ReflectionException(e);
        }
    }
}
