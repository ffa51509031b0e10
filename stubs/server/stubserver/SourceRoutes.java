package stubserver;

/** Endpoints of the replacement server (see ReplacementServer). */
class SourceRoutes {
    static void register(ReplacementServer server) {
    }
}
