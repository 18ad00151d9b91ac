package net.dongliu.commons;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;

/**
 * Utility methods to work with standard output.
 *
 */
public class Stdout {

    public static void print(Object value) {
        System.out.print(value);
    }

    /**
     * print '\n'
     */
    public static void println() {
        System.out.println();
    }

    /**
     * print value.toString() and '\n'
     *
     * @param value the object to print
     */
    public static void println(Object value) {
        System.out.println(value);
    }

    /**
     * print formatted string and '\n'.
     * use {} as placeholder.
     *
     * @see Stdout#fprint(String, Object...)
     */
    public static void fprintln(String format, Object... values) {
        // Holding the System.out lock across both calls keeps other threads' output from landing
        // between the text and the newline. fprint takes the same lock again, which Java monitors
        // allow.
        synchronized (System.out) {
            fprint(format, values);
            println();
        }
    }

    /**
     * print formatted string.
     * use {} as placeholder.
     *
     * @see Stdout#fprintln(String, Object...)
     */
    public static void fprint(String format, Object... values) {
        synchronized (System.out) {
            // 0 by meaning nothing found, 1 means found {, we expect for a }
            int state = 0;
            // idx points at the next value to substitute, and each {} consumes one. More
            // placeholders than values throws ArrayIndexOutOfBoundsException, and extra values are
            // never printed.
            int idx = 0;
            for (int i = 0; i < format.length(); i++) {
                char c = format.charAt(i);
                switch (c) {
                    case '{':
                        // A second { means the earlier one opened no placeholder, so the earlier
                        // one is printed and the new one stays pending. For example, "{{}" with
                        // value 7 prints "{7".
                        if (state == 1) {
                            System.out.print('{');
                        }
                        state = 1;
                        break;
                    case '}':
                        if (state == 1) {
                            System.out.print(values[idx++]);
                        } else {
                            System.out.print('}');
                        }
                        state = 0;
                        break;
                    // A pending { followed by anything other than } is literal, so "{x}" prints
                    // "{x}" unchanged.
                    default:
                        if (state == 1) {
                            System.out.print('{');
                        }
                        state = 0;
                        System.out.print(c);
                }
            }
            // a trailing '{' without a matching '}' is printed as is
            if (state == 1) {
                System.out.print('{');
            }
        }
    }

    /**
     * Start to print values to stdout by join them to one string.
     * $delimiter and $suffix is optional param.
     *
     * @return Stdout.Printer to set delimiter, prefix and suffix.
     */
    public static Printer printer() {
        return new Printer(System.out);
    }

    /**
     * Start to print values by join them to one string and writes to out.
     * $delimiter and $suffix is optional param.
     *
     * @return Printer to set delimiter, prefix and suffix.
     */
    public static Printer printer(PrintStream out) {
        return new Printer(out);
    }

    /**
     * To print objs to stdout.
     * Set delimiter and suffix to customize prefix and suffix.
     */
    public static class Printer {
        /**
         * By default elements are separated by ", " with no prefix or suffix. The setters return
         * this so calls can be chained.
         */
        private String delimiter = ", ";
        private String prefix = "";
        private String suffix = "";
        private final PrintStream out;

        Printer(final PrintStream out) {
            this.out = out;
        }

        public Printer sep(String delimiter) {
            this.delimiter = delimiter;
            return this;
        }

        public Printer prefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public Printer suffix(String suffix) {
            this.suffix = suffix;
            return this;
        }

        public void print(Object... values) {
            print(Arrays.asList(values));
        }

        public void print(Collection<?> values) {
            // Writing piece by piece under the stream's lock keeps other writers that lock the
            // same stream from interleaving.
            synchronized (out) {
                out.print(prefix);
                int size = values.size();
                int idx = 0;
                for (Object value : values) {
                    out.print(value);
                    // The delimiter goes only between elements. An empty collection prints just
                    // the prefix followed by the suffix.
                    if (++idx != size) {
                        out.print(delimiter);
                    }
                }
                out.print(suffix);
            }
        }

        public void println(Object... values) {
            println(Arrays.asList(values));
        }

        public void println(Collection<?> values) {
            synchronized (out) {
                // print takes the same lock again, so the joined text and the newline are written
                // as one unit.
                print(values);
                out.println();
            }
        }
    }


}
