// Stand-in for the obfuscated SIP stack's name-address (the URI that a header carries).
package org.a.b.a;

public class a_2 {

    private final b uri;

    public a_2(b uri) {
        this.uri = uri;
    }

    public b a() {
        return uri;
    }
}
