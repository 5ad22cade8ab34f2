// Stand-in for the obfuscated SIP stack's Via header.
package org.a.b.b;

public class u {

    private String text;

    public u(String transport, String host, int port) {
        text = "SIP/2.0/" + transport.toUpperCase() + " " + host + ":" + port;
    }

    /** Adds a parameter; a null value adds the name alone */
    public void a(String name, String value) {
        text += ";" + name + (value == null ? "" : "=" + value);
    }
}
