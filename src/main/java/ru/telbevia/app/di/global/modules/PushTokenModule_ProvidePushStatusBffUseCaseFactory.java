/*
 * Builds PushStatusUseCaseBffImpl by passing a PushStatusRepositoryBffImpl to
 * PushTokenModule.providePushStatusUseCaseBff. PushTokenModule_ProvidePushStatusUseCaseFactory
 * does the same with the non-BFF repository.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.data.repository.PushStatusRepositoryBffImpl;
import ru.telbevia.app.domain.useCase.push.PushStatusUseCaseBffImpl;

public final class PushTokenModule_ProvidePushStatusBffUseCaseFactory implements Factory<PushStatusUseCaseBffImpl> {
    private final PushTokenModule module;
    /**
     * Resolved lazily: only get() asks it for a repository.
     */
    private final Provider<PushStatusRepositoryBffImpl> repositoryProvider;

    public PushTokenModule_ProvidePushStatusBffUseCaseFactory(PushTokenModule module, Provider<PushStatusRepositoryBffImpl> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static PushTokenModule_ProvidePushStatusBffUseCaseFactory create(PushTokenModule module, Provider<PushStatusRepositoryBffImpl> repositoryProvider) {
        return new PushTokenModule_ProvidePushStatusBffUseCaseFactory(module, repositoryProvider);
    }

    /**
     * Takes a repository that is already resolved, which skips the provider. The module's result
     * still has to be non-null or checkNotNullFromProvides throws.
     */
    public static PushStatusUseCaseBffImpl providePushStatusBffUseCase(PushTokenModule module, PushStatusRepositoryBffImpl pushStatusRepositoryBffImpl) {
        return (PushStatusUseCaseBffImpl) Preconditions.checkNotNullFromProvides(module.providePushStatusUseCaseBff(pushStatusRepositoryBffImpl));
    }

    @Override // javax.inject.Provider
    public PushStatusUseCaseBffImpl get() {
        // The repository is resolved before the module call. When the component links these
        // factories, a request therefore runs BffApiService, then repository, then use case.
        return providePushStatusBffUseCase(this.module, this.repositoryProvider.get());
    }
}
