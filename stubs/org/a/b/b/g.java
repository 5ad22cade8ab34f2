// Stand-in for the obfuscated SIP stack's Expires header.
package org.a.b.b;

public class g {

    private final String seconds;

    public g(String seconds) {
        this.seconds = seconds;
    }
}
