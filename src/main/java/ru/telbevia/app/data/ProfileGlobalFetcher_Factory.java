/*
 * Dagger factory that builds a new ProfileGlobalFetcher on each get, pulling each of its seven
 * constructor arguments from a matching provider. Fields are declared alphabetically, but the
 * constructor, create, newInstance and get all use the same fixed order, starting with the global
 * profile and ending with the dispatcher provider. Callers must pass providers in that order: all
 * are raw Providers, so a swap is caught only by a cast failure in get.
 */
package ru.telbevia.app.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.services.push.PushParamsHolder;

public final class ProfileGlobalFetcher_Factory implements Factory<ProfileGlobalFetcher> {
    private final Provider analyticsProvider;
    private final Provider contextProvider;
    private final Provider dispatcherProvider;
    private final Provider globalProvider;
    private final Provider holderProvider;
    private final Provider serviceProvider;
    private final Provider storageProvider;

    public ProfileGlobalFetcher_Factory(Provider globalProvider, Provider serviceProvider, Provider storageProvider, Provider analyticsProvider, Provider holderProvider, Provider contextProvider, Provider dispatcherProvider) {
        super();
        this.globalProvider = globalProvider;
        this.serviceProvider = serviceProvider;
        this.storageProvider = storageProvider;
        this.analyticsProvider = analyticsProvider;
        this.holderProvider = holderProvider;
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ProfileGlobalFetcher_Factory create(Provider globalProvider, Provider serviceProvider, Provider storageProvider, Provider analyticsProvider, Provider holderProvider, Provider contextProvider, Provider dispatcherProvider) {
        return new ProfileGlobalFetcher_Factory(globalProvider, serviceProvider, storageProvider, analyticsProvider, holderProvider, contextProvider, dispatcherProvider);
    }

    /**
     * Builds the fetcher directly when the caller already holds all seven values.
     */
    public static ProfileGlobalFetcher newInstance(ProfileGlobal global, ApiService service, SharedPreferenceStorage storage, Analytics analytics, PushParamsHolder holder, Context context, DispatcherProvider provider) {
        return new ProfileGlobalFetcher(global, service, storage, analytics, holder, context, provider);
    }

    @Override  // javax.inject.Provider
    public ProfileGlobalFetcher get() {
        // Each provider is asked once per get, left to right, and each result is cast to the type
        // newInstance expects; nothing is cached between calls.
        return ProfileGlobalFetcher_Factory.newInstance(((ProfileGlobal)this.globalProvider.get()), ((ApiService)this.serviceProvider.get()), ((SharedPreferenceStorage)this.storageProvider.get()), ((Analytics)this.analyticsProvider.get()), ((PushParamsHolder)this.holderProvider.get()), ((Context)this.contextProvider.get()), ((DispatcherProvider)this.dispatcherProvider.get()));
    }
}
