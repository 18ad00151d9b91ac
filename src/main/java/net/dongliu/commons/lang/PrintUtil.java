/*
 * Writes values to standard output, showing arrays by their elements instead of by the default
 * array toString. print and println pass their value through the private toString before writing,
 * while printf hands its arguments straight to System.out.printf.
 */
package net.dongliu.commons.lang;

import java.util.Arrays;

import net.dongliu.commons.reflect.ReflectUtil;

/**
 * Enhance print. supports array, null contains.
 */
public class PrintUtil {

    public static void print(Object value) {
        System.out.print(toString(value));
    }

    public static void println() {
        System.out.println();
    }

    public static void println(Object value) {
        System.out.println(toString(value));
    }

    /**
     * Arguments are not passed through toString, so arrays given here keep printf's own
     * formatting.
     */
    public static void printf(String format, Object... values) {
        System.out.printf(format, values);
    }

    private static String toString(Object value) {
        // Each primitive array type needs its own Arrays.toString overload because it cannot be
        // cast to Object[].
        if (ReflectUtil.isArray(value)) {
            String str;
            Class<?> cls = value.getClass();
            if (cls == byte[].class) {
                str = Arrays.toString((byte[]) value);
            } else if (cls == short[].class) {
                str = Arrays.toString((short[]) value);
            } else if (cls == int[].class) {
                str = Arrays.toString((int[]) value);
            } else if (cls == long[].class) {
                str = Arrays.toString((long[]) value);
            } else if (cls == char[].class) {
                str = Arrays.toString((char[]) value);
            } else if (cls == float[].class) {
                str = Arrays.toString((float[]) value);
            } else if (cls == double[].class) {
                str = Arrays.toString((double[]) value);
            } else if (cls == boolean[].class) {
                str = Arrays.toString((boolean[]) value);
            } else {
                // Any reference array lands here, and deepToString also expands nested arrays. For
                // example, new int[][]{{1, 2}, {3}} prints "[[1, 2], [3]]".
                str = Arrays.deepToString((Object[]) value);
            }
            return str;
        } else {
            // Values that are not arrays use their normal string form.
            return String.valueOf(value);
        }
    }

}
