package stubserver;

/**
 * The endpoints of the backend stand-in for mock exams: the list, enrolment, the timed paper, grading, the reports and the ranking.
 */
class MockRoutes {

    static void register(final StubServer s) {
    }
}
