package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.analytic.vk_attribution.VkAttributionRepository;
import ru.telbevia.app.data.global.network.VkAttributionApiService;

/**
 * Supplies a VkAttributionRepository by taking a VkAttributionApiService from its provider and
 * passing it to AnalyticsModule.createVkAttributionRepository. The resulting type is the one the
 * VK attribution use case factory in this package takes as input.
 */
public final class AnalyticsModule_ProvideVkAttributionRepositoryFactory implements Factory<VkAttributionRepository> {
  private final AnalyticsModule module;

  private final Provider<VkAttributionApiService> serviceProvider;

  public AnalyticsModule_ProvideVkAttributionRepositoryFactory(AnalyticsModule module,
      Provider<VkAttributionApiService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public VkAttributionRepository get() {
    // The service is resolved per call, so repositories share a service only if the service
    // provider itself returns one.
    return provideVkAttributionRepository(module, serviceProvider.get());
  }

  public static AnalyticsModule_ProvideVkAttributionRepositoryFactory create(
      AnalyticsModule module, Provider<VkAttributionApiService> serviceProvider) {
    return new AnalyticsModule_ProvideVkAttributionRepositoryFactory(module, serviceProvider);
  }

  public static VkAttributionRepository provideVkAttributionRepository(AnalyticsModule instance,
      VkAttributionApiService service) {
    // A null repository from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createVkAttributionRepository(service));
  }
}
