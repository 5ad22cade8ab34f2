package net.velnonor.session;

/**
 * Holds a peer's name, address, key and the address it is currently reachable at.
 */
public final class PeerInfo {

    private String name, address;

    private String key, contactAddress;

    public PeerInfo() {
    }

    /**
     * Creates a new peerinfo instance; the contact address starts as the address
     * 
     * @param name the name
     * @param address the address
     * @param key the key
     */
    public PeerInfo(String name, String address, String key) {
        this.name = name;
        this.address = address;
        this.key = key;
        // Until setContactAddress is called, the contact address equals the address.
        contactAddress = address;
    }

    /**
     * @return the address
     */
    public final String getAddress() {
        return address;
    }

    public final void setContactAddress(String ca) {
        contactAddress = ca;
    }

    public final String getContactAddress() {
        return contactAddress;
    }

    @Override
    public final String toString() {
        // The platform separator ends every line, including the last, so the text differs between
        // systems.
        String out = System.getProperty("line.separator");
        String st = "name: " + name + out;
        st += "address: " + this.address + out;
        st += "key: " + this.key + out;
        st += "contact address: " + this.contactAddress + out;

        return st;
    }
}
