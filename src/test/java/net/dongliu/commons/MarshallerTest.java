/*
 * Round-trips a mixed list through Marshaller's byte-array and stream forms, expecting an equal
 * value back each time.
 */
package net.dongliu.commons;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class MarshallerTest {

    @Test
    void valueSurvivesBytesAndStreams() throws IOException {
        List<Object> value = new ArrayList<>(Arrays.asList("a", 1, 2.5));
        assertEquals(value, Marshaller.unmarshal(Marshaller.marshal(value)));
        // Null must marshal to bytes that decode back to null rather than fail.
        assertNull(Marshaller.unmarshal(Marshaller.marshal(null)));

        // The stream form writes into out, and those bytes then feed the stream form of unmarshal.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Marshaller.marshal(out, value);
        assertEquals(value, Marshaller.unmarshal(new ByteArrayInputStream(out.toByteArray())));
    }
}
