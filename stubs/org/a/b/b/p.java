// Stand-in for the obfuscated SIP stack's Server header.
package org.a.b.b;

public class p {

    private final String text;

    public p(String text) {
        this.text = text;
    }
}
