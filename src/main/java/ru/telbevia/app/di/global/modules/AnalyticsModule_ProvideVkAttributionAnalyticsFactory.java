/*
 * Creates VkAttributionAnalytics from the global profile and an untyped provider. The profile is
 * read here. The other provider is not read; it is handed as is to
 * AnalyticsModule.createVkAttributionAnalytics, so reading its value is left to that method.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.analytic.types.VkAttributionAnalytics;
import ru.telbevia.domain.models.domain.ProfileGlobal;

public final class AnalyticsModule_ProvideVkAttributionAnalyticsFactory implements Factory<VkAttributionAnalytics> {
  private final AnalyticsModule module;

  /**
   * Kept as a raw Provider with no type argument; its element type is set only by what
   * createVkAttributionAnalytics accepts.
   */
  private final Provider provider;

  private final Provider<ProfileGlobal> profileProvider;

  public AnalyticsModule_ProvideVkAttributionAnalyticsFactory(AnalyticsModule module,
      Provider provider, Provider<ProfileGlobal> profileProvider) {
    this.module = module;
    this.provider = provider;
    this.profileProvider = profileProvider;
  }

  @Override
  public VkAttributionAnalytics get() {
    // profileProvider is resolved now, while provider is passed through unresolved.
    return provideVkAttributionAnalytics(module, provider, profileProvider.get());
  }

  public static AnalyticsModule_ProvideVkAttributionAnalyticsFactory create(AnalyticsModule module,
      Provider provider, Provider<ProfileGlobal> profileProvider) {
    return new AnalyticsModule_ProvideVkAttributionAnalyticsFactory(module, provider, profileProvider);
  }

  public static VkAttributionAnalytics provideVkAttributionAnalytics(AnalyticsModule instance,
      Provider provider, ProfileGlobal profileGlobal) {
    // A null result from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createVkAttributionAnalytics(provider, profileGlobal));
  }
}
