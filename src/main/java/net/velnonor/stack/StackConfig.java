package net.velnonor.stack;

/**
 * Fields are public and read directly. A null proxyAddress turns off port requests and proxy
 * matching.
 */
public final class StackConfig extends org.a.c.b {

    /** The internet server address */
    public String host = null;

    /** The sip proxy address */
    public String proxyAddress = null;

    /** Timer value in milliseconds; 0 or less starts no timer */
    public long timeoutMillis = 7000L;

    /** The content type handed to the transport */
    public String contentType = "json";

    public String authUser = null;

    public String password = null;

    /**
     * Kept as text, not a boolean.
     */
    public String enableNat = "yes";

    public StackConfig() {
        // Clears the host when it equals org.a.c.b.C
        if (host != null && host.equalsIgnoreCase(org.a.c.b.C)) {
            host = null;
        }
    }
}
