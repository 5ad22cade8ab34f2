// Stand-in for the obfuscated SIP stack's Content-Type header.
package org.a.b.b;

public class e {

    private final String type;

    public e(String type) {
        this.type = type;
    }

    public String a() {
        return type;
    }
}
