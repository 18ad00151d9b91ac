/*
 * Declares an empty utility class in the lang package, with no members.
 */
package net.dongliu.commons.lang;

public class NumberUtil {

}
