package net.dongliu.commons.exception;

/**
 * Thrown when writing a property that can not be written, such as a final field.
 */
public class ReadOnlyPropertyException extends RuntimeException {

    public ReadOnlyPropertyException(String message) {
        super(message);
    }
}
