package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.analytic.vk_attribution.VkAttributionRepository;
import ru.telbevia.app.analytic.vk_attribution.VkAttributionUseCase;

/**
 * Final step of the VK attribution chain: a VkAttributionRepository from the provider goes to
 * AnalyticsModule.createVkAttributionUseCase, producing the use case. The factory holds only the
 * module and the provider.
 */
public final class AnalyticsModule_ProvideVkAttributionUseCaseFactory implements Factory<VkAttributionUseCase> {
  private final AnalyticsModule module;

  private final Provider<VkAttributionRepository> repositoryProvider;

  public AnalyticsModule_ProvideVkAttributionUseCaseFactory(AnalyticsModule module,
      Provider<VkAttributionRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VkAttributionUseCase get() {
    // Each get() resolves the repository first and then builds the use case on top of it; nothing
    // is reused between calls here.
    return provideVkAttributionUseCase(module, repositoryProvider.get());
  }

  public static AnalyticsModule_ProvideVkAttributionUseCaseFactory create(AnalyticsModule module,
      Provider<VkAttributionRepository> repositoryProvider) {
    return new AnalyticsModule_ProvideVkAttributionUseCaseFactory(module, repositoryProvider);
  }

  public static VkAttributionUseCase provideVkAttributionUseCase(AnalyticsModule instance,
      VkAttributionRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createVkAttributionUseCase(repository));
  }
}
