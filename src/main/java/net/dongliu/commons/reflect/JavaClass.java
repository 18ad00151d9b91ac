/*
 * Wraps a Class to query its modifiers, declared members and JavaBean properties, turning each
 * reflected member into the library's wrapper types. The only state is the final class reference,
 * and every listing or lookup call reflects afresh and returns a new object or list. Member
 * lookups go through the getDeclared* methods, so only members declared on the class itself are
 * found, not inherited ones. Property lookups use the Introspector and so also see inherited
 * getters and setters. Missing members raise the checked reflection exceptions through
 * sneakyThrow.
 */
package net.dongliu.commons.reflect;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

import net.dongliu.commons.Cast;

import static java.util.Objects.requireNonNull;
import static net.dongliu.commons.exception.Exceptions.sneakyThrow;

/**
 * Analysis java class, provide some reflect method to get information from it.
 */
@ThreadSafe
public class JavaClass<T> {
    private final Class<T> cls;

    private JavaClass(Class<T> cls) {
        this.cls = requireNonNull(cls);
    }

    @Nonnull
    public static <T> JavaClass<T> of(Class<T> cls) {
        return new JavaClass<>(requireNonNull(cls));
    }

    @Nonnull
    public static <T> JavaClass<T> of(String className) {
        try {
            // Class.forName runs the class's static initialisation and resolves the name through
            // the loader that loaded JavaClass. The name must be the binary one, e.g.
            // "java.util.Map$Entry", not "java.util.Map.Entry".
            return JavaClass.of((Class<T>) Cast.to(Class.forName(requireNonNull(className))));
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }

    }

    public boolean isPrivate() {
        return Modifier.isPrivate(cls.getModifiers());
    }

    public boolean isPublic() {
        return Modifier.isPublic(cls.getModifiers());
    }

    public boolean isProtected() {
        return Modifier.isProtected(cls.getModifiers());
    }

    public boolean isFinal() {
        return Modifier.isFinal(cls.getModifiers());
    }

    public boolean isAbstract() {
        return Modifier.isAbstract(cls.getModifiers());
    }

    /**
     * Get all constructor, including private, protected, package-local and public constructor.
     */
    @Nonnull
    public List<ClassConstructor<T>> getAllConstructors() {
        // Only this class's own constructors are listed, private ones included; inherited
        // constructors do not exist in reflection.
        Constructor<T>[] constructors = Cast.to(cls.getDeclaredConstructors());
        List<ClassConstructor<T>> list = new ArrayList<>(constructors.length);
        for (Constructor<T> constructor : constructors) {
            list.add(new ClassConstructor<>(constructor));
        }
        return list;
    }

    /**
     * Get all fields, including private, protected, package-local and public fields.
     */
    @Nonnull
    public List<InstanceField> getAllFields() {
        List<InstanceField> fields = new ArrayList<>(8);
        Field[] declaredFields = cls.getDeclaredFields();
        for (Field field : declaredFields) {
            // The filter is required, since the InstanceField constructor throws
            // IllegalArgumentException on a static field; static fields go to getAllStaticFields
            // instead.
            if (!Modifier.isStatic(field.getModifiers())) {
                fields.add(new InstanceField(field));
            }
        }
        return fields;
    }

    @Nonnull
    public List<StaticField> getAllStaticFields() {
        List<StaticField> fields = new ArrayList<>(8);
        Field[] declaredFields = cls.getDeclaredFields();
        for (Field field : declaredFields) {
            if (Modifier.isStatic(field.getModifiers())) {
                fields.add(new StaticField(field));
            }
        }
        return fields;
    }


    /**
     * Get all methods, including private, protected, package-local and public methods.
     */
    @Nonnull
    public List<InstanceMethod> getAllMethods() {
        List<InstanceMethod> methods = new ArrayList<>();
        // Static and instance methods come from the same declared-methods array and are split by
        // modifier; inherited methods are not included.
        Method[] declaredMethods = cls.getDeclaredMethods();
        for (Method method : declaredMethods) {
            if (!Modifier.isStatic(method.getModifiers())) {
                methods.add(new InstanceMethod(method));
            }
        }
        return methods;
    }

