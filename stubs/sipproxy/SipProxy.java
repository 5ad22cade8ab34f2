// Stand-in for the game's SIP proxy server: registers clients, tells a registered pair NAT_ON and answers REQUEST_PORT with the other client's contact.
package sipproxy;

import java.util.Vector;

import org.a.b.a.a_2;
import org.a.b.b.c;
import org.a.b.b.i;
import org.a.b.b.n;
import org.a.b.b.r;
import org.a.b.b.s;
import org.a.b.c.d;
import org.a.b.c.f;
import org.a.b.d.h;

public class SipProxy implements org.a.b.d.i, org.a.b.e.c {

    private final h stack = new h("AUTO-CONFIGURATION");

    /** The registered clients' contacts, in the order they registered */
    private final Vector<org.a.b.a.b> clients = new Vector<org.a.b.a.b>();

    public SipProxy() {
        stack.a(h.a, this);
    }

    /** The "address:port" that clients take as their proxy address */
    public String getAddress() {
        return stack.b() + ":" + stack.c();
    }

    @Override
    public void a(h provider, d request) {
        String sender = request.a() + ":" + request.b();
        d response = new d();
        response.a(new r(200, f.c()));
        response.a(request.v());
        response.a(request.q());
        response.a(request.p());
        response.a(request.B());
        response.a(request.A());
        if (request.H() && request.G().equals("REQUEST_PORT")) {
            for (org.a.b.a.b client : clients) {
                if (!(client.b() + ":" + client.c()).equals(sender)) {
                    response.s().a().addElement(new i(new a_2(client)));
                    break;
                }
            }
        }
        new org.a.b.e.d(provider, request).a(response);

        // A REGISTER carries the client's contact; once two are registered, each is told NAT_ON.
        Vector contacts = request.s().a();
        if (!contacts.isEmpty()) {
            clients.addElement(new c((i) contacts.elementAt(0)).c().a());
            if (clients.size() == 2) {
                for (org.a.b.a.b client : clients) {
                    d message = new d();
                    message.a(new n("MESSAGE", client));
                    message.a(new s(new a_2(client)));
                    message.a(new org.a.b.b.h(new a_2(new org.a.b.a.b(getAddress())), h.h()));
                    message.a("application/text", "NAT_ON");
                    new org.a.b.e.b(stack, message, this).b();
                }
            }
        }
    }

    /** The clients' answers to NAT_ON need nothing */
    @Override
    public void a(org.a.b.e.b transaction) {
    }

    @Override
    public void a(org.a.b.e.b transaction, d response) {
    }

    @Override
    public void b(org.a.b.e.b transaction) {
    }
}
