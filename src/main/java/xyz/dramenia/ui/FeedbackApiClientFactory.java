package xyz.dramenia.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeedbackApiClientFactory implements Factory<FeedbackApiClient> {
    public final Provider factoryProvider;
    public final Provider settingsProvider;
    public final Provider contextProvider;

    public FeedbackApiClientFactory(Factory factory, Provider provider, Provider provider2) {
        this.factoryProvider = factory;
        this.settingsProvider = provider;
        this.contextProvider = provider2;
    }

    @Override
    public final FeedbackApiClient get() {
        // Fields are set after construction, so they stay null until get() returns. Each call
        // creates a separate client.
        FeedbackApiClient feedbackApiClient = new FeedbackApiClient();
        feedbackApiClient.urlBuilderFactory = (PopupFactory) this.factoryProvider.get();
        feedbackApiClient.settings = (ViewSettings) this.settingsProvider.get();
        feedbackApiClient.applicationContext = (Context) this.contextProvider.get();
        return feedbackApiClient;
    }
}
