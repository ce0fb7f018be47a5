/*
 * Builds a new CampaignFlow each time get is called, taking each of its eight constructor
 * arguments from its own Provider at that moment. The constructor only stores the providers;
 * nothing is read from them until get runs. As a result, each provider's own scoping decides
 * whether successive view models share values such as the disposable container or the coroutine
 * scope.
 */
package xyz.dramenia.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import feedback.shared.sdk.api.network.entities.CampaignInfo;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory for {@link CampaignFlow}, the view model of one campaign dialog.
 */
public final class ViewModelProvider_Factory implements Factory<CampaignFlow> {
    /**
     * The fields hold untyped Providers, and get casts each value to the type CampaignFlow
     * expects. A provider that yields another type therefore throws ClassCastException inside get,
     * not when the factory is built.
     */
    public final Provider campaignInfoProvider;
    public final Provider campaignPagesProvider;
    public final Provider pageResultListenerProvider;
    public final Provider compositeDisposableProvider;
    public final Provider activityHelperProvider;
    public final Provider globalPropertiesProvider;
    public final Provider campaignPropertiesProvider;
    public final Provider coroutineScopeProvider;

    public ViewModelProvider_Factory(Provider campaignInfoProvider, Provider campaignPagesProvider,
            Provider pageResultListenerProvider, Provider compositeDisposableProvider,
            Provider activityHelperProvider, Provider globalPropertiesProvider,
            Provider campaignPropertiesProvider, Provider coroutineScopeProvider) {
        this.campaignInfoProvider = campaignInfoProvider;
        this.campaignPagesProvider = campaignPagesProvider;
        this.pageResultListenerProvider = pageResultListenerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.activityHelperProvider = activityHelperProvider;
        this.globalPropertiesProvider = globalPropertiesProvider;
        this.campaignPropertiesProvider = campaignPropertiesProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    @Override
    public CampaignFlow get() {
        // The argument order must match the CampaignFlow constructor. Both property providers are
        // cast to a raw Map, so the compiler cannot tell the global map from the campaign map if
        // their positions are exchanged.
        return new CampaignFlow((CampaignInfo) campaignInfoProvider.get(), (CampaignPages) campaignPagesProvider.get(),
                (PagesCallback) pageResultListenerProvider.get(), (CompositeDisposable) compositeDisposableProvider.get(),
                (ActivityHelper) activityHelperProvider.get(), (Map) globalPropertiesProvider.get(),
                (Map) campaignPropertiesProvider.get(), (CoroutineScope) coroutineScopeProvider.get());
    }
}
