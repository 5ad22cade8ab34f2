// Stand-in for the obfuscated SIP stack's contact list of a message (entries of type i).
package org.a.b.b;

import java.util.Vector;

public class k {

    private final Vector entries = new Vector();

    public Vector a() {
        return entries;
    }
}
