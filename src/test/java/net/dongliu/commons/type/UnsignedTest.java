/*
 * Checks Unsigned, which treats byte, short, int and long bit patterns as non-negative numbers.
 * The all-ones pattern -1 prints as the type's largest unsigned value and parses back from it. The
 * tested texts above that maximum or with a minus sign are rejected with NumberFormatException.
 * Division, remainder and comparison count the high bit as value rather than sign.
 */
package net.dongliu.commons.type;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UnsignedTest {

    @Test
    void topValuesToStringAndBack() {
        assertEquals("255", Unsigned.byteToString((byte) -1));
        assertEquals((byte) -1, Unsigned.parseByte("255"));
        assertEquals("65535", Unsigned.shortToString((short) -1));
        assertEquals((short) -1, Unsigned.parseShort("65535"));
        assertEquals("4294967295", Unsigned.intToString(-1));
        assertEquals(-1, Unsigned.parseInt("4294967295"));
        assertEquals("18446744073709551615", Unsigned.longToString(-1L));
        assertEquals(-1L, Unsigned.parseLong("18446744073709551615"));
    }

    @Test
    void outOfRangeParsesThrow() {
        assertThrows(NumberFormatException.class, () -> Unsigned.parseByte("256"));
        assertThrows(NumberFormatException.class, () -> Unsigned.parseByte("-1"));
        assertThrows(NumberFormatException.class, () -> Unsigned.parseShort("65536"));
        assertThrows(NumberFormatException.class, () -> Unsigned.parseInt("4294967296"));
        assertThrows(NumberFormatException.class, () -> Unsigned.parseInt("-1"));
        assertThrows(NumberFormatException.class, () -> Unsigned.parseLong("18446744073709551616"));
        assertThrows(NumberFormatException.class, () -> Unsigned.parseLong("-1"));
    }

    @Test
    void highBitCountsAsValue() {
        // -2 as an unsigned byte is 254, so 254 / 2 = 127; the wider types follow the same
        // pattern, each giving its signed maximum.
        assertEquals((byte) 127, Unsigned.divideByte((byte) -2, (byte) 2));
        assertEquals((short) 32767, Unsigned.divideShort((short) -2, (short) 2));
        assertEquals(Integer.MAX_VALUE, Unsigned.divideInt(-2, 2));
        assertEquals(Long.MAX_VALUE, Unsigned.divideLong(-2L, 2L));
        // The all-ones value is odd, so its remainder by 2 is 1 for every width, where signed
        // arithmetic gives -1.
        assertEquals((byte) 1, Unsigned.remainderByte((byte) -1, (byte) 2));
        assertEquals((short) 1, Unsigned.remainderShort((short) -1, (short) 2));
        assertEquals(1, Unsigned.remainderInt(-1, 2));
        assertEquals(1L, Unsigned.remainderLong(-1L, 2L));
        // All-ones is the largest unsigned value, so it compares greater than 1.
        assertTrue(Unsigned.compareByte((byte) -1, (byte) 1) > 0);
        assertTrue(Unsigned.compareShort((short) -1, (short) 1) > 0);
        assertTrue(Unsigned.compareInt(-1, 1) > 0);
        assertTrue(Unsigned.compareLong(-1L, 1L) > 0);
        // Division by an unsigned zero still throws ArithmeticException.
        assertThrows(ArithmeticException.class, () -> Unsigned.divideByte((byte) 1, (byte) 0));
    }
}
