/*
 * Reads and writes a property through a public instance field using reflection. The Field is held
 * softly and its declaring class weakly. field() returns the cached Field, or, once it has been
 * cleared, looks it up again by name on the declaring class, makes it accessible and caches it
 * again. type, canWrite, get and set all go through field(), so each of them fails once the
 * declaring class itself has been collected.
 */
package net.dongliu.commons.reflect;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.annotation.Nullable;

import net.dongliu.commons.exception.ReflectionException;

/**
 * Property use public field and field write
 *
 */
public class FieldProperty implements Property {

    /**
     * Soft reference to the field; reloaded from the declaring class when cleared by GC
     */
    private volatile SoftReference<Field> fieldRef;

    /**
     * weak reference to the declaring class, so the class is not kept alive by this property
     */
    private final WeakReference<Class> classRef;

    /**
     * store property name
     */
    private final String name;

    public FieldProperty(Field field) {
        field.setAccessible(true);
        this.fieldRef = new SoftReference<>(field);
        this.name = field.getName();
        this.classRef = new WeakReference<>(field.getDeclaringClass());
    }

    private Field field() {
        Field field = fieldRef.get();
        if (field != null) {
            return field;
        }
        Class cls = classRef.get();
        // The class was collected, so the field cannot be looked up again; this throws a plain
        // RuntimeException rather than ReflectionException.
        if (cls == null) {
            throw new RuntimeException("cannot get class ");
        }
        try {
            // getField only finds public fields, including inherited ones, matching how
            // DataClassInfo found them.
            field = cls.getField(name);
        } catch (NoSuchFieldException e) {
            throw new ReflectionException(e);
        }
        field.setAccessible(true);
        // fieldRef is volatile so other threads see the new reference; if two threads race here,
        // each just does its own lookup.
        this.fieldRef = new SoftReference<>(field);
        return field;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public Class<?> type() {
        return field().getType();
    }

    @Override
    public boolean canRead() {
        return true;
    }

    @Override
    public boolean canWrite() {
        // Final fields are reported as not writable.
        return !Modifier.isFinal(field().getModifiers());
    }

    @Override
    public Object get(Object obj) {
        try {
            return field().get(obj);
        } catch (IllegalAccessException e) {
            throw new ReflectionException(e);
        }
    }

    @Override
    public void set(Object obj, @Nullable Object value) {
        try {
            field().set(obj, value);
        } catch (IllegalAccessException e) {
            throw new ReflectionException(e);
        }
    }
}
