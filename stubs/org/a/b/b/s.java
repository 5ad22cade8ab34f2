// Stand-in for the obfuscated SIP stack's To header.
package org.a.b.b;

import org.a.b.a.a_2;

public class s {

    private final a_2 address;

    private String tag;

    public s(a_2 address) {
        this.address = address;
    }

    /** Sets the tag */
    public void a(String tag) {
        this.tag = tag;
    }

    /** Whether a tag is set */
    public boolean b() {
        return tag != null;
    }

    public a_2 c() {
        return address;
    }
}
