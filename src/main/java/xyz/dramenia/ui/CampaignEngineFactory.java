/*
 * Dagger factory that builds a CampaignEngine from a BitmapSource, an ItemList and an
 * ActivityHost, resolving all three untyped providers on each get.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CampaignEngineFactory implements Factory<CampaignEngine> {
    public final Provider bitmapSourceProvider;
    public final Provider itemListProvider;
    public final Provider activityHostProvider;

    public CampaignEngineFactory(Provider bitmapSourceProvider, Provider itemListProvider, Factory activityHostProvider) {
        this.bitmapSourceProvider = bitmapSourceProvider;
        this.itemListProvider = itemListProvider;
        this.activityHostProvider = activityHostProvider;
    }

    @Override
    public final CampaignEngine get() {
        // Each provider's value is cast to the type at its constructor position, so a provider
        // wired in the wrong slot fails with ClassCastException here.
        return new CampaignEngine((BitmapSource) this.bitmapSourceProvider.get(), (ItemList) this.itemListProvider.get(), (ActivityHost) this.activityHostProvider.get());
    }
}
