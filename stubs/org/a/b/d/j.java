// Stand-in for the obfuscated SIP stack's global settings.
package org.a.b.d;

public class j {

    /** Trace level; this stand-in traces nothing */
    public static int u;

    /** Expires of a MESSAGE, in seconds */
    public static int o = 3600;

    /** User-Agent text, none when null */
    public static String p_2;

    /** Whether the stack runs behind a NAT */
    public static boolean n;

    /** Server text, none when null */
    public static String q;
}
