/*
 * Dagger factory that builds a FeedbackApiClient by no-argument construction followed by field
 * assignment. On every get, the popup factory, the view settings and the application context are
 * each pulled from their provider and cast.
 */
package xyz.dramenia.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeedbackApiClientFactory implements Factory<FeedbackApiClient> {
    public final Provider urlBuilderFactoryProvider;
    public final Provider settingsProvider;
    public final Provider contextProvider;

    public FeedbackApiClientFactory(Factory urlBuilderFactoryProvider, Provider settingsProvider, Provider contextProvider) {
        this.urlBuilderFactoryProvider = urlBuilderFactoryProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final FeedbackApiClient get() {
        // All three fields are set before the client is returned, so callers never receive a
        // partly filled client from this factory.
        FeedbackApiClient feedbackApiClient = new FeedbackApiClient();
        feedbackApiClient.urlBuilderFactory = (PopupFactory) this.urlBuilderFactoryProvider.get();
        feedbackApiClient.settings = (ViewSettings) this.settingsProvider.get();
        feedbackApiClient.applicationContext = (Context) this.contextProvider.get();
        return feedbackApiClient;
    }
}
