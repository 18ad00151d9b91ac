/*
 * Checks that IOUtility's read, copy, consume, line and chunk helpers hand over all data and close
 * their source. Input overrides close to record the call, so each test can assert closing
 * afterwards. data() rebuilds the same 20000 bytes from seed 1 on each call, so a fresh copy
 * serves as the expected value.
 */
package net.dongliu.commons.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class IOUtilityTest {

    /**
     * Input that remembers being closed.
     */
    private static class Input extends ByteArrayInputStream {
        boolean closed;

        Input(byte[] data) {
            super(data);
        }

        @Override
        public void close() {
            // Only records the call; the buffered bytes stay readable, so available can still be
            // checked afterwards.
            closed = true;
        }
    }

    private static byte[] data() {
        byte[] data = new byte[20000];
        new Random(1).nextBytes(data);
        return data;
    }

    @Test
    void readAllAndClose() {
        Input text = new Input("héllo".getBytes(UTF_8));
        assertEquals("héllo", IOUtility.toString(text, UTF_8));
        assertTrue(text.closed);

        Input bytes = new Input(data());
        assertArrayEquals(data(), IOUtility.toBytes(bytes));
        assertTrue(bytes.closed);

        Input source = new Input(data());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        IOUtility.copy(source, out);
        assertArrayEquals(data(), out.toByteArray());
        assertTrue(source.closed);

        Input consumed = new Input(data());
        IOUtility.consume(consumed);
        // available() of 0 shows consume read the stream to its end before closing it.
        assertEquals(0, consumed.available());
        assertTrue(consumed.closed);
    }

    @Test
    void lineStreamClosesItsSource() {
        Input in = new Input("a\nb".getBytes(UTF_8));
        // Closing the line stream must close the underlying input as well.
        try (Stream<String> lines = IOUtility.toLineStream(in)) {
            assertEquals(Arrays.asList("a", "b"), lines.collect(Collectors.toList()));
        }
        assertTrue(in.closed);
    }

    @Test
    void forEachChunkHandsOverAllBytes() {
        Input in = new Input(data());
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        AtomicInteger chunks = new AtomicInteger();
        IOUtility.forEachChunk(in, (buffer, len) -> {
            // Only the first len bytes are copied, since the rest of the buffer is not data for
            // this call.
            received.write(buffer, 0, len);
            chunks.incrementAndGet();
        });
        assertArrayEquals(data(), received.toByteArray());
        // More than one chunk shows the 20000 bytes are delivered in several pieces, not all at
        // once.
        assertTrue(chunks.get() > 1);
        assertTrue(in.closed);
    }

    @Test
    void forEachLine() {
        List<String> lines = new ArrayList<>();
        // Both CRLF and LF end a line, and the trailing newline adds no empty line.
        IOUtility.forEachLine(new StringReader("a\r\nb\n"), lines::add);
        assertEquals(Arrays.asList("a", "b"), lines);
    }

    @Test
    void closeQuietlySwallowsFailingClose() {
        // A close that throws IOException must not propagate; the test passes by returning
        // normally.
        IOUtility.closeQuietly(() -> {
            throw new IOException();
        });
    }
}
