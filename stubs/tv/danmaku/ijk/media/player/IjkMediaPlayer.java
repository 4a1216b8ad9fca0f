// Stand-in for ijkplayer-java's tv.danmaku.ijk.media.player.IjkMediaPlayer (jcenter only): no native libraries here, playback goes through android.media.MediaPlayer.
package tv.danmaku.ijk.media.player;

public final class IjkMediaPlayer {
    // 没有 so 库要加载
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    // 没有 native 层可做 profile
    public static void native_profileBegin(String libName) {
    }
}