    @Nonnull
    public List<StaticMethod> getAllStaticMethods() {
        List<StaticMethod> methods = new ArrayList<>();
        Method[] declaredMethods = cls.getDeclaredMethods();
        for (Method method : declaredMethods) {
            if (Modifier.isStatic(method.getModifiers())) {
                methods.add(new StaticMethod(method));
            }
        }
        return methods;
    }


    /**
     * Resolve java bean properties.
     */
    @Nonnull
    public List<GetterSetterProperty> getAllProperties() {
        final BeanInfo beanInfo;
        try {
            beanInfo = Introspector.getBeanInfo(cls);
        } catch (IntrospectionException e) {
            throw sneakyThrow(e);
        }

        final PropertyDescriptor[] pds = beanInfo.getPropertyDescriptors();
        // The capacity leaves room for every descriptor except the "class" entry that is skipped
        // below. Math.max keeps it at zero when there are no descriptors, because a negative
        // capacity would throw.
        final List<GetterSetterProperty> list = new ArrayList<>(Math.max(pds.length - 1, 0));
        for (PropertyDescriptor pd : pds) {
            // Skips the read-only property derived from Object.getClass(), which bean classes
            // inherit.
            if (!"class".equals(pd.getName())) {
                list.add(new GetterSetterProperty(pd));
            }
        }
        return list;
    }

    @Nonnull
    public InstanceMethod getMethod(String name, Class<?>... parameters) {
        final Method method;
        try {
            // Only methods declared on this class match, by exact name and parameter types.
            method = cls.getDeclaredMethod(name, parameters);
        } catch (NoSuchMethodException e) {
            throw sneakyThrow(e);
        }
        return new InstanceMethod(method);
    }

    @Nonnull
    public StaticMethod getStaticMethod(String name, Class<?>... parameters) {
        final Method method;
        try {
            method = cls.getDeclaredMethod(name, parameters);
        } catch (NoSuchMethodException e) {
            throw sneakyThrow(e);
        }
        return new StaticMethod(method);
    }

    @Nonnull
    public ClassConstructor<T> getConstructor(Class<?>... parameters) {
        final Constructor<?> constructor;
        try {
            // Private constructors are found too; with no parameter types this looks up the
            // no-argument constructor.
            constructor = cls.getDeclaredConstructor(parameters);
        } catch (NoSuchMethodException e) {
            throw sneakyThrow(e);
        }
        return new ClassConstructor<>(Cast.to(constructor));
    }

    @Nonnull
    public InstanceField getField(String name) {
        Field field;
        try {
            // If a static field has this name, the InstanceField constructor throws
            // IllegalArgumentException.
            field = cls.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            throw sneakyThrow(e);
        }
        return new InstanceField(field);
    }

    @Nonnull
    public GetterSetterProperty getProperty(String name) {
        final BeanInfo beanInfo;
        try {
            beanInfo = Introspector.getBeanInfo(cls);
        } catch (IntrospectionException e) {
            throw sneakyThrow(e);
        }

        final PropertyDescriptor[] pds = beanInfo.getPropertyDescriptors();
        for (final PropertyDescriptor pd : pds) {
            // Unlike getAllProperties, this does not exclude the "class" property, so
            // getProperty("class") returns it for an ordinary class.
            if (pd.getName().equals(name)) {
                return new GetterSetterProperty(pd);
            }
        }

        // No descriptor matched, so the checked IntrospectionException is raised through
        // sneakyThrow.
        throw sneakyThrow(new IntrospectionException("property with fullName:" + name + " not found"));
    }

    @Nonnull
    public StaticField getStaticField(String name) {
        Field field;
        try {
            field = cls.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            throw sneakyThrow(e);
        }
        return new StaticField(field);
    }

    public String className() {
        // Gives the simple name without the package, e.g. "Entry" for java.util.Map.Entry, where
        // fullName gives "java.util.Map$Entry".
        return this.cls.getSimpleName();
    }

    public String packageName() {
        return this.cls.getPackage().getName();
    }

    public String fullName() {
        return this.cls.getName();
    }

    public Class<T> getCls() {
        return cls;
    }
}
