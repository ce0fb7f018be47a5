/*
 * Builds a new FeedbackObserver on each get. The provider named logger must supply a
 * ContextService, or the cast fails.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for {@link FeedbackObserver}.
 */
public final class ObserverFactory implements Factory<FeedbackObserver> {
    public final Provider logger;

    public ObserverFactory(Provider logger) {
        this.logger = logger;
    }

    @Override
    public FeedbackObserver get() {
        return new FeedbackObserver((ContextService) this.logger.get());
    }
}
