/*
 * Provides PushTokenBffRepository from a BffApiService through
 * PushTokenModule.providePushTokenBffRepository.
 * PushTokenModule_ProvidePushStatusBffRepositoryFactory requests the same BffApiService type.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.BffApiService;
import ru.telbevia.app.notification.repository.PushTokenBffRepository;

public final class PushTokenModule_ProvidePushTokenBffRepositoryFactory implements Factory<PushTokenBffRepository> {
    /**
     * Invoked only when a repository is requested, so the BffApiService is not created when the
     * factory is built.
     */
    private final Provider<BffApiService> bffApiServiceProvider;
    private final PushTokenModule module;

    public PushTokenModule_ProvidePushTokenBffRepositoryFactory(PushTokenModule module, Provider<BffApiService> bffApiServiceProvider) {
        this.module = module;
        this.bffApiServiceProvider = bffApiServiceProvider;
    }

    public static PushTokenModule_ProvidePushTokenBffRepositoryFactory create(PushTokenModule module, Provider<BffApiService> bffApiServiceProvider) {
        return new PushTokenModule_ProvidePushTokenBffRepositoryFactory(module, bffApiServiceProvider);
    }

    public static PushTokenBffRepository providePushTokenBffRepository(PushTokenModule module, BffApiService bffApiService) {
        // If the module returns null, checkNotNullFromProvides throws instead of handing null to
        // callers.
        return (PushTokenBffRepository) Preconditions.checkNotNullFromProvides(module.providePushTokenBffRepository(bffApiService));
    }

    @Override // javax.inject.Provider
    public PushTokenBffRepository get() {
        // Each call resolves the BffApiService and asks the module for a repository again, and no
        // result is kept here.
        return providePushTokenBffRepository(this.module, this.bffApiServiceProvider.get());
    }
}
