package net.dongliu.commons.io;

/**
 * Receives data read chunk by chunk.
 */
@FunctionalInterface
public interface ChunkReceiver {
    /**
     * Only the first len bytes of buffer are data; the buffer may be reused after this returns.
     */
    void onData(byte[] buffer, int len);
}
