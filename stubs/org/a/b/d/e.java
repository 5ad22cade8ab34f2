// Stand-in for the obfuscated SIP stack's keep-alive timer toward a peer's address.
package org.a.b.d;

import java.util.Timer;
import java.util.TimerTask;

public class e {

    private final Timer timer = new Timer(true);

    private boolean running = true;

    /** Ticks every period until halted; in one process there is no NAT binding to keep, so a tick sends nothing */
    public e(h provider, org.a.a.b address, long period) {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, period, period);
    }

    /** Whether the timer runs */
    public boolean a() {
        return running;
    }

    /** Halts the timer */
    public void b() {
        timer.cancel();
        running = false;
    }
}
