/*
 * Immutable holder pairing a certificate file path with a password that may be absent; the
 * one-argument constructor leaves it empty.
 */
package net.dongliu.commons.net;

import java.util.Optional;

public class Certificate {
    private final String path;
    private final Optional<String> password;

    public Certificate(String path) {
        this.path = path;
        this.password = Optional.empty();
    }

    public Certificate(String path, String password) {
        this.path = path;
        // Optional.of throws NullPointerException on null, so password-less certificates need the
        // one-argument constructor.
        this.password = Optional.of(password);
    }

    public String getPath() {
        return path;
    }

    public Optional<String> getPassword() {
        return password;
    }
}
