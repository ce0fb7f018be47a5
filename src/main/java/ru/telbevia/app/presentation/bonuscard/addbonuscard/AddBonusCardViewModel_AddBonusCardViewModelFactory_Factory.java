/*
 * Builds AddBonusCardViewModelFactory objects from five injected providers. The constructor or
 * create keeps the providers. Each get call then takes one value from every provider and passes
 * them through newInstance to the view-model factory constructor. Beyond those provider references
 * the class keeps no state, so whether dependencies are shared or distinct between calls depends
 * on how each provider is scoped.
 */
package ru.telbevia.app.presentation.bonuscard.addbonuscard;

import com.github.terrakok.cicerone.Router;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.domain.screens.bonuscard.BonusCardInteractor;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.navigation_api.Screens;

public final class AddBonusCardViewModel_AddBonusCardViewModelFactory_Factory {
  /**
   * Providers are held instead of resolved values, so nothing is created until get runs.
   */
  private final javax.inject.Provider<Router> routerProvider;

  private final javax.inject.Provider<BonusCardInteractor> interactorProvider;

  private final javax.inject.Provider<UiErrorHandler> handlerProvider;

  private final javax.inject.Provider<Analytics> analyticsProvider;

  private final javax.inject.Provider<Screens> screensProvider;

  public AddBonusCardViewModel_AddBonusCardViewModelFactory_Factory(
      javax.inject.Provider<Router> routerProvider,
      javax.inject.Provider<BonusCardInteractor> interactorProvider,
      javax.inject.Provider<UiErrorHandler> handlerProvider,
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<Screens> screensProvider) {
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
    this.handlerProvider = handlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.screensProvider = screensProvider;
  }

  public AddBonusCardViewModel.AddBonusCardViewModelFactory get() {
    // Calls the providers in the order router, interactor, handler, analytics, screens, matching
    // newInstance's parameters. If a provider throws, no factory is built.
    return newInstance(routerProvider.get(), interactorProvider.get(), handlerProvider.get(), analyticsProvider.get(), screensProvider.get());
  }

  public static AddBonusCardViewModel_AddBonusCardViewModelFactory_Factory create(
      javax.inject.Provider<Router> routerProvider,
      javax.inject.Provider<BonusCardInteractor> interactorProvider,
      javax.inject.Provider<UiErrorHandler> handlerProvider,
      javax.inject.Provider<Analytics> analyticsProvider,
      javax.inject.Provider<Screens> screensProvider) {
    return new AddBonusCardViewModel_AddBonusCardViewModelFactory_Factory(routerProvider, interactorProvider, handlerProvider, analyticsProvider, screensProvider);
  }

  /**
   * Skips the providers, so callers that already hold the five dependencies can build the
   * view-model factory directly.
   */
  public static AddBonusCardViewModel.AddBonusCardViewModelFactory newInstance(
      Router router, BonusCardInteractor interactor, UiErrorHandler handler,
      Analytics analytics, Screens screens) {
    return new AddBonusCardViewModel.AddBonusCardViewModelFactory(router, interactor, handler, analytics, screens);
  }
}
