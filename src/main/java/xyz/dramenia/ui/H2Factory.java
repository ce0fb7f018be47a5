package xyz.dramenia.ui;

import dagger.internal.Factory;

/**
 * Dagger factory for {@link FeedbackConfig}.
 */
public final class H2Factory implements Factory<FeedbackConfig> {
    /**
     * Builds a new FeedbackConfig on every call.
     */
    @Override
    public final FeedbackConfig get() {
        return new FeedbackConfig();
    }


    public abstract static class Holder {
        /**
         * Holds one shared factory instance, which keeps no state.
         */
        public static final H2Factory instance = new H2Factory();
    }
}
