// Stand-in for the obfuscated SIP stack's reason phrases.
package org.a.b.c;

public class f {

    /** The reason phrase of 200 */
    public static String c() {
        return "OK";
    }
}
