package stubserver;

/**
 * The endpoints of the backend stand-in for offline downloads: the HLS playlists and segments of lessons.
 */
class DownloadRoutes {

    static void register(final StubServer s) {
    }
}
