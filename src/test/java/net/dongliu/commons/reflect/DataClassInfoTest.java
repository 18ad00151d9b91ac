/*
 * Verifies how DataClassInfo collects properties from Sample and how BindedProperty ties a field
 * or property to one instance. Introspection is expected to return one shared result per class and
 * to skip static fields, private fields without accessors, and the getClass-derived "class". It is
 * also expected to prefer a getter/setter pair over a public field of the same name.
 */
package net.dongliu.commons.reflect;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DataClassInfoTest {

    @Test
    void introspectFindsGetterSetterPairsAndPublicFields() {
        DataClassInfo info = DataClassInfo.introspect(Sample.class);
        // The second call returns the identical instance, not merely an equal one.
        assertSame(info, DataClassInfo.introspect(Sample.class));
        assertNull(info.getProperty("class"));
        assertNull(info.getProperty("secret"));
        assertNull(info.getProperty("counter"));
        assertNull(info.getProperty("CONSTANT"));

        Sample s = new Sample();
        Property label = info.getProperty("label");
        assertTrue(label instanceof GetterSetterProperty);
        label.set(s, "new");
        // Sample.getLabel prefixes "getter ", so this value shows that the read went through the
        // getter rather than the public label field.
        assertEquals("getter new", label.get(s));

        Property total = info.getProperty("total");
        assertTrue(total instanceof FieldProperty);
        assertEquals(long.class, total.type());
        total.set(s, 7L);
        assertEquals(7L, total.get(s));

        assertTrue(info.getProperty("title").canRead());
        assertFalse(info.getProperty("title").canWrite());
        // size is a public final field and title has only a getter, so both are expected to be
        // read-only, while name has a setter.
        assertFalse(info.getProperty("size").canWrite());
        assertTrue(info.getProperty("name").canWrite());
    }

    @Test
    void bindedPropertyReadsAndWritesItsInstance() {
        Sample s = new Sample();
        InstanceField field = JavaClass.of(Sample.class).getField("secret");
        BindedProperty secret = new BindedProperty(s, field);
        assertEquals("secret", secret.name());
        assertEquals(int.class, secret.type());
        assertTrue(secret.canRead() && secret.canWrite());
        secret.setInt(4);
        assertEquals(4, secret.get());
        secret.set(5);
        assertEquals(5, secret.getInt());

        // BindedProperty also accepts a Property from DataClassInfo, and setLong must write
        // through to the instance's public total field.
        BindedProperty total = new BindedProperty(s, DataClassInfo.introspect(Sample.class).getProperty("total"));
        total.setLong(8);
        assertEquals(8L, s.total);
        assertEquals(8L, total.getLong());
        assertFalse(new BindedProperty(s, DataClassInfo.introspect(Sample.class).getProperty("size")).canWrite());

        assertThrows(NullPointerException.class, () -> new BindedProperty(null, field));
    }
}
