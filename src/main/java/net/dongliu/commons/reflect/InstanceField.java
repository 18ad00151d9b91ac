/*
 * Wraps one non-static reflected field as a readable and possibly writable property. A getter
 * method handle is resolved once at construction, and a setter handle only for non-final fields.
 * The handles reach the superclass through getterHandle() and setterHandle(), and write access
 * follows the field's final modifier.
 */
package net.dongliu.commons.reflect;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

import net.dongliu.commons.exception.ReadOnlyPropertyException;

import static java.util.Objects.requireNonNull;
import static net.dongliu.commons.exception.Exceptions.sneakyThrow;

/**
 * Class field, not static field
 */
@Immutable
public class InstanceField extends AbstractProperty implements FieldMixin {
    private final Field field;

    private final MethodHandle getterHandle;

    @Nullable
    private final MethodHandle setterHandle;

    public InstanceField(Field field) {
        requireNonNull(field);
        // Static fields are rejected here; JavaClass wraps them as StaticField instead.
        if (Modifier.isStatic(field.getModifiers())) {
            throw new IllegalArgumentException("Field should not be static");
        }

        this.field = field;
        // Set before the lookups so unreflectGetter and unreflectSetter skip access checks, which
        // lets them handle private fields too.
        field.setAccessible(true);
        this.getterHandle = getGetter(field);
        this.setterHandle = getSetter(field);
    }

    private MethodHandle getGetter(Field field) {
        MethodHandles.Lookup lookup = MethodHandles.lookup();
        try {
            return lookup.unreflectGetter(field);
        } catch (IllegalAccessException e) {
            // A getter lookup failure is reported as an unchecked IllegalArgumentException that
            // carries the cause.
            throw new IllegalArgumentException(e);
        }
    }

    @Nullable
    private MethodHandle getSetter(Field field) {
        MethodHandles.Lookup lookup = MethodHandles.lookup();
        // Final fields get no setter, so the handle stays null and the field is read-only.
        if (!Modifier.isFinal(field.getModifiers())) {
            try {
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

    /**
     * field name
     */
    @Override
    public String name() {
        return field.getName();
    }

    /**
     * data type
     */
    @Override
    public Class<?> type() {
        return field.getType();
    }

    @Override
    protected MethodHandle getterHandle() {
        return getterHandle;
    }


    @Override
    protected MethodHandle setterHandle() {
        // The handle is null only for final fields, so any write to a final field ends here with
        // ReadOnlyPropertyException; canWrite reports the same condition.
        if (setterHandle == null) {
            throw new ReadOnlyPropertyException("Filed can not write");
        }
        return setterHandle;
    }


    @Override
    public boolean canRead() {
        return true;
    }

    @Override
    public boolean canWrite() {
        return !Modifier.isFinal(field.getModifiers());
    }

}
