package net.velnonor.transport.core;

/**
 * Takes the bodies that a session hands on.
 */
public interface Transport {

    void accept(String body);
}
