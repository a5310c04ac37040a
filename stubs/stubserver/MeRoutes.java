package stubserver;

/**
 * The endpoints of the backend stand-in for the me tab: profile, addresses, settings, account closing, orders, invoices, red packets, messages and feedback.
 */
class MeRoutes {

    static void register(final StubServer s) {
    }
}
