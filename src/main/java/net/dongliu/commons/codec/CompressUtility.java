/*
 * Gzip-compresses a byte array entirely in memory, rethrowing any IOException as
 * UncheckedIOException.
 */
package net.dongliu.commons.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.zip.GZIPOutputStream;

import net.dongliu.commons.io.IOUtility;

public class CompressUtility {

    public static byte[] gzip(final byte[] data) {
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
             GZIPOutputStream gos = new GZIPOutputStream(bos);
             ByteArrayInputStream bis = new ByteArrayInputStream(data);) {
            IOUtility.copy(bis, gos);
            // Writes the pending compressed data and gzip trailer into bos now, since the streams
            // close only after toByteArray has already been read.
            gos.finish();
            return bos.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
