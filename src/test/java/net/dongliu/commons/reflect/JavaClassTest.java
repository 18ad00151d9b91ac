/*
 * Exercises JavaClass against Sample: class lookup and modifiers, constructors, instance and
 * static fields, instance and static methods, BindedMethod, and getter/setter properties. Each
 * lookup by name is paired with a check of the exception raised for a wrong name or kind. The
 * getAll listings are compared as name sets, so order is not tested, and they must hold only what
 * Sample declares, with nothing from Object.
 */
package net.dongliu.commons.reflect;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.dongliu.commons.exception.ReadOnlyPropertyException;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class JavaClassTest {
    private final JavaClass<Sample> sample = JavaClass.of(Sample.class);

    /**
     * Collects the names from a listing into a set, so comparisons ignore order and duplicates.
     */
    private static <T> Set<String> names(List<T> list, Function<T, String> name) {
        return list.stream().map(name).collect(Collectors.toSet());
    }

    private static Set<String> setOf(String... names) {
        return new HashSet<>(Arrays.asList(names));
    }

    @Test
    void ofClassAndNameWithModifiersAndNames() {
        assertSame(Sample.class, JavaClass.of(Sample.class.getName()).getCls());
        // Lookup by name throws the checked ClassNotFoundException for an unknown class.
        assertThrows(ClassNotFoundException.class, () -> JavaClass.of("no.such.Type"));

        assertTrue(sample.isPublic());
        assertFalse(sample.isFinal() || sample.isAbstract() || sample.isPrivate() || sample.isProtected());
        assertTrue(JavaClass.of(String.class).isFinal());
        assertTrue(JavaClass.of(AbstractProperty.class).isAbstract());
        assertEquals("Sample", sample.className());
        assertEquals("net.dongliu.commons.reflect", sample.packageName());
        assertEquals("net.dongliu.commons.reflect.Sample", sample.fullName());
    }

    @Test
    void constructorsMakeInstances() {
        // The String constructor of Sample is private, so getConstructor is expected to reach
        // non-public constructors.
        assertEquals("made", sample.getConstructor(String.class).newInstance("made").getName());
        assertEquals("none", sample.getConstructor().newInstance().getName());
        assertEquals(2, sample.getAllConstructors().size());
        assertThrows(NoSuchMethodException.class, () -> sample.getConstructor(int.class));
    }

    @Test
    void instanceFields() {
        Sample s = new Sample();
        InstanceField secret = sample.getField("secret");
        assertEquals(1, secret.get(s));
        // set takes a boxed value and setInt a primitive, and both reach the same private int.
        secret.set(s, 2);
        assertEquals(2, secret.getInt(s));
        secret.setInt(s, 3);
        assertEquals(3, secret.get(s));

        InstanceField fixed = sample.getField("fixed");
        assertEquals("fixed", fixed.get(s));
        assertFalse(fixed.canWrite());
        // fixed is a private final field, so the write is refused with ReadOnlyPropertyException.
        assertThrows(ReadOnlyPropertyException.class, () -> fixed.set(s, "x"));
        // counter is static, so looking it up as an instance field is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> sample.getField("counter"));
        // The instance listing covers private, final and public fields but leaves out the two
        // static ones.
        assertEquals(setOf("secret", "fixed", "label", "total", "size", "name"),
                names(sample.getAllFields(), InstanceField::name));
    }

    @Test
    void staticFields() {
        // This writes the real static Sample.counter, which stays changed for any later code in
        // the same JVM.
        StaticField counter = sample.getStaticField("counter");
        counter.setInt(5);
        assertEquals(5, Sample.counter);
        counter.set(6);
        assertEquals(6, counter.getInt());
        assertEquals(6, counter.get());

        StaticField constant = sample.getStaticField("CONSTANT");
        assertFalse(constant.canWrite());
        // Unlike the instance case, writing a static final field is expected to fail with
        // IllegalAccessException.
        assertThrows(IllegalAccessException.class, () -> constant.set("x"));
        assertThrows(IllegalArgumentException.class, () -> sample.getStaticField("secret"));
        assertEquals(setOf("counter", "CONSTANT"), names(sample.getAllStaticFields(), StaticField::name));
    }

    @Test
    void methods() {
        Sample s = new Sample();
        assertEquals("hi bob from none", sample.getMethod("greet", String.class).call(s, "bob"));
        // twice is private, so getMethod must also find non-public methods, and call returns the
        // boxed result, 8 for 4.
        assertEquals(8, sample.getMethod("twice", int.class).call(s, 4));
        assertEquals(7, sample.getStaticMethod("add", int.class, int.class).call(3, 4));
        // An exception thrown by the invoked method reaches the caller as the original IOException
        // with its message, not wrapped.
        assertEquals("fail", assertThrows(IOException.class, () -> sample.getMethod("fail").run(s)).getMessage());

        assertEquals(setOf("getName", "setName", "getLabel", "setLabel", "getTitle", "greet", "twice", "fail"),
                names(sample.getAllMethods(), InstanceMethod::name));
        assertEquals(setOf("add"), names(sample.getAllStaticMethods(), StaticMethod::name));
    }

    @Test
    void bindedMethodUsesItsInstance() {
        Sample s = new Sample();
        new BindedMethod(s, sample.getMethod("setName", String.class)).run("ann");
        assertEquals("ann", s.getName());
        assertEquals("hi bob from ann", new BindedMethod(s, sample.getMethod("greet", String.class)).call("bob"));
        assertEquals("ann", new BindedMethod(s, sample.getMethod("getName")).call());
        assertThrows(IOException.class, new BindedMethod(s, sample.getMethod("fail"))::run);
    }

    @Test
    void properties() {
        // Only accessor-based properties are listed, so the public fields total and size are
        // absent and the read-only title is present.
        assertEquals(setOf("name", "label", "title"), names(sample.getAllProperties(), GetterSetterProperty::name));
        GetterSetterProperty name = sample.getProperty("name");
        Sample s = new Sample();
        name.set(s, "x");
        assertEquals("x", name.get(s));
        // An unknown property name raises the checked IntrospectionException from java.beans.
        assertThrows(IntrospectionException.class, () -> sample.getProperty("missing"));
    }
}
