package net.dongliu.commons.function;

/**
 * Code block with no argument and no result, which may throw a checked exception.
 */
@FunctionalInterface
public interface EBlock {
    void invoke() throws Exception;
}
