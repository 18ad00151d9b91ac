package net.dongliu.commons.function;

/**
 * Code block with no argument and no result.
 */
@FunctionalInterface
public interface Block {
    void invoke();
}
