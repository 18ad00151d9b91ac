/*
 * Converts checked exceptions into unchecked ones, either by wrapping them in a matching runtime
 * type or by rethrowing them unchanged without compiler checks, and renders a throwable's stack
 * trace as a string.
 */
package net.dongliu.commons.exception;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UncheckedIOException;

public class Exceptions {

    /**
     * uncheck the exception, if it is a checked exception, then throw an UncheckedIOException, ReflectionException or RuntimeException
     */
    public static RuntimeException uncheck(Exception e) {
        // Only a RuntimeException is returned; every other input is thrown from inside this
        // method, so callers can write throw uncheck(e) to end a code path.
        if (e instanceof RuntimeException) {
            return (RuntimeException) e;
        } else if (e instanceof IOException) {
            throw new UncheckedIOException((IOException) e);
        } else if (e instanceof ReflectiveOperationException) {
            throw new ReflectionException((ReflectiveOperationException) e);
        } else if (e instanceof IntrospectionException) {
            throw new ReflectionException((IntrospectionException) e);
        } else {
            throw new RuntimeException(e);
        }
    }

    /**
     * Hack to ignore checked exception
     */
    public static RuntimeException sneakyThrow(Throwable throwable) {
        // T is inferred as RuntimeException here and the cast is erased, so the original checked
        // throwable propagates as is; the return null is never reached.
        Exceptions.magicThrow(throwable);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void magicThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static String toString(Throwable t) {
        try (StringWriter sw = new StringWriter();
             PrintWriter pw = new PrintWriter(sw)) {
            t.printStackTrace(pw);
            return sw.toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
