// Stand-in for the obfuscated SIP stack's User-Agent header.
package org.a.b.b;

public class t {

    private final String text;

    public t(String text) {
        this.text = text;
    }
}
