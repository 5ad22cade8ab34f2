// Stand-in for the obfuscated SIP stack's client transaction: sends one request and reports its answer.
package org.a.b.e;

import java.util.IdentityHashMap;
import java.util.Map;

import org.a.b.d.h;

public class b {

    /** The transactions waiting for an answer, by their request */
    static final Map<org.a.b.c.d, b> open = new IdentityHashMap<org.a.b.c.d, b>();

    private final h provider;

    private final org.a.b.c.d request;

    private final c listener;

    public b(h provider, org.a.b.c.d request, c listener) {
        this.provider = provider;
        this.request = request;
        this.listener = listener;
    }

    public org.a.b.c.d a() {
        return request;
    }

    /** Sends the request; delivery is immediate, so a request still open after it went unanswered */
    public void b() {
        open.put(request, this);
        provider.f(request);
        if (open.remove(request) != null) {
            listener.a(this);
        }
    }

    void a(org.a.b.c.d response) {
        listener.a(this, response);
        listener.b(this);
    }
}
