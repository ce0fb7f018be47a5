/*
 * Builds a new CampaignRepository on each get() from three of its providers, resolving each
 * provider at that call rather than when the factory is made.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for {@link CampaignRepository}. Of its inputs the repository takes the API
 * client, the EventLogger and the CampaignStore (viewModelFactoryProvider in AppComponent).
 */
public final class RepositoryFactory implements Factory<CampaignRepository> {
    public final AttributesModule module;
    public final Provider api;
    public final Provider logger;
    public final Provider settings;
    public final Provider observer;
    public final Provider store;
    public final Provider copyright;
    public final Provider listener;

    /**
     * settings and listener arrive typed as Factory but go into Provider fields; this compiles
     * because Factory is a kind of Provider.
     */
    public RepositoryFactory(AttributesModule module, Provider api, Provider logger, Factory settings,
            Provider observer, Provider store, Provider copyright, Factory listener) {
        this.module = module;
        this.api = api;
        this.logger = logger;
        this.settings = settings;
        this.observer = observer;
        this.store = store;
        this.copyright = copyright;
        this.listener = listener;
    }

    @Override
    public CampaignRepository get() {
        // The casts are unchecked, so a provider bound to the wrong type fails here with
        // ClassCastException at the first get(), not when the graph is built.
        return new CampaignRepository((FeedbackApiClient) this.api.get(), (EventLogger) this.logger.get(), (CampaignStore) this.store.get());
    }
}
