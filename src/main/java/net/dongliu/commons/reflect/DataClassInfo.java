/*
 * Builds a per-class map from property name to accessor, combining JavaBeans getter/setter
 * properties with public instance fields. introspect hands the class to a shared cache, with
 * introspectDataClass as the loader that builds the map. Bean properties go in first, so a public
 * field whose name matches a bean property is skipped and the getter/setter accessor wins. The
 * "class" property that every bean gets from getClass is dropped. Callers then use getProperty or
 * properties on the result.
 */
package net.dongliu.commons.reflect;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.dongliu.commons.exception.ReflectionException;
import net.dongliu.commons.pool.WeakCacheLoader;

/**
 * Properties of the data class
 *
 */
public class DataClassInfo {
    private final Map<String, Property> propertyMap;

    public DataClassInfo(Map<String, Property> propertyMap) {
        this.propertyMap = propertyMap;
    }

    @Nullable
    public Property getProperty(String name) {
        // Returns null when neither a bean property nor a public field had this name.
        return propertyMap.get(name);
    }

    /**
     * Get all properties
     */
    @Nonnull
    public Collection<Property> properties() {
        // Backed by a HashMap, so iteration order does not follow declaration order.
        return propertyMap.values();
    }

    private static final WeakCacheLoader<Class<?>, DataClassInfo> cache = WeakCacheLoader.create();

    /**
     * Introspect a class, find out all properties
     */
    @Nonnull
    public static DataClassInfo introspect(Class<?> cls) {
        return cache.load(cls, DataClassInfo::introspectDataClass);
    }

    private static DataClassInfo introspectDataClass(Class<?> cls) {
        // find getter/setters, or public fields
        Map<String, Property> propertyMap = new HashMap<>();

        PropertyDescriptor[] allProperties;
        try {
            // Introspector also reports properties inherited from superclasses, Object included,
            // and its checked failure is rethrown as ReflectionException.
            allProperties = Introspector.getBeanInfo(cls).getPropertyDescriptors();
        } catch (IntrospectionException e) {
            throw new ReflectionException(e);
        }

        for (PropertyDescriptor property : allProperties) {
            String propertyName = property.getName();
            // Object.getClass() makes "class" a read-only property of every bean, so it is skipped
            // here.
            if (propertyName.equals("class")) {
                continue;
            }
            propertyMap.put(propertyName, new GetterSetterProperty(property));
        }

        // scan public instance fields, if no getter/setter exists
        for (Field field : cls.getFields()) {
            // getFields() also returns inherited public fields; static ones are skipped because
            // they are not per-instance state.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String name = field.getName();
            // For example, a public field "name" alongside getName() is left out, and the
            // getter/setter property is kept.
            if (propertyMap.containsKey(name)) {
                continue;
            }
            propertyMap.put(name, new FieldProperty(field));
        }
        return new DataClassInfo(propertyMap);
    }

}
