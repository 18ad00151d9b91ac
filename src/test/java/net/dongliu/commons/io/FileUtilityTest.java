/*
 * Writes, appends and reads a temp file through FileUtility's File and path-string overloads, then
 * checks that reading a missing file throws UncheckedIOException. JUnit's TempDir gives each test
 * method its own directory.
 */
package net.dongliu.commons.io;

import java.io.File;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class FileUtilityTest {

    @Test
    void writeAppendAndRead(@TempDir Path dir) {
        File file = dir.resolve("a.txt").toFile();
        String name = file.getPath();
        FileUtility.writeToFile(file, "old", UTF_8);
        // This write replaces "old", so the earlier content must not survive; é checks that text
        // is encoded as UTF-8.
        FileUtility.writeToFile(name, "é\n".getBytes(UTF_8));
        FileUtility.appendToFile(file, "b".getBytes(UTF_8));
        FileUtility.appendToFile(name, "\nc", UTF_8);
        // The one-argument toString must decode the é correctly, so its default charset reads this
        // UTF-8 content.
        assertEquals("é\nb\nc", FileUtility.toString(file));
        assertArrayEquals("é\nb\nc".getBytes(UTF_8), FileUtility.toBytes(name));

        try (Stream<String> lines = FileUtility.toLineStream(name, UTF_8)) {
            // Line splitting drops the separators, giving three lines from two newlines.
            assertEquals(Arrays.asList("é", "b", "c"), lines.collect(Collectors.toList()));
        }
        List<String> lines = new ArrayList<>();
        FileUtility.forEachLine(name, UTF_8, lines::add);
        assertEquals(Arrays.asList("é", "b", "c"), lines);
    }

    @Test
    void missingFileThrowsUnchecked(@TempDir Path dir) {
        File missing = dir.resolve("missing").toFile();
        assertThrows(UncheckedIOException.class, () -> FileUtility.toBytes(missing));
        assertThrows(UncheckedIOException.class, () -> FileUtility.toString(missing.getPath(), UTF_8));
        // toLineStream must fail on the missing file when it is called, before the stream is ever
        // consumed.
        assertThrows(UncheckedIOException.class, () -> FileUtility.toLineStream(missing.getPath(), UTF_8));
    }
}
