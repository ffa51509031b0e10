package stubserver;

/** Endpoints of the replacement server (see ReplacementServer). */
class OrderRoutes {
    static void register(ReplacementServer server) {
    }
}
