// Stand-in for the obfuscated SIP stack's contact list entry.
package org.a.b.b;

import org.a.b.a.a_2;

public class i {

    final a_2 address;

    public i(a_2 address) {
        this.address = address;
    }
}
