package net.velnonor.stack;

import java.util.Vector;

import org.a.b.b.g;
import org.a.b.b.n;
import org.a.b.b.p;
import org.a.b.b.r;
import org.a.b.b.s;
import org.a.b.b.t;
import org.a.b.b.u;
import org.a.b.c.d;
import org.a.b.c.f;
import org.a.b.d.e;
import org.a.b.d.h;
import org.a.b.d.i;
import org.a.b.d.j;

/**
 * Answers every incoming request with 200. Traffic is split into proxy and peer messages by
 * comparing the sender's "address:port" with config.proxyAddress.
 */
public abstract class SipListenerBase implements i, org.a.b.e.c {

    protected e retransmitTimer;

    /** The stack settings */
    protected StackConfig config;

    /** This connects the embedded sip-stack */
    protected h sipStack;

    /** Set once a port has been requested from the proxy */
    private boolean registered = false;

    /**
     * Creates a new client with internal sipStack and config
     * 
     * @param sipProxy the internet server address
     */
    public SipListenerBase(String sipProxy) {

        j.u = 0;

        sipStack = new h("AUTO-CONFIGURATION");
        config = new StackConfig();
        // This overrides whatever the StackConfig constructor left in host, so buildRequest builds
        // from the proxy argument.
        config.host = sipProxy;

        // Self registration
        sipStack.a(h.a, this);
    }

    /**
     * Called from the transaction callbacks a(org.a.b.e.b) and b(org.a.b.e.b)
     */
    protected abstract void onReady();

    /**
     * Triggered with the first contact returned by the proxy after a port request
     */
    protected abstract void onRequest(UriWrapper contact);

    /**
     * Sends a MESSAGE request with the given body
     * 
     * @param receiver the address used for the request line and the To header
     * @param sender the address used for the From header
     * @param object the message body
     * @param contentType the object content-type, "application/text" when empty
     */
    protected final void sendRequest(UriWrapper receiver, UriWrapper sender, String object,
            String contentType) {
        org.a.b.a.a_2 receiverAddr  = new org.a.b.a.a_2(receiver);
        org.a.b.a.a_2 senderAddr  = new org.a.b.a.a_2(sender);

        // /////////////////////////////////////////////////////////////////////

        if (contentType == null || contentType.equals("")) {
            // A null or empty content type falls back to "application/text".
            contentType = "application/text";
        }

        // /////////////////////////////////////////////////////////////////////

        org.a.b.a.b remoteEntity = receiverAddr.a();
        String fromDisplayUri = sipStack.i();
        h.j();
        String callid = h.h();
        String host = sipStack.b();
        int localPort = sipStack.c();
        boolean rport = sipStack.e();
        String transport = remoteEntity.k() ? "tls"
                : remoteEntity.e() ? remoteEntity.d() : sipStack.d();

        String message = "MESSAGE";

        // /////////////////////////////////////////////////////////////////////

        d request = new d();
        request.a(new n(message,
                remoteEntity));

        // VIA
        u via = new u(transport,
                host,
                localPort);

        // VIA - RPORT
        if (rport) {
            via.a("rport", null);
        }

        // VIA - BRANCH
        via.a("branch", h.g());
        request.a(via);

        org.a.b.b.j mf = new org.a.b.b.j();
        request.a(mf);

        s to = new s(receiverAddr);
        request.a(to);

        org.a.b.b.h from_ = new org.a.b.b.h(senderAddr, callid);
        request.a(from_);

        org.a.b.b.b callId = new org.a.b.b.b(fromDisplayUri);
        request.a(callId);

        org.a.b.b.a_2 cSeq = new org.a.b.b.a_2(message);
        request.a(cSeq);

        g expires = new g(String.valueOf(j.o));
        request.a(expires);

        if (j.p_2 != null) {
            request.a(new t(j.p_2));
        }

        request.F();

        // MESSAGE BODY
        request.a(contentType, object);

        // The transaction reports back to this object through the a and b callbacks below.
        new org.a.b.e.b(this.sipStack, request, this).b();
    }

    /**
     * Triggered when a message body is received
     */
    protected abstract void onMessageBody(String object, UriWrapper contact, String contentType);

