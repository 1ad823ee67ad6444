// Stand-in for Agora's RtcEngine (Agora RTC is not served; the live service is remote): keeps the state the app sets and
// calls the event handler on the main thread as the service would: joinChannel -> onJoinChannelSuccess, leaveChannel ->
// onLeaveChannel. A host or test plays the remote side with current().simulateUserJoined(uid) -> onUserJoined and
// simulateUserOffline(uid) -> onUserOffline, and reads the state through the getters.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import io.agora.rtc.mediaio.AgoraSurfaceView;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;

public class RtcEngine {
    private static RtcEngine sEngine;
    private IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private long joinedAt;
    private boolean localVideoMuted, localAudioMuted;
    private final List<Integer> remoteUids = new ArrayList<>();

    /** One engine per process, as the service's SDK keeps it; events go to the latest handler. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (sEngine == null) sEngine = new RtcEngine();
        sEngine.handler = handler;
        return sEngine;
    }

    public static synchronized void destroy() {
        sEngine = null;
    }

    /** The engine create() made, null after destroy(). */
    public static synchronized RtcEngine current() {
        return sEngine;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        channel = channelName;
        uid = optionalUid;
        final long start = SystemClock.elapsedRealtime();
        post(() -> {
            joinedAt = SystemClock.elapsedRealtime();
            handler.onJoinChannelSuccess(channelName, uid, (int) (joinedAt - start));
        });
        return 0;
    }

    public int leaveChannel() {
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = joinedAt == 0 ? 0 : (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        channel = null;
        joinedAt = 0;
        remoteUids.clear();
        post(() -> handler.onLeaveChannel(stats));
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) { localVideoMuted = muted; return 0; }
    public int muteLocalAudioStream(boolean muted) { localAudioMuted = muted; return 0; }
    // Capture, encoding, rendering and logging happen on the phone's camera and the service; no frames flow here:
    public int enableVideo() { return 0; }
    public int disableVideo() { return 0; }
    public int enableLocalVideo(boolean enabled) { return 0; }
    public int enableLocalAudio(boolean enabled) { return 0; }
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) { return 0; }
    public int setLocalVideoRenderer(AgoraSurfaceView view) { return 0; }
    public int setRemoteVideoRenderer(int uid, AgoraSurfaceView view) { return 0; }
    public int setParameters(String parameters) { return 0; }
    public int enableDualStreamMode(boolean enabled) { return 0; }
    public int setLogFile(String filePath) { return 0; }
    public int setRemoteVideoStreamType(int uid, int streamType) { return 0; }
    public int switchCamera() { return 0; }

    public void simulateUserJoined(final int remoteUid) {
        remoteUids.add(remoteUid);
        post(() -> handler.onUserJoined(remoteUid, (int) (SystemClock.elapsedRealtime() - joinedAt)));
    }

    public void simulateUserOffline(final int remoteUid) {
        remoteUids.remove(Integer.valueOf(remoteUid));
        post(() -> handler.onUserOffline(remoteUid, 0));
    }

    public String getChannel() { return channel; }
    public int getJoinedUid() { return uid; }
    public boolean isLocalVideoMuted() { return localVideoMuted; }
    public boolean isLocalAudioMuted() { return localAudioMuted; }
    public List<Integer> getRemoteUids() { return new ArrayList<>(remoteUids); }
}
