package stubserver;

/**
 * The endpoints of the backend stand-in for free lessons, public and purchased lives, replays, the player's records, the live calendar and live records.
 */
class VideoRoutes {

    static void register(final StubServer s) {
    }
}
