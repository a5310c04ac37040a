// Stand-in for ijkplayer (tv.danmaku.ijk.media:ijkplayer-java, not served), written from the app's
// callers.
package tv.danmaku.ijk.media.player;

/**
 * A media player, as passed to info listeners; only the info code the app checks is declared.
 */
public interface IMediaPlayer {

    /** Info code: the first video frame has been rendered. */
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
}