    /**
     * Directly triggered by the embedded sip stack when a request is received
     * 
     * @see org.a.b.d.i
     */
    @Override
    public final void a(h serverTransaction, d request) {

        // Every request is answered with 200 before its content is examined, so unknown or
        // unexpected bodies are acknowledged too.
        org.a.b.e.d reply = new org.a.b.e.d(
                serverTransaction,
                request);

        String expires = f.c();
        String nonce = null;

        if (request.k()) {
            if (!request.q().b()) {
                nonce = h.c(request);
            }
        }

        // CREATES A NEW RESPONSE MESSAGE
        d response = new d();
        if (expires == null) {
            expires = f.c();
        }

        // 200 response
        r to = new r(200, expires);
        response.a(to);

        response.a(request.v());

        if (request.y()) {
            response.b(request.z());
        }

        s auth = request.q();
        if (nonce != null) {
            auth.a(nonce);
        }
        response.a(auth);

        response.a(request.p());

        response.a(request.B());

        response.a(request.A());

        if (j.q != null) {
            response.a(new p(j.q));
        }

        response.F();

        // SENDING THE RESPONSE
        reply.a(response);

        // Only when request.H() holds is the body dispatched, to either the NAT handler or the
        // message handler.
        if (request.H()) {
            String address = request.a();
            int port = request.b();
            // Address "proxy" and port 5060 give "proxy:5060"; config.proxyAddress must use
            // exactly this form to match.
            String host = address + ":" + port;

            // WHETHER FROM THE SERVER OR CLIENT
            if (config.proxyAddress != null && host.equals(config.proxyAddress)) {

                String contactAddress = request.G();
                // From the proxy, the body text itself is the NAT status, e.g. "NAT_ON".
                onNatStatus(contactAddress);
            } else {
                // Anything not from the proxy is treated as a peer message, with its content type
                // passed along.
                String objectType = request.C().a();

                // IT RECEIVES A MESSAGE FROM A PEER
                String content = request.G();
                UriWrapper from = new UriWrapper(request.p().c().a());

                onMessageBody(content, from, objectType);
            }
        }
    }

    /**
     * Transaction callback from the embedded sip stack
     * 
     * @see org.a.b.e.c
     */
    @Override
    public final void a(org.a.b.e.b client) {
        // The subclass only learns that the transaction finished; b(org.a.b.e.b) does the same.
        onReady();
    }

    /**
     * Handles a response; from the proxy after a port request the first contact is propagated
     */
    @Override
    public final void a(org.a.b.e.b clientTransaction, d response) {

        String address = response.a();
        int port = response.b();
        String host = address + ":" + port;

        // Contact lists are handled only from the proxy and only after requestPort set registered;
        // every other response goes to onUnexpectedResponse.
        if (config.proxyAddress != null && host.equals(config.proxyAddress) && registered) {
            // Such proxy responses where r() is false are dropped without calling any handler.
            if (!response.r()) {
                return;
            }

            // contacts list
            Vector contacts = response.s().a();

            // An empty list is ignored; with several contacts only the first is used.
            if (contacts.isEmpty()) {
                return;
            }

            org.a.b.b.c remoteContactHeader = new org.a.b.b.c(
                    (org.a.b.b.i) contacts.elementAt(0));
            org.a.b.a.b remoteAddress = remoteContactHeader.c().a();

            // propagates the address to the listener
            UriWrapper remoteUri = new UriWrapper(remoteAddress);
            // Runs before the timer is replaced, so the subclass's HELLO is sent first.
            onRequest(remoteUri);

            org.a.a.b timerAddress = new org.a.a.b(
                    remoteAddress.b(),
                    remoteAddress.c());

            // A timeoutMillis of 0 or less leaves any earlier timer as it was.
            if (config.timeoutMillis > 0) {

                // a running timer is stopped before a new one is created
                if (retransmitTimer != null) {
                    // At most one timer is held; a running one is stopped before being replaced.
                    if (retransmitTimer.a()) {
                        retransmitTimer.b();
                    }
                }
                retransmitTimer = new e(sipStack,
                        timerAddress,
                        config.timeoutMillis);
            }

        } else {
            onUnexpectedResponse();
        }
    }

    /**
     * Called for every response outside the proxy contact path, including proxy responses before
     * registration.
     */
    protected abstract void onUnexpectedResponse();

    /**
     * Transaction callback from the embedded sip stack
     */
    @Override
    public final void b(org.a.b.e.b clientTransaction) {
        onReady();
    }

    /**
     * Receives the proxy's request body; ClientSession acts only on "NAT_ON".
     */
    protected abstract void onNatStatus(String status);

    /**
     * Builds the local uri from the configured host
     * 
     * @return the uri, wrapping null when there is no stack
     */
    protected final UriWrapper buildRequest() {

        // A SIP URI
        org.a.b.a.b uriAddr = (sipStack != null) ? sipStack.a(config.host) : null;

        // Called from ClientSession only after the constructor created sipStack, so the null
        // branch is not reached there.
        return new UriWrapper(uriAddr);
    }

    /**
     * Sends a REQUEST_PORT message to the sip proxy
     */
    public final void requestPort() {

        // With no proxy address nothing is sent and registered stays false, so proxy responses
        // never reach the contact path.
        if (config.proxyAddress != null) {
            // Set before sending, so the proxy's reply to this request is already recognised.
            registered = true;

            String content = "REQUEST_PORT";

            sendRequest(new UriWrapper(config.proxyAddress),
                    this.buildRequest(),
                    content, null);
        }
    }
}
