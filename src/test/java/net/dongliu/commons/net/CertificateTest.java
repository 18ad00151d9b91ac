/*
 * Checks that a Certificate built from a path alone has no password, while the two-argument form
 * keeps the given one and rejects a null password with NullPointerException.
 */
package net.dongliu.commons.net;

import java.util.Optional;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class CertificateTest {

    @Test
    void withAndWithoutPassword() {
        assertEquals(Optional.empty(), new Certificate("a.p12").getPassword());
        assertEquals(Optional.of("secret"), new Certificate("a.p12", "secret").getPassword());
        assertThrows(NullPointerException.class, () -> new Certificate("a.p12", null));
    }
}
