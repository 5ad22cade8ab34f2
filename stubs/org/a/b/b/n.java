// Stand-in for the obfuscated SIP stack's request line (method and request URI).
package org.a.b.b;

public class n {

    private final String method;

    private final org.a.b.a.b uri;

    public n(String method, org.a.b.a.b uri) {
        this.method = method;
        this.uri = uri;
    }
}
