/*
 * Dagger factory in which each get call builds a new CampaignManager from the current values of
 * three of its providers, casting each raw result to the type the constructor needs.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory for {@link CampaignManager}. The manager takes the repository, the EventLogger
 * and the scope its updates run in.
 */
public final class CampaignManagerFactory implements Factory<CampaignManager> {
    public final Provider logger;
    public final Provider repository;
    public final Provider store;
    public final Provider listener;
    public final Provider controllerState;
    public final Provider jobs;
    public final Provider settings;
    public final Provider scope;

    public CampaignManagerFactory(Provider logger, Provider repository, Provider store, Factory listener,
            Provider controllerState, Provider jobs, Factory settings, Provider scope) {
        this.logger = logger;
        this.repository = repository;
        this.store = store;
        this.listener = listener;
        this.controllerState = controllerState;
        this.jobs = jobs;
        this.settings = settings;
        this.scope = scope;
    }

    @Override
    public CampaignManager get() {
        // The argument order differs from the provider fields: repository comes first, then the
        // logger, then the scope.
        return new CampaignManager((CampaignRepository) this.repository.get(), (EventLogger) this.logger.get(), (CoroutineScope) this.scope.get());
    }
}
