/*
 * Tests SipExample's peers over the in-process SIP stack and a SipProxy. They check which contact
 * address each peer learns after registering and which body lines are logged under the
 * "SipExample" and "Transport" tags. The log checks also cover the NAT status a peer gets from the
 * proxy and the count of proxy answers kept in answers.
 */
package net.velnonor.stack;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.velnonor.example.SipExample;
import net.velnonor.example.SipExample.Peer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import sipproxy.SipProxy;

@RunWith(RobolectricTestRunner.class)
public class SipSessionTest {

    /**
     * The host and port of a peer's stack joined by a colon, in the form that getContactAddress is
     * compared to.
     */
    private static String contactOf(Peer p) {
        return p.sipStack.b() + ":" + p.sipStack.c();
    }

    /**
     * The messages that ShadowLog recorded under one tag, in the order they were logged.
     */
    private static List<String> logs(String tag) {
        List<String> out = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }

    @Test
    public void examplePairsTheSessionsAndTheJsonReachesTheTransport() {
        Peer[] p = SipExample.run();
        // After the example runs, each peer holds the other's contact.
        assertEquals(contactOf(p[1]), p[0].getContactAddress());
        assertEquals(contactOf(p[0]), p[1].getContactAddress());
        assertEquals(Arrays.asList("bob got application/text: HELLO", "alice got application/text: HELLO",
                "bob got application/json: {\"greeting\":\"hello bob\"}"), logs("SipExample"));
        assertEquals(Arrays.asList("json body arrived: {\"greeting\":\"hello bob\"}"), logs("Transport"));
    }

    @Test
    public void proxyBodyGoesToNatStatusOnlyWhenFromTheProxyAddress() {
        SipProxy proxy = new SipProxy();
        Peer a = new Peer("a", proxy.getAddress());
        Peer b = new Peer("b", proxy.getAddress());
        // Only b loses its proxy address, and it does so before registering.
        b.config.proxyAddress = null;
        a.register();
        b.register();
        assertEquals(contactOf(b), a.getContactAddress());
        // b's own contact stays the address text of its own request, while b still logs HELLO and
        // then NAT_ON.
        assertEquals(b.buildRequest().getAddressText(), b.getContactAddress());
        assertEquals(Arrays.asList("b got application/text: HELLO", "b got application/text: NAT_ON"),
                logs("SipExample"));
    }

    @Test
    public void bodyThatIsNotApplicationJsonIsDropped() {
        Peer[] p = SipExample.run();
        // The content type differs from "application/json" only in case. Bob logs it as the fourth
        // line, but Transport keeps only the one line from run(), so the match is case-sensitive.
        p[0].sendRequest(new UriWrapper(p[0].getContactAddress()), p[0].buildRequest(), "{\"a\":1}",
                "Application/JSON");
        assertEquals("bob got Application/JSON: {\"a\":1}", logs("SipExample").get(3));
        assertEquals(1, logs("Transport").size());
    }

    @Test
    public void noProxyAddressSendsNoPortRequest() {
        SipProxy proxy = new SipProxy();
        new Peer("a", proxy.getAddress()).register();
        Peer b = new Peer("b", proxy.getAddress());
        // Without a proxy address, requestPort gets no answer.
        b.config.proxyAddress = null;
        b.requestPort();
        assertEquals(0, b.answers);
    }

    @Test
    public void proxyAnswerBeforeRequestPortIsUnexpected() {
        SipProxy proxy = new SipProxy();
        new Peer("a", proxy.getAddress()).register();
        Peer b = new Peer("b", proxy.getAddress());
        // A REQUEST_PORT sent straight to the proxy, without requestPort, is counted as one answer
        // but leaves b's contact unchanged.
        b.sendRequest(new UriWrapper(proxy.getAddress()), b.buildRequest(), "REQUEST_PORT", null);
        assertEquals(1, b.answers);
        assertEquals(b.buildRequest().getAddressText(), b.getContactAddress());
    }
}
