package xyz.dramenia.ui;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for {@link FeedbackPreferences}, the SDK's preferences file opened with the
 * application context and the settings.
 */
public final class CacheFactory implements Factory<FeedbackPreferences> {
    public final AttributesModule module;
    public final Provider contextProvider;
    public final Provider settingsProvider;

    public CacheFactory(AttributesModule module, Factory contextProvider, Factory settingsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public FeedbackPreferences get() {
        return new FeedbackPreferences((Context) this.contextProvider.get(), (ViewSettings) this.settingsProvider.get());
    }
}
