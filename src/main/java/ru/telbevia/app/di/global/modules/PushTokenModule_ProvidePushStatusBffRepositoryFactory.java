/*
 * Produces PushStatusRepositoryBffImpl from a BffApiService by way of
 * PushTokenModule.providePushStatusRepositoryBff. That concrete type is what
 * PushTokenModule_ProvidePushStatusBffUseCaseFactory requests, so the BFF push-status use case is
 * built on top of this repository.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.BffApiService;
import ru.telbevia.app.data.repository.PushStatusRepositoryBffImpl;

/**
 * Bound to the concrete implementation class rather than an interface, so injection sites have to
 * request PushStatusRepositoryBffImpl itself.
 */
public final class PushTokenModule_ProvidePushStatusBffRepositoryFactory implements Factory<PushStatusRepositoryBffImpl> {
    private final Provider<BffApiService> bffApiServiceProvider;
    private final PushTokenModule module;

    public PushTokenModule_ProvidePushStatusBffRepositoryFactory(PushTokenModule module, Provider<BffApiService> bffApiServiceProvider) {
        this.module = module;
        this.bffApiServiceProvider = bffApiServiceProvider;
    }

    public static PushTokenModule_ProvidePushStatusBffRepositoryFactory create(PushTokenModule module, Provider<BffApiService> bffApiServiceProvider) {
        return new PushTokenModule_ProvidePushStatusBffRepositoryFactory(module, bffApiServiceProvider);
    }

    public static PushStatusRepositoryBffImpl providePushStatusBffRepository(PushTokenModule module, BffApiService bffApiService) {
        // The module method name ends in Bff, while this wrapper puts Bff before Repository. A
        // null return throws.
        return (PushStatusRepositoryBffImpl) Preconditions.checkNotNullFromProvides(module.providePushStatusRepositoryBff(bffApiService));
    }

    @Override // javax.inject.Provider
    public PushStatusRepositoryBffImpl get() {
        return providePushStatusBffRepository(this.module, this.bffApiServiceProvider.get());
    }
}
