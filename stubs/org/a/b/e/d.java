// Stand-in for the obfuscated SIP stack's server transaction: answers one received request.
package org.a.b.e;

import org.a.b.d.h;

public class d {

    private final h provider;

    private final org.a.b.c.d request;

    public d(h provider, org.a.b.c.d request) {
        this.provider = provider;
        this.request = request;
    }

    /** Sends the answer to the transaction that sent the request */
    public void a(org.a.b.c.d response) {
        response.a(provider.b(), provider.c());
        b client = b.open.remove(request);
        if (client != null) {
            client.a(response);
        }
    }
}
