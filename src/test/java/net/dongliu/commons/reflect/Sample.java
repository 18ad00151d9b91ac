/*
 * Gives the reflection tests one member of each kind: static and static final fields, and private,
 * private final, public and public final instance fields. It also has public and private
 * constructors, getter/setter pairs, a getter-only property, private and public methods, a
 * throwing method and a static method.
 */
package net.dongliu.commons.reflect;

import java.io.IOException;

/**
 * A small class for the reflection tests.
 */
public class Sample {
    public static int counter = 1;
    public static final String CONSTANT = "constant";

    private int secret = 1;
    private final String fixed = "fixed";
    /**
     * The public label field sits behind getLabel and setLabel, so a reader can tell which path
     * was used from the "getter " prefix.
     */
    public String label = "field";
    public long total = 5;
    public final int size = 3;
    private String name = "none";

    public Sample() {
    }

    private Sample(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return "getter " + label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return "title";
    }

    public String greet(String who) {
        return "hi " + who + " from " + name;
    }

    private int twice(int x) {
        return 2 * x;
    }

    public void fail() throws IOException {
        throw new IOException("fail");
    }

    public static int add(int a, int b) {
        return a + b;
    }
}
