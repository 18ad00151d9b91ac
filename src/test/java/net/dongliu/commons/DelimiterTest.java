/*
 * Checks that a Delimiter returns the string it was given and that the default delimiter is a
 * single space.
 */
package net.dongliu.commons;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DelimiterTest {

    @Test
    void keepsString() {
        assertEquals(" | ", new Delimiter(" | ").getStr());
        assertEquals(" ", Delimiter.defaultDelimiter.getStr());
    }
}
