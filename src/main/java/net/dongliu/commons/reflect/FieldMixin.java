package net.dongliu.commons.reflect;

import java.lang.reflect.Field;

/**
 * Property backed by a java field.
 */
public interface FieldMixin {
    /**
     * the underlying field
     */
    Field getField();
}
