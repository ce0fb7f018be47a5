/*
 * Last step of the Rubbles chain: a RubblesRepository from the provider goes into
 * AnalyticsModule.createRubblesTrackEventUseCase, which yields the use case. The factory keeps
 * only the module and the provider and stores no built object between calls.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.data.repository.RubblesRepository;
import ru.telbevia.app.domain.useCase.analytics.RubblesTrackEventUseCase;

public final class AnalyticsModule_ProvideRubblesTrackEventUseCaseFactory implements Factory<RubblesTrackEventUseCase> {
  private final AnalyticsModule module;

  private final Provider<RubblesRepository> repositoryProvider;

  public AnalyticsModule_ProvideRubblesTrackEventUseCaseFactory(AnalyticsModule module,
      Provider<RubblesRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RubblesTrackEventUseCase get() {
    // Each call resolves the repository first and then asks the module for a use case built on it.
    return provideRubblesTrackEventUseCase(module, repositoryProvider.get());
  }

  public static AnalyticsModule_ProvideRubblesTrackEventUseCaseFactory create(
      AnalyticsModule module, Provider<RubblesRepository> repositoryProvider) {
    return new AnalyticsModule_ProvideRubblesTrackEventUseCaseFactory(module, repositoryProvider);
  }

  public static RubblesTrackEventUseCase provideRubblesTrackEventUseCase(AnalyticsModule instance,
      RubblesRepository repository) {
    // A null use case from the module becomes a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.createRubblesTrackEventUseCase(repository));
  }
}
