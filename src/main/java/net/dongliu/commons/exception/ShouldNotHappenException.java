package net.dongliu.commons.exception;

/**
 * Unchecked exception for a failure the code does not expect, such as an IOException from an
 * in-memory stream. The original exception is kept as the cause.
 */
public class ShouldNotHappenException extends RuntimeException {

    public ShouldNotHappenException(Throwable cause) {
        super(cause);
    }
}
