/*
 * Builds a UiErrorHandler for the dependency graph by pulling nine dependencies from their
 * providers and handing them, in a fixed order, to AppModule.createUiErrorHandler. The providers
 * are stored once at construction, and nothing is resolved until get() runs, so a provider that
 * throws does so only then. Each get() calls createUiErrorHandler anew. This class keeps no
 * handler of its own, so any reuse of the handler comes from outside it. A null result from
 * createUiErrorHandler is rejected rather than returned.
 */
package ru.telbevia.app.di.global.modules;

import com.github.terrakok.cicerone.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telbevia.app.data.global.network.SessionManager;
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository;
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationInteractor;
import ru.telbevia.app.library.coreapi.common.ErrorHandler;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreimpl.network.interceptors.NetworkChecking;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.navigation_api.Screens;

public final class AppModule_ProvideErrorHandlerFactory implements Factory<UiErrorHandler> {
  /**
   * Providers are held, not their values, so each dependency is resolved again on every get();
   * whether that yields a shared or a fresh object is up to each provider.
   */
  private final Provider<ResourceManager> managerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<NotificationInteractor> notificationInteractorProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PreferenceStorage> prefsProvider;

  private final Provider<NetworkChecking> networkCheckingProvider;

  private final Provider<Screens> screensProvider;

  private final Provider<Router> routerProvider;

  public AppModule_ProvideErrorHandlerFactory(Provider<ResourceManager> managerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ProfileRepository> repositoryProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<PreferenceStorage> prefsProvider,
      Provider<NetworkChecking> networkCheckingProvider, Provider<Screens> screensProvider,
      Provider<Router> routerProvider) {
    this.managerProvider = managerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.prefsProvider = prefsProvider;
    this.networkCheckingProvider = networkCheckingProvider;
    this.screensProvider = screensProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Resolves each provider in the order its parameter appears, then delegates to the static
   * method, so the handler is built the same way whether the graph calls get() or
   * provideErrorHandler directly.
   */
  @Override
  public UiErrorHandler get() {
    return provideErrorHandler(managerProvider.get(), errorHandlerProvider.get(), repositoryProvider.get(), notificationInteractorProvider.get(), sessionManagerProvider.get(), prefsProvider.get(), networkCheckingProvider.get(), screensProvider.get(), routerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same nine providers in the same order; it
   * adds no checks or caching.
   */
  public static AppModule_ProvideErrorHandlerFactory create(
      Provider<ResourceManager> managerProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<ProfileRepository> repositoryProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<PreferenceStorage> prefsProvider,
      Provider<NetworkChecking> networkCheckingProvider, Provider<Screens> screensProvider,
      Provider<Router> routerProvider) {
    return new AppModule_ProvideErrorHandlerFactory(managerProvider, errorHandlerProvider, repositoryProvider, notificationInteractorProvider, sessionManagerProvider, prefsProvider, networkCheckingProvider, screensProvider, routerProvider);
  }

  /**
   * Can be called with ready instances instead of providers.
   * Preconditions.checkNotNullFromProvides throws a NullPointerException if createUiErrorHandler
   * returns null, so callers never receive a null UiErrorHandler from here.
   */
  public static UiErrorHandler provideErrorHandler(ResourceManager manager,
      ErrorHandler errorHandler, ProfileRepository repository,
      NotificationInteractor notificationInteractor, SessionManager sessionManager,
      PreferenceStorage prefs, NetworkChecking networkChecking, Screens screens, Router router) {
    return Preconditions.checkNotNullFromProvides(AppModule.createUiErrorHandler(manager, errorHandler, repository, notificationInteractor, sessionManager, prefs, networkChecking, screens, router));
  }
}
