// Stand-in for the obfuscated SIP stack's Max-Forwards header.
package org.a.b.b;

public class j {

    private final int hops = 70;
}
