// Stand-in for the obfuscated SIP stack's settings base class.
package org.a.c;

public class b {

    /** The host setting that leaves the stack to pick its own address */
    public static final String C = "AUTO-CONFIGURATION";
}
