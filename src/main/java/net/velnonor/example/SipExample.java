package net.velnonor.example;

import android.util.Log;
import net.velnonor.session.ClientSession;
import net.velnonor.stack.UriWrapper;
import sipproxy.SipProxy;

/**
 * The caller's part, on this machine: alice and bob register with the proxy stand-in, which tells
 * them NAT_ON; each requests a port, receives the other's contact and sends it HELLO; then alice
 * sends bob a JSON body, which reaches bob's Transport.
 */
public final class SipExample {

    private static final String TAG = "SipExample";

    /**
     * A session that logs the bodies it receives and sends JSON to its peer
     */
    public static class Peer extends ClientSession {

        private final String name;

        /** Responses outside the proxy contact path, such as the peer's answer to HELLO */
        public int answers;

        public Peer(String name, String proxyAddress) {
            super(proxyAddress, proxyAddress);
            this.name = name;
            config.proxyAddress = proxyAddress;
        }

        @Override
        protected void onReady() {
        }

        @Override
        protected void onUnexpectedResponse() {
            answers++;
        }

        @Override
        protected void onMessageBody(String body, UriWrapper from, String contentType) {
            Log.i(TAG, name + " got " + contentType + ": " + body);
            super.onMessageBody(body, from, contentType);
        }

        public String getContactAddress() {
            return peer.getContactAddress();
        }

        public void sendJson(String json) {
            sendRequest(new UriWrapper(peer.getContactAddress()), new UriWrapper(peer.getAddress()),
                    json, "application/json");
        }
    }

    public static Peer[] run() {
        SipProxy proxy = new SipProxy();
        Peer alice = new Peer("alice", proxy.getAddress());
        Peer bob = new Peer("bob", proxy.getAddress());
        alice.register();
        bob.register();
        alice.sendJson("{\"greeting\":\"hello bob\"}");
        return new Peer[] { alice, bob };
    }
}
