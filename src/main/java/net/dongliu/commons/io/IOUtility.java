package net.dongliu.commons.io;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * A utility class for io
 *
 */
public class IOUtility {

    /**
     * 8 * 1024 = 8192, used as a byte count or a char count, depending on the buffer.
     */
    private static final int BUFFER_SIZE = 8 * 1024;

    /**
     * Convert input stream into string using given charSet
     * The method will close the input stream automatically
     */
    public static String toString(InputStream in, Charset charSet) {
        // Closing br closes isr, which in turn closes in. The caller's stream is therefore always
        // closed.
        try (InputStreamReader isr = new InputStreamReader(in, charSet);
             BufferedReader br = new BufferedReader(isr)) {
            char[] buf = new char[BUFFER_SIZE];
            StringBuilder sb = new StringBuilder();
            int count;
            while ((count = br.read(buf)) != -1) {
                sb.append(buf, 0, count);
            }
            return sb.toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Convert input stream into byte array.
     * The method will close the input stream automatically
     */
    public static byte[] toBytes(InputStream in) {
        // Declaring is as a resource makes try-with-resources close the caller's stream, including
        // when read fails.
        try (InputStream is = in;
             ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            byte[] buf = new byte[BUFFER_SIZE];
            int count;
            while ((count = is.read(buf)) != -1) {
                bos.write(buf, 0, count);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Copy all data from input stream to output stream.
     */
    public static void copy(InputStream in, OutputStream out) {
        try {
            byte[] buf = new byte[BUFFER_SIZE];
            int count;
            while ((count = in.read(buf)) != -1) {
                out.write(buf, 0, count);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            // Only in is closed. out stays open and unflushed, and remains the caller's to manage.
            closeQuietly(in);
        }
    }

    /**
     * Convert reader into lines, close when error occurred.
     * The returned stream MUST be closed after use.
     */
    public static Stream<String> toLineStream(BufferedReader reader) {
        try {
            // lines() is lazy, so the reader must stay open until the stream is closed. onClose is
            // what releases it.
            return reader.lines().onClose(() -> {
                try {
                    reader.close();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        } catch (Error | RuntimeException e) {
            // If building the stream fails, nothing would ever close the reader, so it is closed
            // here before rethrowing.
            closeQuietly(reader);
            throw e;
        }
    }


    /**
     * Convert input stream into lines.
     * The returned stream MUST be closed after use.
     */
    public static Stream<String> toLineStream(InputStream in, Charset charset) {
        return toLineStream(new BufferedReader(new InputStreamReader(in, charset)));
    }

    /**
     * Convert input stream into lines. Read data using UTF-8
     */
    public static Stream<String> toLineStream(InputStream in) {
        return toLineStream(in, StandardCharsets.UTF_8);
    }

    /**
     * Close auto closeable and catch throw exception
     */
    public static void closeQuietly(AutoCloseable closeable) {
        try {
            // Any exception from close is swallowed. A null closeable raises NullPointerException,
            // which is caught as well.
            closeable.close();
        } catch (Exception ignore) {
        }
    }

    /**
     * Read input data chunk by chunk, then process. Close input stream afterward.
     */
    public static void forEachChunk(InputStream in, ChunkReceiver chunkReceiver) {
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            int len;
            while ((len = in.read(buffer)) != -1) {
                // The same buffer is reused on every call. Only its first len bytes are valid, and
                // they must be copied if needed after onData returns.
                chunkReceiver.onData(buffer, len);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Add action to every line of reader. Close the reader automatically.
     */
    public static void forEachLine(Reader r, Consumer<String> action) {
        try (BufferedReader reader = new BufferedReader(r)) {
            String line;
            while ((line = reader.readLine()) != null) {
                action.accept(line);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            // Runs even if closing the BufferedReader threw, so r itself still gets a close
            // attempt.
            closeQuietly(r);
        }
    }

    /**
     * Read the input stream content and close it
     */
    public static void consume(InputStream in) {
        try {
            // skip may return 0 before the end of input, so the read loop below drains whatever
            // skipping left.
            while (in.skip(BUFFER_SIZE) != 0) {
            }
            byte[] buf = new byte[BUFFER_SIZE];
            while (in.read(buf) != -1) {
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            closeQuietly(in);
        }
    }


}
