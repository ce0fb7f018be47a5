package xyz.dramenia.ui;

import org.joda.time.DateTime;

/**
 * Holds in-memory SDK session state, filled in by the SDK component on creation.
 */
public final class SessionState {
    /**
     * Requires FeedbackSdk2.launcher to be ready before any instance is built, because injection
     * runs inside the constructor.
     */
    public SessionState() {
        FeedbackSdk2.SdkLauncher.getSdkComponent().injectCache(this);
    }

    /**
     * Non-final and public so the component can assign it during injection.
     */
    public DateTime timestamp;

    public FeedbackPreferences draft;
}
