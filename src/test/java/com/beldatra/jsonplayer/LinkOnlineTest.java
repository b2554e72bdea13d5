/*
 * Tests the Link screen, which takes a URL and opens Online, and the Online player, which loads a
 * Lottie composition from that URL. Helpers drain or read started activities, advance the main
 * looper's clock, parse the seconds from the time label and start Online with a given link. One
 * test serves files from a local HTTP server and polls until the animation loads, then checks
 * progress, the seek bar, the timer and pause. The others cover network state, malformed links and
 * navigation.
 */
package com.beldatra.jsonplayer;

import static android.os.Looper.getMainLooper;
import static com.beldatra.jsonplayer.LocalFilesTest.play;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.SeekBar;
import android.widget.TextView;

import com.beldatra.jsonplayer.activities.Link;
import com.beldatra.jsonplayer.activities.MainActivity;
import com.beldatra.jsonplayer.activities.Online;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LinkOnlineTest {

    @Before
    public void grant() {
        // Granted before each test so the screens may read the active network state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
    }

    private static void clear(Activity a) {
        // Drains every activity started during setup, so started() afterwards sees only what the
        // click launched.
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
    }

    private static String started(Activity a) {
        shadowOf(getMainLooper()).idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int seconds(Online online) {
        // Skips the first three characters of the label, so "00:05" gives "05", parsed as 5.
        return Integer.parseInt(((TextView) online.findViewById(R.id.time)).getText().toString().substring(3));
    }

    private static Online online(String url) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Online.class).putExtra("LottieUrl", url);
        return Robolectric.buildActivity(Online.class, i).setup().get();
    }

    @Test
    public void homeFabOpensLinkAndLinkButtonsGoWhereTheySay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clear(main);
        main.findViewById(R.id.fab).performClick();
        assertEquals(Link.class.getName(), started(main));

        Link link = Robolectric.buildActivity(Link.class).setup().get();
        link.findViewById(R.id.how).performClick();
        assertEquals("Please put a viable link...", ShadowToast.getTextOfLatestToast());
        assertNull(started(link));

        link.linkInput.setText("http://127.0.0.1:1/a.json");
        link.findViewById(R.id.how).performClick();
        Intent i = shadowOf(link).getNextStartedActivity();
        assertEquals(Online.class.getName(), i.getComponent().getClassName());
        // The intent is only read, never launched, so nothing connects to port 1. The check is
        // that the typed text is passed on unchanged under LottieUrl.
        assertEquals("http://127.0.0.1:1/a.json", i.getStringExtra("LottieUrl"));

        link.findViewById(R.id.fab).performClick();
        assertEquals(MainActivity.class.getName(), started(link));
        link.onBackPressed();
        assertEquals(MainActivity.class.getName(), started(link));
    }

    @Test
    public void linkShowsTheNetworkStateAndEnablesPlayOnlyWhenConnected() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo up = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        NetworkInfo down = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        // Connected, disconnected and no active network at all are each tried on a newly built
        // Link. Only the connected case enables the how button.
        for (NetworkInfo info : new NetworkInfo[] {up, down, null}) {
            shadowOf(cm).setActiveNetworkInfo(info);
            Link link = Robolectric.buildActivity(Link.class).setup().get();
            // A Snackbar still showing from an earlier Link slides out before this one shows.
            play(1000);
            TextView snack = link.findViewById(R.id.snackbar_text);
            assertEquals(info == up ? "Connected" : "No connection, please enable data connection",
                    snack.getText().toString());
            assertEquals(info == up, link.findViewById(R.id.how).isEnabled());
        }
    }

    @Test
    public void onlinePlaysALottieFileFromALocalServer() throws Exception {
        byte[] body = LottieFiles.JSON.getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, which getAddress reads back. /a.json serves
        // the composition as JSON, and /page serves HTML.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.json", x -> {
            x.getResponseHeaders().add("Content-Type", "application/json");
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        byte[] page = "<html></html>".getBytes(StandardCharsets.UTF_8);
        server.createContext("/page", x -> {
            x.sendResponseHeaders(200, page.length);
            x.getResponseBody().write(page);
            x.close();
        });
        server.start();
        try {
            // With the Choreographer paused, frames run only as the test advances the looper, so
            // the test controls how far the animation moves.
            ShadowChoreographer.setPaused(true);
            Online online = online("http://127.0.0.1:" + server.getAddress().getPort() + "/a.json");
            long end = System.currentTimeMillis() + 15000;
            // Loading also needs real time, so each step both advances the looper and sleeps. The
            // loop gives up after 15 seconds.
            while (online.animationView.getComposition() == null && System.currentTimeMillis() < end) {
                idle(16);
                Thread.sleep(20);
            }
            assertNotNull(online.animationView.getComposition());
            for (int k = 0; k < 50 && online.animationView.getProgress() < 0.3f; k++) idle(100);
            float p = online.animationView.getProgress();
            // The composition lasts 2 seconds, so a progress of 0.3 is reached after about 600 ms.
            // The seek bar must equal progress times 100, within 2.
            assertTrue(p >= 0.3f && p < 0.9f);
            assertEquals(p * 100, ((SeekBar) online.findViewById(R.id.sneekBar)).getProgress(), 2);
            int t = seconds(online);
            idle(500);
            // 500 ms of looper time must add exactly 5 to the label, and 1000 ms while paused adds
            // nothing.
            assertTrue(t > 0 && seconds(online) == t + 5);
            online.pauseButton.performClick();
            idle(1000);
            assertEquals(t + 5, seconds(online));
            online.playButton.performClick();
            idle(500);
            assertEquals(t + 10, seconds(online));

            // A reachable URL that returns HTML is also refused with "Invalid link"; it is polled
            // the same way because the reply arrives in real time.
            online("http://127.0.0.1:" + server.getAddress().getPort() + "/page");
            for (int k = 0; k < 300 && !"Invalid link".equals(ShadowToast.getTextOfLatestToast()); k++) {
                idle(16);
                Thread.sleep(20);
            }
            assertEquals("Invalid link", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void onlineRejectsAMalformedLinkAndBackOpensLink() {
        Online online = online("not a link");
        shadowOf(getMainLooper()).idle();
        assertEquals("Invalid link", ShadowToast.getTextOfLatestToast());
        // Text that is not a URL is refused after one idle and leaves no composition. Back from
        // Online then opens Link.
        assertNull(online.animationView.getComposition());
        online.onBackPressed();
        assertEquals(Link.class.getName(), started(online));
    }
}
