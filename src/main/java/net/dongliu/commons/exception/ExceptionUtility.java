package net.dongliu.commons.exception;

/**
 * Utility methods for exception
 */
public class ExceptionUtility {

    /**
     * Makes the {@code catch} clause think the block cannot throw any checked exceptions.
     * <p/>
     * <p>Sample:
     * <pre>try {
     *     ...
     * } catch (RuntimeException e) {
     *     throw e;
     * } catch (Exception e) {
     *     throw ExceptionUtility.sneakyThrow(e);
     * }</pre>
     */
    @SuppressWarnings("unchecked")
    public static RuntimeException sneakyThrow(Throwable t) {
        // unCheck always throws, so the return is never reached. The RuntimeException return type
        // lets callers write "throw sneakyThrow(e)" so the compiler sees the branch end.
        ExceptionUtility.<RuntimeException>unCheck(t);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void unCheck(Throwable ex) throws T {
        // The cast to T is erased and never checked at runtime, so a checked exception leaves here
        // undeclared.
        throw (T) ex;
    }
}
