/*
 * Tests the live-class screen, with ShadowLivePage standing in for its WebView so the test can
 * register page users and get the registered JavaScript interface. openLive starts the screen for
 * a lesson URL on the local server and takes the bridge object named "upimeNative_". setup calls
 * the bridge as the page would to join the RtcEngine channel. Tests then drive the screen with
 * further bridge calls and simulated engine events, and compare tiles, the visible tiles of the
 * view container read as text.
 */
package com.renvirix.teacher.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.briretix.plasoliveclassandroidsdk.BriretixVideoLiveClassManager;
import com.renvirix.teacher.R;
import com.renvirix.teacher.host.Host;
import com.renvirix.teacher.host.ShadowLivePage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.RtcEngine;

/** The live class: the lesson's live page, run on the live-class manager with the page's bridge calls. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLivePage.class)
public class UpimeActivityTest {
    @Rule
    public Host host = new Host();

    /**
     * These three are set by openLive, which every test calls first.
     */
    private upimeActivity activity;
    private ShadowLivePage page;
    private BriretixVideoLiveClassManager bridge;

    /** The live screen as the home tab's live button opens it, with the server's URL for lesson 300105. */
    private void openLive() {
        upimeActivity.loadActivity("http://127.0.0.1:" + host.server.getPort() + "/live/300105");
        Application app = RuntimeEnvironment.getApplication();
        // Waits for the launch, then takes the started intent to build the screen from it.
        Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(upimeActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        // Shadow.extract returns the ShadowLivePage installed through @Config.
        page = Shadow.extract(webView);
        bridge = (BriretixVideoLiveClassManager) page.getJavascriptInterface("upimeNative_");
    }

    /** The page sets up the SDK for the teacher (media uid 1001) in the channel of lesson 300105, with the tile column (mode 2). */
    private void setup() {
        // User 1001 is registered on the page before the bridge call, so the local tile has page
        // data for that uid.
        page.user(1001, "王芳", 5, "speaker");
        // The argument is a JSON array whose first element is itself an encoded array string,
        // followed by two numbers; the helper's comment names the uid, the channel and mode 2 that
        // it carries.
        bridge.setupAgoreSDK("[\"[\\\"1\\\",\\\"1\\\",1001,\\\"\\\",\\\"live-300105\\\",\\\"local-app\\\"]\",0,2]");
        // Right after setup only the local tile shows.
        Host.waitFor(() -> tiles().size() == 1);
    }

    private List<String> tiles() {
        List<String> names = new ArrayList<>();
        ViewGroup column = activity.findViewById(R.id.view_container);
        for (int i = 0; i < column.getChildCount(); i++) {
            View tile = column.getChildAt(i);
            // Only visible tiles are counted, so a tile that is hidden drops out of the list.
            if (tile.getVisibility() == View.VISIBLE) names.add(texts((ViewGroup) tile));
        }
        return names;
    }

    private static String texts(ViewGroup tile) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < tile.getChildCount(); i++) {
            View v = tile.getChildAt(i);
            // Visible TextViews are joined with spaces, and trim removes the trailing one.
            if (v instanceof TextView && v.getVisibility() == View.VISIBLE) b.append(((TextView) v).getText()).append(' ');
        }
        return b.toString().trim();
    }

    private void remoteJoins() {
        page.user(5001, "张小明", 5, "student");
        // The page learns the remote user before the engine reports the join, so the new tile can
        // show its name.
        RtcEngine.current().simulateUserJoined(5001);
        Host.waitFor(() -> tiles().size() == 2);
    }

    @Test
    public void setupJoinsTheChannelAndShowsTheLocalAndARemoteTile() {
        openLive();
        setup();
        assertEquals("live-300105", RtcEngine.current().getChannel());
        assertEquals(1001, RtcEngine.current().getJoinedUid());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scroll_view).getVisibility());
        remoteJoins();
        // The local tile shows two visible texts, which is why its entry repeats a word.
        assertEquals("老师 老师", tiles().get(0));
        assertEquals("张小明", tiles().get(1));
    }

    @Test
    public void theTeacherJoinsWithMicrophoneAndCameraOfTheTypeBits() {
        openLive();
        setup();
        assertFalse(RtcEngine.current().isLocalAudioMuted());
        assertFalse(RtcEngine.current().isLocalVideoMuted());
    }

    @Test
    public void aRemoteUserLeavingRemovesItsTile() {
        openLive();
        setup();
        remoteJoins();
        RtcEngine.current().simulateUserOffline(5001);
        Host.waitFor(() -> tiles().size() == 1);
        assertEquals("老师 老师", tiles().get(0));
    }

    @Test
    public void leavingEndsTheScreen() {
        openLive();
        setup();
        // The engine is kept before leaving so its channel can still be checked after the screen
        // finishes.
        RtcEngine engine = RtcEngine.current();
        activity.onBackPressed();
        Host.waitFor(() -> activity.isFinishing());
        // A null channel shows the engine left the channel when the screen ended.
        assertNull(engine.getChannel());
        assertTrue(page.wasDestroyCalled());
    }

    @Test
    public void voiceCameraAndScoresFromThePageReachTheEngineAndTheTile() {
        openLive();
        setup();
        // Bridge arguments are JSON arrays; false for voice mutes local audio.
        bridge.voiceStatusChanged("[false]");
        bridge.updateUserScore("[[[1001,3]]]");
        // A score of 3 for uid 1001 shows on the local tile as "★3".
        Host.waitFor(() -> tiles().get(0).contains("★3"));
        assertTrue(RtcEngine.current().isLocalAudioMuted());
        bridge.cameraStatusChanged("[false]");
        // Turning the camera off hides the local tile, so no visible tile remains.
        Host.waitFor(() -> tiles().isEmpty());
        assertTrue(RtcEngine.current().isLocalVideoMuted());
    }

    @Test
    public void aPageWithoutStatusDomStillJoins() {
        openLive();
        // Set before setup, so the page reports the string "null" for the status width during the
        // join.
        page.statusWidth = "null";
        setup();
        assertEquals("live-300105", RtcEngine.current().getChannel());
    }
}
