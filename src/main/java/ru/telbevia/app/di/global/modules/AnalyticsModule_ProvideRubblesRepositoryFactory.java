/*
 * Supplies a RubblesRepository by taking a RubblesApiService from its provider and passing it to
 * AnalyticsModule.createRubblesRepository. The repository type it returns is what the track-event
 * use case factory in this package consumes.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.RubblesApiService;
import ru.telbevia.app.data.repository.RubblesRepository;

public final class AnalyticsModule_ProvideRubblesRepositoryFactory implements Factory<RubblesRepository> {
  private final AnalyticsModule module;

  private final Provider<RubblesApiService> serviceProvider;

  public AnalyticsModule_ProvideRubblesRepositoryFactory(AnalyticsModule module,
      Provider<RubblesApiService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RubblesRepository get() {
    // The service is resolved on each get(), so the scoping of the service provider decides
    // whether repositories share one service.
    return provideRubblesRepository(module, serviceProvider.get());
  }

  public static AnalyticsModule_ProvideRubblesRepositoryFactory create(AnalyticsModule module,
      Provider<RubblesApiService> serviceProvider) {
    return new AnalyticsModule_ProvideRubblesRepositoryFactory(module, serviceProvider);
  }

  public static RubblesRepository provideRubblesRepository(AnalyticsModule instance,
      RubblesApiService service) {
    // checkNotNullFromProvides rejects a null repository with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createRubblesRepository(service));
  }
}
