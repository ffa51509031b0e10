package stubserver;

/** Endpoints of the replacement server (see ReplacementServer). */
class InquiryRoutes {
    static void register(ReplacementServer server) {
    }
}
