package xyz.dramenia.ui;

/** Factory helper for creating a new {@link SessionState}. */
public abstract class StateFactory {
    /**
     * Every call builds a new SessionState, which runs its constructor injection again.
     */
    public static final SessionState create() {
        return new SessionState();
    }
}
