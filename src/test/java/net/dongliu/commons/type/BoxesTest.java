/*
 * Checks the mutable number boxes. The two DoubleBox types and FloatRef follow IEEE floating-point
 * rules, LongRef and ShortRef wrap on overflow and truncate on division, and the boolean, char and
 * byte boxes print their value.
 */
package net.dongliu.commons.type;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BoxesTest {

    @Test
    void floatingBoxesFollowIeee() {
        // The fully qualified DoubleBox from the ref package uses get and set, while the one in
        // this package uses value.
        net.dongliu.commons.ref.DoubleBox ref = net.dongliu.commons.ref.DoubleBox.of(1);
        // (1 + 2) * 4 - 2 = 10, and 10 / 5 = 2.0.
        ref.plus(2);
        ref.multiply(4);
        ref.minus(2);
        ref.divide(5);
        assertEquals(2.0, ref.get());
        // Floating division by zero gives positive infinity here, and 0 / 0 gives NaN.
        ref.divide(0);
        assertEquals(Double.POSITIVE_INFINITY, ref.get());
        ref.set(0);
        ref.divide(0);
        assertTrue(Double.isNaN(ref.get()));

        DoubleBox box = DoubleBox.of(1);
        box.plus(2);
        box.multiply(4);
        box.minus(2);
        box.divide(5);
        assertEquals(2.0, box.value());
        box.value(-1);
        box.divide(0);
        assertEquals(Double.NEGATIVE_INFINITY, box.value());

        FloatRef f = FloatRef.of(1);
        f.plus(2);
        f.minus(0.5f);
        f.divide(5);
        assertEquals(0.5f, f.value());
        f.value(Float.MAX_VALUE);
        f.multiply(2);
        assertEquals(Float.POSITIVE_INFINITY, f.value());
    }

    @Test
    void integralBoxesWrapAndTruncate() {
        LongRef l = LongRef.of(Long.MAX_VALUE);
        // Long.MAX_VALUE * 2 overflows to -2; then -2 - 5 = -7, and -7 / 2 truncates toward zero
        // to -3.
        l.multiply(2);
        assertEquals(-2L, l.value());
        l.minus(5);
        l.divide(2);
        assertEquals(-3L, l.value());
        l.plus(3);
        assertEquals(0L, l.value());
        assertThrows(ArithmeticException.class, () -> l.divide(0));

        ShortRef s = ShortRef.of(Short.MAX_VALUE);
        // Short.MAX_VALUE + 1 wraps to Short.MIN_VALUE; later -7 / 2 gives -3, and -3 * 2 - 1
        // returns to -7.
        s.plus((short) 1);
        assertEquals(Short.MIN_VALUE, s.value());
        s.value((short) -7);
        s.divide((short) 2);
        assertEquals(-3, s.value());
        s.multiply((short) 2);
        s.minus((short) 1);
        assertEquals(-7, s.value());
        assertThrows(ArithmeticException.class, () -> s.divide((short) 0));
    }

    @Test
    void otherBoxesHoldTheirValue() {
        BooleanRef b = BooleanRef.of(false);
        b.reverse();
        assertTrue(b.value());
        CharRef c = CharRef.of('A');
        assertEquals("A", c.toString());
        ByteRef bt = ByteRef.of((byte) 1);
        bt.value((byte) -1);
        assertEquals("-1", bt.toString());
    }
}
