// Stand-in for the obfuscated SIP stack's socket address (a host and a port).
package org.a.a;

public class b {

    private final String host;

    private final int port;

    public b(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
