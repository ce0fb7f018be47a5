package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CampaignEngineFactory implements Factory<CampaignEngine> {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public CampaignEngineFactory(Provider provider, Provider provider2, Factory factory) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = factory;
    }

    @Override
    public final CampaignEngine get() {
        // The providers are read in field order, and the casts require BitmapSource, ItemList and
        // ActivityHost in that order.
        return new CampaignEngine((BitmapSource) this.firstProvider.get(), (ItemList) this.secondProvider.get(), (ActivityHost) this.thirdProvider.get());
    }
}
