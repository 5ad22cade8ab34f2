// Stand-in for the obfuscated SIP stack's SIP URI (sip:user@host:port;params).
package org.a.b.a;

public class b {

    private final String text;

    /** Takes "sip:...", "sips:..." or an address without scheme, which gets "sip:" */
    public b(String address) {
        text = address.matches("sips?:.*") ? address : "sip:" + address;
    }

    public b(b uri) {
        text = uri.text;
    }

    /** Whether the scheme is sips */
    public boolean k() {
        return text.startsWith("sips:");
    }

    /** Whether a transport parameter is given */
    public boolean e() {
        return text.contains(";transport=");
    }

    /** The transport parameter */
    public String d() {
        return text.substring(text.indexOf(";transport=") + 11).split(";")[0];
    }

    /** The host */
    public String b() {
        return hostPort().split(":")[0];
    }

    /** The port, 5060 when none is given */
    public int c() {
        String[] parts = hostPort().split(":");
        return parts.length > 1 ? Integer.parseInt(parts[1]) : 5060;
    }

    private String hostPort() {
        String rest = text.substring(text.indexOf(':') + 1);
        return rest.substring(rest.indexOf('@') + 1).split(";")[0];
    }

    @Override
    public String toString() {
        return text;
    }
}
