package net.velnonor.session;

import net.velnonor.stack.SipListenerBase;
import net.velnonor.stack.UriWrapper;

import net.velnonor.transport.core.Transport;
import net.velnonor.transport.core.TransportImpl;

/**
 * Subclasses still supply onReady and onUnexpectedResponse; the NAT, contact and register hooks
 * are fixed here.
 */
public abstract class ClientSession extends SipListenerBase {

    protected PeerInfo peer;

    protected ParamTable params;

    protected Transport transport;

    public ClientSession(String serverAddress, String sipProxy) {
        super(sipProxy);

        // Relies on the superclass constructor having already set config.host to the proxy
        // argument. The server address is stored as the peer key.
        peer = new PeerInfo(this.config.host, buildRequest().getAddressText(), serverAddress);
        params = new ParamTable();
        transport = new TransportImpl(this.config.contentType);
    }

    /**
     * Stores the given contact address and sends it a HELLO message.
     */
    @Override
    protected final void onRequest(UriWrapper contactUri) {
        peer.setContactAddress(contactUri.getAddressText());
        UriWrapper sender = new UriWrapper(peer.getAddress());

        sendRequest(contactUri, sender, "HELLO", null);
    }

    /**
     * Hands a Json body to the Transport instance
     * 
     * @param body the message
     * @param from the source contact address
     * @param contentType the content type of the body
     */
    @Override
    protected void onMessageBody(String body, UriWrapper from, String contentType) {
        // Only an exact, case-sensitive "application/json" match is passed on; other bodies are
        // dropped silently.
        if (contentType.equals("application/json")) {
            transport.accept(body);
        }
    }

    public final void register() {
        sipStack.a();
    }

    @Override
    protected final void onNatStatus(String status) {
        // Any other status is ignored. requestPort sends nothing while no proxy address is
        // configured.
        if (status.equals("NAT_ON")) {
            requestPort();
        }
    }
}
