/*
 * Names the kinds of Java value: reference plus eight primitives.
 */
package net.dongliu.commons.reflect;

public enum JavaType {
    Object, Boolean, Char, Byte, Short, Int, Long, Float, Double,
}
