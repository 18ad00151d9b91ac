/*
 * Gzips 20000 seeded random bytes with CompressUtility and decompresses them with the JDK's
 * GZIPInputStream, expecting the original bytes back, which shows the output is standard gzip.
 * Seed 1 makes the data the same on every run.
 */
package net.dongliu.commons.codec;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Random;
import java.util.zip.GZIPInputStream;

import org.junit.jupiter.api.Test;

import net.dongliu.commons.io.IOUtility;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

class CompressUtilityTest {

    @Test
    void gzipOutputGunzipsBack() throws IOException {
        byte[] data = new byte[20000];
        new Random(1).nextBytes(data);
        byte[] zipped = CompressUtility.gzip(data);
        assertArrayEquals(data, IOUtility.toBytes(new GZIPInputStream(new ByteArrayInputStream(zipped))));
    }
}
