// Stand-in for the obfuscated SIP stack's status line (code and reason).
package org.a.b.b;

public class r {

    private final int code;

    private final String reason;

    public r(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    /** The status code (for the message's own use) */
    public int a() {
        return code;
    }
}
