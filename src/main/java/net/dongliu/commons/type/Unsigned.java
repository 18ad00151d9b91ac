/*
 * Treats byte, short, int and long bits as unsigned numbers for printing, parsing, division,
 * remainder and comparison; byte and short widen to int with toUnsignedInt, while int and long use
 * the JDK unsigned helpers.
 */
package net.dongliu.commons.type;

/**
 * Utility class to operate unsigned types.
 *
 */
public class Unsigned {

    public static String byteToString(byte num) {
        // Widening gives 0 to 255, so (byte) -1 prints as 255.
        return String.valueOf(Byte.toUnsignedInt(num));
    }

    public static String shortToString(short num) {
        return String.valueOf(Short.toUnsignedInt(num));
    }

    public static String intToString(int num) {
        return Integer.toUnsignedString(num);
    }

    public static String longToString(long num) {
        return Long.toUnsignedString(num);
    }

    public static byte parseByte(String value) {
        // Parsing as short admits 0 to 255 before the range check; the cast then stores 255 as the
        // bit pattern of -1.
        short v = Short.parseShort(value);
        if (v < 0 || v > 0xFF) {
            throw new NumberFormatException("Not illegal unsigned byte value:" + value);
        }
        return (byte) v;
    }

    public static short parseShort(String value) {
        // Same approach with int, so 65535 is accepted and returned as the bits of (short) -1.
        int v = Integer.parseInt(value);
        if (v < 0 || v > 0xFFFF) {
            throw new NumberFormatException("Not illegal unsigned short value:" + value);
        }
        return (short) v;
    }

    public static int parseInt(final String value) {
        return Integer.parseUnsignedInt(value);
    }

    public static long parseLong(final String value) {
        return Long.parseUnsignedLong(value);
    }

    public static byte divideByte(byte x, byte y) {
        // Both operands are widened first: (byte) 200, signed -56, divided by 10 gives 20; a zero
        // divisor throws ArithmeticException.
        return (byte) (Byte.toUnsignedInt(x) / Byte.toUnsignedInt(y));
    }

    public static short divideShort(short x, short y) {
        return (short) (Short.toUnsignedInt(x) / Short.toUnsignedInt(y));
    }

    public static int divideInt(int a, int b) {
        return Integer.divideUnsigned(a, b);
    }

    public static long divideLong(long a, long b) {
        return Long.divideUnsigned(a, b);
    }

    public static byte remainderByte(byte x, byte y) {
        // (byte) 250 mod 7 computes 250 % 7 = 5, unlike the signed -6 % 7 = -6.
        return (byte) (Byte.toUnsignedInt(x) % Byte.toUnsignedInt(y));
    }

    public static short remainderShort(short x, short y) {
        return (short) (Short.toUnsignedInt(x) % Short.toUnsignedInt(y));
    }

    public static int remainderInt(int a, int b) {
        return Integer.remainderUnsigned(a, b);
    }

    public static long remainderLong(long a, long b) {
        return Long.remainderUnsigned(a, b);
    }

    public static int compareByte(byte x, byte y) {
        // Unsigned order puts (byte) -128, value 128, above 1, reversing the signed result.
        return Integer.compare(Byte.toUnsignedInt(x), Byte.toUnsignedInt(y));
    }

    public static int compareShort(short x, short y) {
        return Integer.compare(Short.toUnsignedInt(x), Short.toUnsignedInt(y));
    }

    public static int compareInt(final int x, final int y) {
        return Integer.compareUnsigned(x, y);
    }

    public static int compareLong(final long x, final long y) {
        return Long.compareUnsigned(x, y);
    }

}
