/*
 * Builds the Analytics object from three inputs: a Context, the global profile and the VK
 * attribution analytics. Each input is drawn from its own provider at the moment get() runs. The
 * static provideAnalytics makes the actual call to AnalyticsModule.createAnalytics, so it can also
 * be called without a factory instance. No result is kept between calls.
 */
package ru.telbevia.app.di.global.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.analytic.types.VkAttributionAnalytics;
import ru.telbevia.domain.models.domain.ProfileGlobal;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the global profile, which is read fresh on every get() rather than captured once.
   */
  private final Provider<ProfileGlobal> profileProvider;

  private final Provider<VkAttributionAnalytics> attributionAnalyticsProvider;

  public AnalyticsModule_ProvideAnalyticsFactory(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<ProfileGlobal> profileProvider,
      Provider<VkAttributionAnalytics> attributionAnalyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileProvider = profileProvider;
    this.attributionAnalyticsProvider = attributionAnalyticsProvider;
  }

  @Override
  public Analytics get() {
    // Providers are read in argument order (context, profile, attribution). If any of them throws,
    // the build stops before createAnalytics is reached.
    return provideAnalytics(module, contextProvider.get(), profileProvider.get(), attributionAnalyticsProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsFactory create(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<ProfileGlobal> profileProvider,
      Provider<VkAttributionAnalytics> attributionAnalyticsProvider) {
    return new AnalyticsModule_ProvideAnalyticsFactory(module, contextProvider, profileProvider, attributionAnalyticsProvider);
  }

  public static Analytics provideAnalytics(AnalyticsModule instance, Context context,
      ProfileGlobal profileGlobal, VkAttributionAnalytics attributionAnalytics) {
    // A null from createAnalytics is turned into a NullPointerException by the precondition check.
    return Preconditions.checkNotNullFromProvides(instance.createAnalytics(context, profileGlobal, attributionAnalytics));
  }
}
