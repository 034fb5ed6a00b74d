package core.common.session;

/**
 * The permission flow's session. MainFragment resets it before it queues a new run; the run's own state (the
 * manager's queues and log, the handler's counters) is reset there field by field, and no other state belongs
 * to a session, so a reset has nothing more to clear.
 */
public final class FlowSession {
    private FlowSession() {
    }

    public static void reset() {
    }
}
