// Stand-in for ijkplayer-java's tv.danmaku.ijk.media.player.IjkLibLoader (jcenter only): only the parameter type of IjkMediaPlayer.loadLibrariesOnce.
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
}
