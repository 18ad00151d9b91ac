package net.dongliu.commons.exception;

/**
 * Unchecked exception for reflective failures. The original exception is kept as the cause.
 */
public class ReflectionException extends RuntimeException {

    public ReflectionException(Throwable cause) {
        super(cause);
    }
}
