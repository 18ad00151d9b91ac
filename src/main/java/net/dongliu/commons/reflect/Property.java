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

    /**
     * Typed accessors read and write through get and set, unboxing and boxing the value. The value
     * must have the accessor's type.
     */
    default byte getByte(Object obj) throws ReflectionException {
        return (byte) get(obj);
    }

    default void setByte(Object obj, byte value) throws ReflectionException {
        set(obj, value);
    }

    default short getShort(Object obj) throws ReflectionException {
        return (short) get(obj);
    }

    default void setShort(Object obj, short value) throws ReflectionException {
        set(obj, value);
    }

    default int getInt(Object obj) throws ReflectionException {
        return (int) get(obj);
    }

    default void setInt(Object obj, int value) throws ReflectionException {
        set(obj, value);
    }

    default long getLong(Object obj) throws ReflectionException {
        return (long) get(obj);
    }

    default void setLong(Object obj, long value) throws ReflectionException {
        set(obj, value);
    }

    default double getDouble(Object obj) throws ReflectionException {
        return (double) get(obj);
    }

    default void setDouble(Object obj, double value) throws ReflectionException {
        set(obj, value);
    }

    default float getFloat(Object obj) throws ReflectionException {
        return (float) get(obj);
    }

    default void setFloat(Object obj, float value) throws ReflectionException {
        set(obj, value);
    }

    default boolean getBoolean(Object obj) throws ReflectionException {
        return (boolean) get(obj);
    }

    default void setBoolean(Object obj, boolean value) throws ReflectionException {
        set(obj, value);
    }

    default char getChar(Object obj) throws ReflectionException {
        return (char) get(obj);
    }

    default void setChar(Object obj, char value) throws ReflectionException {
        set(obj, value);
    }
}
