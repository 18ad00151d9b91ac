/*
 * Checks Stdout's placeholder formatting and its configurable printer, and PrintUtil's array
 * printing. Most checks run the print inside captured, which swaps System.out for an in-memory
 * stream and returns what was written as a string; the printer check passes its own stream
 * instead.
 */
package net.dongliu.commons;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import net.dongliu.commons.lang.PrintUtil;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * Stdout and PrintUtil, read back from System.out.
 */
class PrintTest {
    /**
     * Expected text uses the platform separator because println ends lines with it.
     */
    private static final String NL = System.lineSeparator();

    private static String captured(Runnable action) {
        PrintStream old = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            // Restored in finally, so a throwing action still leaves System.out as it was for
            // later tests.
            System.setOut(old);
        }
        return bytes.toString();
    }

    @Test
    void fprintFillsPlaceholdersInOrder() {
        assertEquals("a=1, b=2" + NL, captured(() -> Stdout.fprintln("a={}, b={}", 1, 2)));
    }

    @Test
    void fprintBraceRules() {
        // Trace: in "{{}" the first brace is kept literally and "{}" takes 7, giving "{7"; "{x}"
        // is no placeholder and prints as is; a trailing lone brace is kept; two placeholders with
        // one argument throw ArrayIndexOutOfBoundsException.
        assertEquals("{7", captured(() -> Stdout.fprint("{{}", 7)));
        assertEquals("{x}", captured(() -> Stdout.fprint("{x}", 7)));
        assertEquals("end{", captured(() -> Stdout.fprint("end{")));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> captured(() -> Stdout.fprint("{} {}", 1)));
    }

    @Test
    void printerJoinsWithDelimiterPrefixAndSuffix() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(bytes, true);
        // sep replaces the default delimiter, and prefix and suffix wrap the whole joined output;
        // an empty list prints only prefix and suffix, "<>".
        Stdout.printer(out).sep("|").prefix("<").suffix(">").println(1, 2, 3);
        Stdout.printer(out).prefix("<").suffix(">").print(Collections.emptyList());
        assertEquals("<1|2|3>" + NL + "<>", bytes.toString());
        // The default printer joins with a comma and a space and writes to System.out.
        assertEquals("1, 2", captured(() -> Stdout.printer().print(1, 2)));
    }

    @Test
    void printUtilPrintsArraysAndNull() {
        // Arrays print in bracketed, comma-separated form, nested arrays are expanded element by
        // element, and null prints as "null".
        assertEquals("[1, 2]" + NL + "[[a], [b, c]]" + NL + "null" + NL, captured(() -> {
            PrintUtil.println(new int[]{1, 2});
            PrintUtil.println(new Object[]{new String[]{"a"}, new String[]{"b", "c"}});
            PrintUtil.println(null);
        }));
    }
}
