// Stand-in for the obfuscated SIP stack's CSeq header.
package org.a.b.b;

public class a_2 {

    private final String method;

    public a_2(String method) {
        this.method = method;
    }
}
