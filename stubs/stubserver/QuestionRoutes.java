package stubserver;

/**
 * The endpoints of the backend stand-in for the question bank: subjects, chapters, papers, questions, grading, wrong questions, favourites, history, reports and error reports.
 */
class QuestionRoutes {

    static void register(final StubServer s) {
    }
}
