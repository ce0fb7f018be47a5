package xyz.dramenia.ui;

import dagger.internal.Factory;

/**
 * Dagger factory for {@link SharedState}.
 */
public final class H2Factory implements Factory<SharedState> {
    /**
     * Builds a new SharedState on every call.
     */
    @Override
    public final SharedState get() {
        return new SharedState();
    }


    public abstract static class Holder {
        /**
         * Holds one shared factory instance, which keeps no state.
         */
        public static final H2Factory instance = new H2Factory();
    }
}
