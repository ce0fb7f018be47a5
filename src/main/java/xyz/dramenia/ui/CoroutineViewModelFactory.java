/*
 * Builds a new CoroutineViewModel on each get. It calls four providers and casts their results to
 * FeedbackApiClient, CampaignRepository, EventLogger and CoroutineScope, in that order.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineViewModelFactory implements Factory<CoroutineViewModel> {
    public final Provider interactor;
    public final Provider repository;
    public final Provider store;
    public final Provider scope;

    public CoroutineViewModelFactory(Provider interactor, Provider repository, Provider store, Provider scope) {
        this.interactor = interactor;
        this.repository = repository;
        this.store = store;
        this.scope = scope;
    }

    @Override
    public CoroutineViewModel get() {
        // The provider named store supplies the EventLogger argument. A provider bound to any
        // other type fails here with ClassCastException.
        return new CoroutineViewModel((FeedbackApiClient) this.interactor.get(), (CampaignRepository) this.repository.get(), (EventLogger) this.store.get(), (CoroutineScope) this.scope.get());
    }
}
