package net.dongliu.commons.reflect;

import javax.annotation.Nullable;

import net.dongliu.commons.exception.ReflectionException;

/**
 * This is a common view over bean getter and setter pairs and public fields. Implementations
 * report reflective failures as the unchecked ReflectionException.
 */
public interface Property {
    /**
     * @throws ReflectionException if fail to load property info
     */
    String name() throws ReflectionException;

    /**
     * @throws ReflectionException if fail to load property info
     */
    Class<?> type() throws ReflectionException;


    /**
     * @throws ReflectionException if fail to load property info
     */
    boolean canRead() throws ReflectionException;

    /**
     * @throws ReflectionException if fail to load property info
     */
    boolean canWrite() throws ReflectionException;

    /**
     * @throws ReflectionException if error occurs when read property for the object
     */
    Object get(Object obj) throws ReflectionException;

    /**
     * @throws ReflectionException if error occurs when set property for the object
     */
    void set(Object obj, @Nullable Object value) throws ReflectionException;
}
