// Stand-in for the obfuscated SIP stack's request listener.
package org.a.b.d;

public interface i {

    /** A request has arrived at the provider */
    void a(h provider, org.a.b.c.d request);
}
