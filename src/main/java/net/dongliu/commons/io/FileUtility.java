/*
 * Reads whole files into memory and writes or appends byte and string data, rethrowing each
 * IOException as UncheckedIOException so callers need no throws clause. Reads hand a freshly
 * opened FileInputStream to IOUtility, which closes it. Writes open a FileOutputStream in
 * try-with-resources, and the append variants pass true so data goes after existing content. No
 * state is shared between methods.
 */
package net.dongliu.commons.io;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class FileUtility {

    /**
     * Read file as bytes
     */
    public static byte[] toBytes(File file) {
        try {
            // IOUtility.toBytes closes the stream and turns its own read errors into
            // UncheckedIOException, so this catch only sees FileNotFoundException from opening the
            // file.
            return IOUtility.toBytes(new FileInputStream(file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Read file as bytes
     */
    public static byte[] toBytes(String fileName) {
        try {
            return IOUtility.toBytes(new FileInputStream(fileName));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Read file as string
     */
    public static String toString(File file, Charset charSet) {
        try {
            // Decoding goes through IOUtility.toString, which closes the stream; here, too, only a
            // failure to open the file reaches the catch.
            return IOUtility.toString(new FileInputStream(file), charSet);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Read file as string
     */
    public static String toString(String fileName, Charset charSet) {
        try {
            return IOUtility.toString(new FileInputStream(fileName), charSet);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Read file as string using UTF-8
     */
    public static String toString(File file) {
        return toString(file, StandardCharsets.UTF_8);
    }

    /**
     * Lines are read lazily, so the file stays open until the returned stream is closed, and a
     * decoding or read error surfaces as UncheckedIOException during iteration rather than here.
     */
    public static Stream<String> toLineStream(String fileName, Charset charSet) {
        try {
            return Files.lines(Paths.get(fileName), charSet);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Write bytes into file
     */
    public static void writeToFile(File file, byte[] data) {
        // Without the append flag an existing file is truncated first, so an empty array leaves an
        // empty file.
        try (OutputStream os = new FileOutputStream(file)) {
            os.write(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Write bytes into file
     */
    public static void writeToFile(String fileName, byte[] data) {
        try (OutputStream os = new FileOutputStream(fileName)) {
            os.write(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Write bytes to end of file, if not exists, will create the file.
     */
    public static void appendToFile(File file, byte[] data) {
        // Append mode keeps existing bytes and creates the file when it is missing; writing an
        // empty array still creates it.
        try (OutputStream os = new FileOutputStream(file, true)) {
            os.write(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Write bytes to end of file, if not exists, will create the file.
     */
    public static void appendToFile(String fileName, byte[] data) {
        try (OutputStream os = new FileOutputStream(fileName, true)) {
            os.write(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Write string into file
     */
    public static void writeToFile(File file, String str, Charset charSet) {
        // Resources close in reverse order, so the writer closes first and flushes its buffered
        // encoded characters into os; writing to os directly would skip the charset encoding.
        try (OutputStream os = new FileOutputStream(file);
             Writer writer = new OutputStreamWriter(os, charSet)) {
            writer.write(str);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Write string into file
     */
    public static void writeToFile(String fileName, String str, Charset charSet) {
        try (OutputStream os = new FileOutputStream(fileName);
             Writer writer = new OutputStreamWriter(os, charSet)) {
            writer.write(str);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Write string to end of file, if not exists, will create the file.
     */
    public static void appendToFile(File file, String str, Charset charset) {
        // The charset only affects the new text; nothing checks that it matches the encoding
        // already in the file.
        try (OutputStream os = new FileOutputStream(file, true);
             Writer writer = new OutputStreamWriter(os, charset)) {
            writer.write(str);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Append string into file, if file is not exist, will create.
     */
    public static void appendToFile(String fileName, String str, Charset charset) {
        try (OutputStream os = new FileOutputStream(fileName, true);
             Writer writer = new OutputStreamWriter(os, charset)) {
            writer.write(str);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Add action to every line of file.
     */
    public static void forEachLine(String filename, Charset charset, Consumer<String> action) {
        // Opening failure, read errors and decoding errors all arrive as IOException and are
        // rethrown unchecked after the three resources close.
        try (InputStream in = new FileInputStream(filename);
             Reader reader = new InputStreamReader(in, charset);
             BufferedReader br = new BufferedReader(reader)) {
            String line;
            // readLine strips the terminator and still returns a last line that has none, so
            // "a\nb" gives two calls; an empty file gives none. An exception from action
            // propagates after the resources close.
            while ((line = br.readLine()) != null) {
                action.accept(line);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
