// Stand-in for the obfuscated SIP stack's Contact header, read from a contact list entry.
package org.a.b.b;

import org.a.b.a.a_2;

public class c {

    private final a_2 address;

    public c(i entry) {
        address = entry.address;
    }

    public a_2 c() {
        return address;
    }
}
