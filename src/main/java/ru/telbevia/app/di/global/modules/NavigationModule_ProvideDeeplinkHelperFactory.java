/*
 * Builds a DeeplinkService by handing eight dependencies to
 * NavigationModule.createDeeplinkService. The constructor and create only store the module and one
 * Provider per dependency, and nothing is resolved until get runs. Each get asks every Provider
 * for a value in parameter order, passes the values to the static provideDeeplinkHelper, and
 * returns its non-null result. Callers that already hold the eight instances can call
 * provideDeeplinkHelper directly and skip the Providers.
 */
package ru.telbevia.app.di.global.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.app.domain.useCase.link.GetFullLinkUseCase;
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase;
import ru.telbevia.app.domain.useCase.push.PushStatusUseCaseBffImpl;
import ru.telbevia.app.domain.useCase.push.PushStatusUseCaseImpl;
import ru.telbevia.app.presentation.utills.AppStartManager;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;
import ru.telbevia.domain.models.domain.ProfileGlobal;

public final class NavigationModule_ProvideDeeplinkHelperFactory implements Factory<DeeplinkService> {
  private final NavigationModule module;

  /**
   * Each Provider field is read only inside get, so a provider that would fail is not touched
   * while the factory itself is being built.
   */
  private final Provider<GetUniversalLinkUseCase> getUniversalLinkUseCaseProvider;

  private final Provider<GetFullLinkUseCase> getFullLinkUseCaseProvider;

  private final Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppStartManager> appStartManagerProvider;

  private final Provider<PushStatusUseCaseImpl> pushStatusUseCaseImplProvider;

  private final Provider<PushStatusUseCaseBffImpl> pushStatusUseCaseBffImplProvider;

  private final Provider<ProfileGlobal> profileGlobalProvider;

  /**
   * Stores references only and calls no Provider, which lets the factory exist before any of its
   * dependencies can be produced.
   */
  public NavigationModule_ProvideDeeplinkHelperFactory(NavigationModule module,
      Provider<GetUniversalLinkUseCase> getUniversalLinkUseCaseProvider,
      Provider<GetFullLinkUseCase> getFullLinkUseCaseProvider,
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider,
      Provider<Analytics> analyticsProvider, Provider<AppStartManager> appStartManagerProvider,
      Provider<PushStatusUseCaseImpl> pushStatusUseCaseImplProvider,
      Provider<PushStatusUseCaseBffImpl> pushStatusUseCaseBffImplProvider,
      Provider<ProfileGlobal> profileGlobalProvider) {
    this.module = module;
    this.getUniversalLinkUseCaseProvider = getUniversalLinkUseCaseProvider;
    this.getFullLinkUseCaseProvider = getFullLinkUseCaseProvider;
    this.sharedPreferenceStorageProvider = sharedPreferenceStorageProvider;
    this.analyticsProvider = analyticsProvider;
    this.appStartManagerProvider = appStartManagerProvider;
    this.pushStatusUseCaseImplProvider = pushStatusUseCaseImplProvider;
    this.pushStatusUseCaseBffImplProvider = pushStatusUseCaseBffImplProvider;
    this.profileGlobalProvider = profileGlobalProvider;
  }

  /**
   * Static entry point that forwards every argument, in the same order, to the constructor.
   */
  public static NavigationModule_ProvideDeeplinkHelperFactory create(NavigationModule module,
      Provider<GetUniversalLinkUseCase> getUniversalLinkUseCaseProvider,
      Provider<GetFullLinkUseCase> getFullLinkUseCaseProvider,
      Provider<SharedPreferenceStorage> sharedPreferenceStorageProvider,
      Provider<Analytics> analyticsProvider, Provider<AppStartManager> appStartManagerProvider,
      Provider<PushStatusUseCaseImpl> pushStatusUseCaseImplProvider,
      Provider<PushStatusUseCaseBffImpl> pushStatusUseCaseBffImplProvider,
      Provider<ProfileGlobal> profileGlobalProvider) {
    return new NavigationModule_ProvideDeeplinkHelperFactory(module, getUniversalLinkUseCaseProvider, getFullLinkUseCaseProvider, sharedPreferenceStorageProvider, analyticsProvider, appStartManagerProvider, pushStatusUseCaseImplProvider, pushStatusUseCaseBffImplProvider, profileGlobalProvider);
  }

  /**
   * Keeps the module call in one place, so get and direct callers produce the service the same
   * way. The createDeeplinkService result passes through the null check, which throws
   * NullPointerException on null.
   */
  public static DeeplinkService provideDeeplinkHelper(NavigationModule instance,
      GetUniversalLinkUseCase getUniversalLinkUseCase, GetFullLinkUseCase getFullLinkUseCase,
      SharedPreferenceStorage sharedPreferenceStorage, Analytics analytics,
      AppStartManager appStartManager, PushStatusUseCaseImpl pushStatusUseCaseImpl,
      PushStatusUseCaseBffImpl pushStatusUseCaseBffImpl, ProfileGlobal profileGlobal) {
    return Preconditions.checkNotNullFromProvides(instance.createDeeplinkService(getUniversalLinkUseCase, getFullLinkUseCase, sharedPreferenceStorage, analytics, appStartManager, pushStatusUseCaseImpl, pushStatusUseCaseBffImpl, profileGlobal));
  }

  @Override
  public DeeplinkService get() {
    // Java evaluates these Provider.get calls left to right, so the universal-link use case is
    // requested first and ProfileGlobal last. If one throws, the later providers are not asked and
    // createDeeplinkService is not called. No result is kept, so every get asks all providers and
    // the module again.
    return provideDeeplinkHelper(module, getUniversalLinkUseCaseProvider.get(), getFullLinkUseCaseProvider.get(), sharedPreferenceStorageProvider.get(), analyticsProvider.get(), appStartManagerProvider.get(), pushStatusUseCaseImplProvider.get(), pushStatusUseCaseBffImplProvider.get(), profileGlobalProvider.get());
  }
}
