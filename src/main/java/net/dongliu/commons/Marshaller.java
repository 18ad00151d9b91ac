/*
 * Converts objects to and from Java's built-in serialization format, either through an in-memory
 * byte array or through a caller-supplied stream. The byte-array methods turn IOException into an
 * unchecked ShouldNotHappenException, while the stream methods pass it on. Both readers map
 * ClassNotFoundException to ReflectionException.
 */
package net.dongliu.commons;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import javax.annotation.Nullable;

import net.dongliu.commons.exception.ReflectionException;
import net.dongliu.commons.exception.ShouldNotHappenException;

/**
 * Util class to serialize/deserialize a object.
 */
public class Marshaller {

    public static byte[] marshal(@Nullable Object value) {
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream()) {
            try (ObjectOutputStream oos = new ObjectOutputStream(bytes)) {
                oos.writeObject(value);
                // The flush pushes the object stream's buffered bytes into the array stream, so
                // toByteArray sees the whole encoding rather than a truncated tail.
                oos.flush();
                return bytes.toByteArray();
            }
        } catch (IOException e) {
            // should not happen
            throw new ShouldNotHappenException(e);
        }
    }

    /**
     * Closing the object stream also closes out, so the caller cannot write more to it after this
     * returns.
     */
    public static void marshal(OutputStream out, @Nullable Object value) throws IOException {
        try (ObjectOutputStream oos = new ObjectOutputStream(out)) {
            oos.writeObject(value);
        }
    }

    /**
     * Reads one object back from bytes made by marshal; a marshalled null comes back as null.
     */
    public static Object unmarshal(byte[] bytes) throws ReflectionException {
        try (ByteArrayInputStream in = new ByteArrayInputStream(bytes)) {
            try (ObjectInputStream oos = new ObjectInputStream(in)) {
                return oos.readObject();
            }
        } catch (IOException e) {
            // should not happen
            throw new ShouldNotHappenException(e);
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException means the serialized class is absent from the classpath.
            throw new ReflectionException(e);
        }
    }

    /**
     * The input stream is closed after reading one object, so any later data in it is lost.
     */
    public static Object unmarshal(InputStream input) throws ReflectionException, IOException {
        try (ObjectInputStream oos = new ObjectInputStream(input)) {
            return oos.readObject();
        } catch (ClassNotFoundException e) {
            throw new ReflectionException(e);
        }
    }
}
