// Stand-in for the obfuscated SIP stack's client transaction listener.
package org.a.b.e;

public interface c {

    /** The request went unanswered */
    void a(b transaction);

    /** The answer to the request */
    void a(b transaction, org.a.b.c.d response);

    /** The transaction ended after its answer */
    void b(b transaction);
}
