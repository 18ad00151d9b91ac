/*
 * Wraps one static field in method handles built once in the constructor, so reads and writes need
 * no target object. The getter handle always exists, while the setter handle exists only for
 * non-final fields, and setter() guards that case. get and set go through invoke, which boxes and
 * unboxes, while the typed accessors use invokeExact and need the field's exact type. Every
 * failure from a handle is rethrown unchanged through sneakyThrow.
 */
package net.dongliu.commons.reflect;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.annotation.Nullable;

import static java.util.Objects.requireNonNull;
import static net.dongliu.commons.exception.Exceptions.sneakyThrow;

/**
 * Class static field
 */
public class StaticField implements StandaloneProperty, FieldMixin {
    /**
     * The field is static and made accessible by the time the constructor finishes.
     */
    private final Field field;

    /**
     * Although marked nullable, it is never null after construction, because getGetter either
     * returns a handle or throws.
     */
    @Nullable
    private final MethodHandle getter;
    /**
     * Null exactly when the field is final, which keeps it consistent with canWrite.
     */
    @Nullable
    private final MethodHandle setter;

    /**
     * Only static fields are accepted. Accessibility is set before the handles are built so
     * private fields can be unreflected.
     */
    public StaticField(Field field) {
        requireNonNull(field);
        // The check runs before setAccessible, so a rejected field keeps its accessibility
        // unchanged.
        if (!Modifier.isStatic(field.getModifiers())) {
            throw new IllegalArgumentException("Field should be static");
        }

        this.field = field;
        field.setAccessible(true);
        this.getter = getGetter(field);
        this.setter = getSetter(field);
    }

    /**
     * An access failure here becomes IllegalArgumentException, while getSetter rethrows the
     * IllegalAccessException itself.
     */
    private MethodHandle getGetter(Field field) {
        MethodHandles.Lookup lookup = MethodHandles.lookup();
        try {
            // For a static field the handle takes no arguments. For example, an int field gives
            // the type ()int.
            return lookup.unreflectGetter(field);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Nullable
    private MethodHandle getSetter(Field field) {
        MethodHandles.Lookup lookup = MethodHandles.lookup();
        // Final static fields get no setter handle, so setter stays null.
        if (!Modifier.isFinal(field.getModifiers())) {
            try {
                // The handle takes just the new value. For example, an int field gives the type
                // (int)void.
                return lookup.unreflectSetter(field);
            } catch (IllegalAccessException e) {
                throw sneakyThrow(e);
            }
        }
        return null;
    }

    @Override
    public Field getField() {
        return field;
    }

    @Override
    public String name() {
        return field.getName();
    }

    @Override
    public Class<?> type() {
        return field.getType();
    }

    public MethodHandle getter() {
        return getter;
    }

    public MethodHandle setter() {
        if (setter == null) {
            // A write to a final field is reported as a checked IllegalAccessException thrown
            // unchecked, unlike InstanceField's ReadOnlyPropertyException.
            throw sneakyThrow(new IllegalAccessException("Filed can not write"));
        }
        return setter;
    }

    @Override
    public boolean canRead() {
        // Reads always work, because a getter handle is built for every accepted field.
        return true;
    }

    @Override
    public boolean canWrite() {
        return !Modifier.isFinal(field.getModifiers());
    }

    @Override
    public Object get() {
        try {
            // invoke boxes a primitive result, so an int field comes back as an Integer.
            return getter().invoke();
        } catch (Throwable throwable) {
            // Any Throwable from the handle is rethrown as is, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void set(Object value) {
        try {
            // invoke adapts the argument to the field type, unboxing for primitive fields; a value
            // of the wrong type fails at the call.
            setter().invoke(value);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public byte getByte() {
        try {
            // The cast fixes the call type as ()byte. A field of any other type, even int, throws
            // WrongMethodTypeException, which is rethrown unchecked.
            return (byte) getter().invokeExact();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void setByte(byte x) {
        try {
            // The call type is (byte)void and must equal the setter's type exactly. A short or int
            // field is rejected, not widened.
            setter().invokeExact(x);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public short getShort() {
        try {
            return (short) getter().invokeExact();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void setShort(short x) {
        try {
            setter().invokeExact(x);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public int getInt() {
        try {
            return (int) getter().invokeExact();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void setInt(int x) {
        try {
            setter().invokeExact(x);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public long getLong() {
        try {
            return (long) getter().invokeExact();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void setLong(long x) {
        // For a final field, setter() throws inside this try, and the catch rethrows that same
        // IllegalAccessException unchanged.
        try {
            setter().invokeExact(x);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public double getDouble() {
        try {
            return (double) getter().invokeExact();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void setDouble(double x) {
        try {
            setter().invokeExact(x);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public float getFloat() {
        try {
            return (float) getter().invokeExact();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void setFloat(float x) {
        try {
            setter().invokeExact(x);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean getBoolean() {
        try {
            // The exact call type is ()boolean, so a field declared as the Boolean wrapper type is
            // rejected here; get() must be used for it.
            return (boolean) getter().invokeExact();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void setBoolean(boolean x) {
        try {
            setter().invokeExact(x);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public char getChar() {
        try {
            return (char) getter().invokeExact();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void setChar(char x) {
        try {
            setter().invokeExact(x);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

}
