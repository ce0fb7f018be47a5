/*
 * Creates PushStatusUseCaseImpl by calling PushTokenModule.providePushStatusUseCase with a
 * PushStatusRepositoryImpl, the type that PushTokenModule_ProvidePushStatusRepositoryFactory
 * returns.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.data.repository.PushStatusRepositoryImpl;
import ru.telbevia.app.domain.useCase.push.PushStatusUseCaseImpl;

public final class PushTokenModule_ProvidePushStatusUseCaseFactory implements Factory<PushStatusUseCaseImpl> {
    private final PushTokenModule module;
    /**
     * Typed to the concrete PushStatusRepositoryImpl, matching what the repository factory in this
     * package is declared to produce.
     */
    private final Provider<PushStatusRepositoryImpl> repositoryProvider;

    public PushTokenModule_ProvidePushStatusUseCaseFactory(PushTokenModule module, Provider<PushStatusRepositoryImpl> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static PushTokenModule_ProvidePushStatusUseCaseFactory create(PushTokenModule module, Provider<PushStatusRepositoryImpl> repositoryProvider) {
        return new PushTokenModule_ProvidePushStatusUseCaseFactory(module, repositoryProvider);
    }

    /**
     * Static entry taking a repository that is already resolved. A null from the module throws
     * rather than being injected.
     */
    public static PushStatusUseCaseImpl providePushStatusUseCase(PushTokenModule module, PushStatusRepositoryImpl pushStatusRepositoryImpl) {
        return (PushStatusUseCaseImpl) Preconditions.checkNotNullFromProvides(module.providePushStatusUseCase(pushStatusRepositoryImpl));
    }

    @Override // javax.inject.Provider
    public PushStatusUseCaseImpl get() {
        // Resolves the repository first, then builds the use case, and keeps neither afterwards.
        return providePushStatusUseCase(this.module, this.repositoryProvider.get());
    }
}
