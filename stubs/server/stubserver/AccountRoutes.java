package stubserver;

/** Endpoints of the replacement server (see ReplacementServer). */
class AccountRoutes {
    static void register(ReplacementServer server) {
    }
}
