// Stand-in for Agora's IRtcEngineEventHandler (Agora RTC is not served): the engine's callbacks, all empty by default.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {
    public static class RtcStats {
        /** Seconds in the channel. */
        public int totalDuration;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) { }
    public void onLeaveChannel(RtcStats stats) { }
    public void onUserJoined(int uid, int elapsed) { }
    public void onUserOffline(int uid, int reason) { }
    public void onConnectionInterrupted() { }
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) { }
    public void onUserMuteAudio(int uid, boolean muted) { }
    public void onUserMuteVideo(int uid, boolean muted) { }
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) { }
}
