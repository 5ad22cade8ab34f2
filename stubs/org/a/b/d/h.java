// Stand-in for the obfuscated SIP stack's provider: one per loopback address and port, found through a registry in this process.
package org.a.b.d;

import java.util.HashMap;
import java.util.Map;

import org.a.b.a.a_2;
import org.a.b.b.n;
import org.a.b.b.s;
import org.a.b.c.d;

public class h {

    /** The listener key for every request */
    public static final String a = "ALL";

    private static final Map<String, h> providers = new HashMap<String, h>();

    private static int nextPort = 5060;

    private static int serial;

    private final String host = "127.0.0.1";

    private final int port;

    private i listener;

    private org.a.b.a.b addressOfRecord;

    /** Only "AUTO-CONFIGURATION" is known: the next free port on loopback */
    public h(String configuration) {
        port = nextPort++;
        providers.put(host + ":" + port, this);
    }

    /** Hands the requests of the given kind to the listener; this stand-in knows one kind, every request */
    public void a(String kind, i listener) {
        this.listener = listener;
    }

    /** The address of record at the given registrar host; a() registers there */
    public org.a.b.a.b a(String registrar) {
        addressOfRecord = new org.a.b.a.b("sip:u" + port + "@" + registrar);
        return addressOfRecord;
    }

    /** Registers this provider's contact with the registrar */
    public void a() {
        d register = new d();
        register.a(new n("REGISTER", addressOfRecord));
        register.a(new s(new a_2(addressOfRecord)));
        register.a(new org.a.b.b.h(new a_2(addressOfRecord), h()));
        register.s().a().addElement(new org.a.b.b.i(new a_2(new org.a.b.a.b(host + ":" + port))));
        f(register);
    }

    public String b() {
        return host;
    }

    public int c() {
        return port;
    }

    /** The default transport */
    public String d() {
        return "udp";
    }

    /** Whether requests ask for rport */
    public boolean e() {
        return true;
    }

    /** This provider's own URI */
    public String i() {
        return "sip:" + host + ":" + port;
    }

    /** Starts a new call: h(), g() and c(d) give fresh values */
    public static void j() {
        serial++;
    }

    /** A From tag */
    public static String h() {
        return "f" + serial;
    }

    /** A Via branch */
    public static String g() {
        return "z9hG4bK" + serial;
    }

    /** A To tag for the answer to the request */
    public static String c(d request) {
        return "t" + serial;
    }

    /** Hands a request to the provider at its To address, as coming from this one (for the stack's own use) */
    public void f(d request) {
        org.a.b.a.b to = request.q().c().a();
        h target = providers.get(to.b() + ":" + to.c());
        if (target != null) {
            request.a(host, port);
            target.listener.a(target, request);
        }
    }
}
