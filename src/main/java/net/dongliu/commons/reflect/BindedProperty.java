/*
 * Fixes a property to one target object so it can be read and written like a standalone value;
 * every accessor, including the typed primitive getters and setters, forwards to the wrapped
 * Property with the stored instance as the target.
 */
package net.dongliu.commons.reflect;

import java.util.Objects;

import javax.annotation.concurrent.Immutable;

@Immutable
public class BindedProperty implements StandaloneProperty {
    /**
     * Checked non-null at construction, so a missing target fails at once rather than on first
     * access; property is not checked, and a null one fails only when an accessor is called.
     */
    private final Object instance;
    private final Property property;

    public BindedProperty(Object instance, Property property) {
        this.instance = Objects.requireNonNull(instance);
        this.property = property;
    }

    @Override
    public String name() {
        return property.name();
    }

    @Override
    public Class<?> type() {
        return property.type();
    }

    @Override
    public boolean canRead() {
        return property.canRead();
    }

    @Override
    public boolean canWrite() {
        return property.canWrite();
    }

    /**
     * Returns the value as an Object; the typed getters below call the matching Property method
     * instead, so reading a primitive goes through Property's own typed path.
     */
    @Override
    public Object get() {
        return property.get(instance);
    }

    @Override
    public void set(Object value) {
        // Whether a write is allowed is left to Property; canWrite is only reported, not checked
        // here.
        property.set(instance, value);
    }

    @Override
    public byte getByte() {
        return property.getByte(instance);
    }

    @Override
    public void setByte(byte value) {
        property.setByte(instance, value);
    }

    @Override
    public short getShort() {
        return property.getShort(instance);
    }

    @Override
    public void setShort(short value) {
        property.setShort(instance, value);
    }

    @Override
    public int getInt() {
        return property.getInt(instance);
    }

    @Override
    public void setInt(int value) {
        property.setInt(instance, value);
    }

    @Override
    public long getLong() {
        return property.getLong(instance);
    }

    @Override
    public void setLong(long value) {
        property.setLong(instance, value);
    }

    @Override
    public double getDouble() {
        return property.getDouble(instance);
    }

    @Override
    public void setDouble(double value) {
        property.setDouble(instance, value);
    }

    @Override
    public float getFloat() {
        return property.getFloat(instance);
    }

    @Override
    public void setFloat(float value) {
        property.setFloat(instance, value);
    }

    @Override
    public boolean getBoolean() {
        return property.getBoolean(instance);
    }

    @Override
    public void setBoolean(boolean value) {
        property.setBoolean(instance, value);
    }

    @Override
    public char getChar() {
        return property.getChar(instance);
    }

    @Override
    public void setChar(char value) {
        property.setChar(instance, value);
    }
}
