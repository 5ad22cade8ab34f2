package net.velnonor.stack;

public final class UriWrapper extends org.a.b.a.b {

    public UriWrapper(String aAddress) {
        super(aAddress);
    }

    public UriWrapper(org.a.b.a.b aUri) {
        super(aUri);
    }

    /**
     * Discards the prefix scheme
     * 
     * @return the address text
     */
    public final String getAddressText() {
        // Removes exactly four characters, so only a four-character scheme such as "sip:" is
        // stripped whole.
        return this.toString().substring(4);
    }
}
