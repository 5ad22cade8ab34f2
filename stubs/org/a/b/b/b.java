// Stand-in for the obfuscated SIP stack's Call-ID header.
package org.a.b.b;

public class b {

    private final String id;

    public b(String id) {
        this.id = id;
    }
}
