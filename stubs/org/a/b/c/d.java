// Stand-in for the obfuscated SIP stack's message: a request or a response, its headers, its body and where it came from.
package org.a.b.c;

import org.a.b.b.a_2;
import org.a.b.b.b;
import org.a.b.b.e;
import org.a.b.b.g;
import org.a.b.b.h;
import org.a.b.b.j;
import org.a.b.b.k;
import org.a.b.b.n;
import org.a.b.b.p;
import org.a.b.b.r;
import org.a.b.b.s;
import org.a.b.b.t;
import org.a.b.b.u;

public class d {

    private n requestLine;

    private r statusLine;

    private u via;

    private j maxForwards;

    private s to;

    private h from;

    private b callId;

    private a_2 cSeq;

    private g expires;

    private t userAgent;

    private p server;

    private String recordRoute;

    private final k contacts = new k();

    private e contentType;

    private String body;

    private String sourceAddress;

    private int sourcePort;

    public void a(n requestLine) {
        this.requestLine = requestLine;
    }

    public void a(r statusLine) {
        this.statusLine = statusLine;
    }

    public void a(u via) {
        this.via = via;
    }

    public void a(j maxForwards) {
        this.maxForwards = maxForwards;
    }

    public void a(s to) {
        this.to = to;
    }

    public void a(h from) {
        this.from = from;
    }

    public void a(b callId) {
        this.callId = callId;
    }

    public void a(a_2 cSeq) {
        this.cSeq = cSeq;
    }

    public void a(g expires) {
        this.expires = expires;
    }

    public void a(t userAgent) {
        this.userAgent = userAgent;
    }

    public void a(p server) {
        this.server = server;
    }

    /** Sets the body and its content type */
    public void a(String type, String body) {
        contentType = new e(type);
        this.body = body;
    }

    /** Completes the message; this stand-in keeps its headers as objects, so nothing is left to do */
    public void F() {
    }

    /** Whether this is a request */
    public boolean k() {
        return requestLine != null;
    }

    /** Whether this is a 2xx response */
    public boolean r() {
        return statusLine != null && statusLine.a() / 100 == 2;
    }

    public u v() {
        return via;
    }

    public s q() {
        return to;
    }

    public h p() {
        return from;
    }

    public b B() {
        return callId;
    }

    public a_2 A() {
        return cSeq;
    }

    /** Whether a Record-Route is set */
    public boolean y() {
        return recordRoute != null;
    }

    public String z() {
        return recordRoute;
    }

    public void b(String recordRoute) {
        this.recordRoute = recordRoute;
    }

    /** The contact list */
    public k s() {
        return contacts;
    }

    public e C() {
        return contentType;
    }

    /** Whether there is a body */
    public boolean H() {
        return body != null;
    }

    public String G() {
        return body;
    }

    /** The address the message came from */
    public String a() {
        return sourceAddress;
    }

    /** The port the message came from */
    public int b() {
        return sourcePort;
    }

    /** Sets where the message came from (for the stack's own use) */
    public void a(String address, int port) {
        sourceAddress = address;
        sourcePort = port;
    }
}
