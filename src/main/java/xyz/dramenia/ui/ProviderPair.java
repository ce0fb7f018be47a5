/*
 * Holds two providers; SessionFactoryImpl reads them as a FeedbackApiClient and an EventLogger.
 */
package xyz.dramenia.ui;

import dagger.internal.Provider;

public final class ProviderPair {
    public final Provider firstProvider;
    public final Provider secondProvider;

    public ProviderPair(Provider provider, Provider provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }
}
