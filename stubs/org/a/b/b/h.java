// Stand-in for the obfuscated SIP stack's From header.
package org.a.b.b;

import org.a.b.a.a_2;

public class h {

    private final a_2 address;

    private final String tag;

    public h(a_2 address, String tag) {
        this.address = address;
        this.tag = tag;
    }

    public a_2 c() {
        return address;
    }
}
