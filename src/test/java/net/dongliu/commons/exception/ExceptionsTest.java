/*
 * Checks how Exceptions turns throwables into unchecked ones, that sneakyThrow lets a checked
 * exception out unwrapped, and that toString gives a stack trace.
 */
package net.dongliu.commons.exception;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ExceptionsTest {

    @Test
    void uncheckReturnsRuntimeAndThrowsOthersWrapped() {
        IllegalStateException runtime = new IllegalStateException();
        // A RuntimeException is returned as is rather than thrown or wrapped.
        assertSame(runtime, Exceptions.uncheck(runtime));

        // Checked exceptions are thrown by uncheck itself, wrapped by kind: IOException in
        // UncheckedIOException, ClassNotFoundException and IntrospectionException in
        // ReflectionException.
        IOException io = new IOException();
        assertSame(io, assertThrows(UncheckedIOException.class, () -> Exceptions.uncheck(io)).getCause());
        ClassNotFoundException reflective = new ClassNotFoundException();
        assertSame(reflective, assertThrows(ReflectionException.class, () -> Exceptions.uncheck(reflective)).getCause());
        IntrospectionException introspection = new IntrospectionException("x");
        assertSame(introspection,
                assertThrows(ReflectionException.class, () -> Exceptions.uncheck(introspection)).getCause());
        Exception other = new Exception();
        RuntimeException wrapped = assertThrows(RuntimeException.class, () -> Exceptions.uncheck(other));
        // Exact class check: any other checked exception gets a plain RuntimeException, not a
        // subclass of it.
        assertEquals(RuntimeException.class, wrapped.getClass());
        assertSame(other, wrapped.getCause());
    }

    @Test
    void sneakyThrowLetsCheckedExceptionOutUnwrapped() {
        IOException io = new IOException();
        assertSame(io, assertThrows(IOException.class, () -> {
            // The same IOException instance must arrive with its own type; the ExceptionUtility
            // form below must behave the same.
            throw Exceptions.sneakyThrow(io);
        }));
        assertSame(io, assertThrows(IOException.class, () -> {
            throw ExceptionUtility.sneakyThrow(io);
        }));
    }

    @Test
    void toStringGivesStackTrace() {
        String text = Exceptions.toString(new IllegalStateException("boom"));
        // The text starts with the exception's class and message and includes stack frames from
        // this test class.
        assertTrue(text.startsWith("java.lang.IllegalStateException: boom"));
        assertTrue(text.contains("at " + ExceptionsTest.class.getName()));
    }
}
