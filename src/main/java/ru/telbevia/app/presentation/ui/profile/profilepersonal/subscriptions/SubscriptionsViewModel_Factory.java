/*
 * Builds SubscriptionsViewModel instances for Dagger from five providers: a context, preference
 * storage, an interactor, a resource manager and a UI error handler. The factory keeps the
 * providers rather than their values, so each get() call asks every provider again and constructs
 * a new view model. Whether the dependencies themselves are shared depends on how those providers
 * are scoped. create() wraps a set of providers into a factory, and newInstance() builds one view
 * model from values that are already resolved.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.domain.screens.profile.profilepersonal.subscriptions.SubscriptionsInteractor;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class SubscriptionsViewModel_Factory implements Factory<SubscriptionsViewModel> {
  /**
   * Only the provider is stored here, so nothing is fetched until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceStorage> storageProvider;

  private final Provider<SubscriptionsInteractor> interactorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UiErrorHandler> errorHandlerProvider;

  public SubscriptionsViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferenceStorage> storageProvider,
      Provider<SubscriptionsInteractor> interactorProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<UiErrorHandler> errorHandlerProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
    this.interactorProvider = interactorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SubscriptionsViewModel get() {
    // Resolves the providers in the same order as the constructor arguments and passes them to
    // newInstance, which must keep that order matched to SubscriptionsViewModel's constructor.
    return newInstance(contextProvider.get(), storageProvider.get(), interactorProvider.get(), resourceManagerProvider.get(), errorHandlerProvider.get());
  }

  public static SubscriptionsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceStorage> storageProvider,
      Provider<SubscriptionsInteractor> interactorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UiErrorHandler> errorHandlerProvider) {
    return new SubscriptionsViewModel_Factory(contextProvider, storageProvider, interactorProvider, resourceManagerProvider, errorHandlerProvider);
  }

  /**
   * Lets callers that already hold the dependencies skip providers entirely.
   */
  public static SubscriptionsViewModel newInstance(Context context, PreferenceStorage storage,
      SubscriptionsInteractor interactor, ResourceManager resourceManager,
      UiErrorHandler errorHandler) {
    return new SubscriptionsViewModel(context, storage, interactor, resourceManager, errorHandler);
  }
}
