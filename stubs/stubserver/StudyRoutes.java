package stubserver;

/**
 * The endpoints of the backend stand-in for the study tab: purchased subjects and packages, agreements, the class tree, recorded lessons, class lives, learning records, Q&A, the adviser, notes and re-reading.
 */
class StudyRoutes {

    static void register(final StubServer s) {
    }
}
