/*
 * Supplies PushStatusRepositoryImpl from an ApiService through
 * PushTokenModule.providePushStatusRepository. It parallels the BFF repository factory, which
 * takes a BffApiService instead.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.ApiService;
import ru.telbevia.app.data.repository.PushStatusRepositoryImpl;

public final class PushTokenModule_ProvidePushStatusRepositoryFactory implements Factory<PushStatusRepositoryImpl> {
    /**
     * The ApiService is not touched until get(), so constructing this factory costs nothing on the
     * network side.
     */
    private final Provider<ApiService> apiServiceProvider;
    private final PushTokenModule module;

    public PushTokenModule_ProvidePushStatusRepositoryFactory(PushTokenModule module, Provider<ApiService> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static PushTokenModule_ProvidePushStatusRepositoryFactory create(PushTokenModule module, Provider<ApiService> apiServiceProvider) {
        return new PushTokenModule_ProvidePushStatusRepositoryFactory(module, apiServiceProvider);
    }

    public static PushStatusRepositoryImpl providePushStatusRepository(PushTokenModule module, ApiService apiService) {
        // A non-null result is enforced: if the module returns null, the call throws here.
        return (PushStatusRepositoryImpl) Preconditions.checkNotNullFromProvides(module.providePushStatusRepository(apiService));
    }

    @Override // javax.inject.Provider
    public PushStatusRepositoryImpl get() {
        // The ApiService is resolved again on each call, and no repository instance is cached.
        return providePushStatusRepository(this.module, this.apiServiceProvider.get());
    }
}
