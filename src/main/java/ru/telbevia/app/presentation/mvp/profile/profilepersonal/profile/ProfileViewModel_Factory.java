/*
 * Builds ProfileViewModel for Dagger from seventeen dependencies, each reached through a
 * javax.inject Provider. The constructor and create only store the providers; nothing is resolved
 * until get(). get() asks every provider for its object in the view model's constructor order and
 * passes the results to newInstance. newInstance is the single place that calls the
 * ProfileViewModel constructor, so it can also build one from objects already in hand. Each get()
 * call produces a new ProfileViewModel; whether its dependencies are shared between calls depends
 * on the providers passed in.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage;
import ru.telbevia.app.data.global.network.SessionManager;
import ru.telbevia.app.data.screens.cart.CartRepository;
import ru.telbevia.app.data.screens.profile.screen.LoadMyOrdersUseCase;
import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.domain.screens.bonuscard.BonusCardInteractor;
import ru.telbevia.app.domain.screens.profile.profilepersonal.ProfileInteractor;
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationInteractor;
import ru.telbevia.app.domain.useCase.profilepersonal.loyalty.balance.LoyaltyCardBalanceUseCase;
import ru.telbevia.app.library.coreapi.common.ResourceManager;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.FinishAuthDelegateImpl;
import ru.telbevia.app.presentation.utills.syncfavoritestracker.SyncFavoritesTracking;
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.navigation_api.Screens;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * The seventeen provider fields follow the order of the ProfileViewModel constructor parameters;
   * adding a dependency means changing the fields, the constructor, get, create and newInstance
   * together.
   */
  private final Provider<ProfileGlobal> profileGlobalProvider;

  private final Provider<ProfileInteractor> interactorProvider;

  private final Provider<InitHolder> initProvider;

  private final Provider<SyncFavoritesTracking> syncFavoritesTrackingProvider;

  private final Provider<UpdateProfileTracking> updateProfileTrackerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NotificationInteractor> notificationInteractorProvider;

  private final Provider<SharedPreferenceStorage> prefsProvider;

  private final Provider<LoyaltyCardBalanceUseCase> loyaltyCardBalanceUseCaseProvider;

  private final Provider<LoadMyOrdersUseCase> loadMyOrdersUseCaseProvider;

  private final Provider<BonusCardInteractor> bonusCardInteractorProvider;

  /**
   * This provider is typed to the concrete FinishAuthDelegateImpl, so the graph must be able to
   * supply that class itself.
   */
  private final Provider<FinishAuthDelegateImpl> finishAuthDelegateProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<UiErrorHandler> errorHandlerProvider;

  private final Provider<Screens> screensProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependency; a
   * provider that fails only fails once get() runs.
   */
  public ProfileViewModel_Factory(Provider<ProfileGlobal> profileGlobalProvider, Provider<ProfileInteractor> interactorProvider, Provider<InitHolder> initProvider, Provider<SyncFavoritesTracking> syncFavoritesTrackingProvider, Provider<UpdateProfileTracking> updateProfileTrackerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<NotificationInteractor> notificationInteractorProvider, Provider<SharedPreferenceStorage> prefsProvider, Provider<LoyaltyCardBalanceUseCase> loyaltyCardBalanceUseCaseProvider, Provider<LoadMyOrdersUseCase> loadMyOrdersUseCaseProvider, Provider<BonusCardInteractor> bonusCardInteractorProvider, Provider<FinishAuthDelegateImpl> finishAuthDelegateProvider, Provider<Analytics> analyticsProvider, Provider<SessionManager> sessionManagerProvider, Provider<CartRepository> cartRepositoryProvider, Provider<UiErrorHandler> errorHandlerProvider, Provider<Screens> screensProvider) {
    // Fields are assigned in declaration order with no null checks, so a null provider only
    // surfaces as a NullPointerException inside get().
    this.profileGlobalProvider = profileGlobalProvider;
    this.interactorProvider = interactorProvider;
    this.initProvider = initProvider;
    this.syncFavoritesTrackingProvider = syncFavoritesTrackingProvider;
    this.updateProfileTrackerProvider = updateProfileTrackerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.prefsProvider = prefsProvider;
    this.loyaltyCardBalanceUseCaseProvider = loyaltyCardBalanceUseCaseProvider;
    this.loadMyOrdersUseCaseProvider = loadMyOrdersUseCaseProvider;
    this.bonusCardInteractorProvider = bonusCardInteractorProvider;
    this.finishAuthDelegateProvider = finishAuthDelegateProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.screensProvider = screensProvider;
  }

  /**
   * Resolves all seventeen providers on every call, then builds the view model; if one provider's
   * get() throws, the providers after it are not asked and no view model is made.
   */
  @Override
  public ProfileViewModel get() {
    // Java evaluates these arguments left to right, so profileGlobalProvider is asked first and
    // screensProvider last; the order must match what newInstance declares.
    return newInstance(profileGlobalProvider.get(), interactorProvider.get(), initProvider.get(), syncFavoritesTrackingProvider.get(), updateProfileTrackerProvider.get(), resourceManagerProvider.get(), notificationInteractorProvider.get(), prefsProvider.get(), loyaltyCardBalanceUseCaseProvider.get(), loadMyOrdersUseCaseProvider.get(), bonusCardInteractorProvider.get(), finishAuthDelegateProvider.get(), analyticsProvider.get(), sessionManagerProvider.get(), cartRepositoryProvider.get(), errorHandlerProvider.get(), screensProvider.get());
  }

  /**
   * Has the same effect as the constructor with these seventeen providers in the same order; it
   * adds no checks and no caching.
   */
  public static ProfileViewModel_Factory create(Provider<ProfileGlobal> profileGlobalProvider, Provider<ProfileInteractor> interactorProvider, Provider<InitHolder> initProvider, Provider<SyncFavoritesTracking> syncFavoritesTrackingProvider, Provider<UpdateProfileTracking> updateProfileTrackerProvider, Provider<ResourceManager> resourceManagerProvider, Provider<NotificationInteractor> notificationInteractorProvider, Provider<SharedPreferenceStorage> prefsProvider, Provider<LoyaltyCardBalanceUseCase> loyaltyCardBalanceUseCaseProvider, Provider<LoadMyOrdersUseCase> loadMyOrdersUseCaseProvider, Provider<BonusCardInteractor> bonusCardInteractorProvider, Provider<FinishAuthDelegateImpl> finishAuthDelegateProvider, Provider<Analytics> analyticsProvider, Provider<SessionManager> sessionManagerProvider, Provider<CartRepository> cartRepositoryProvider, Provider<UiErrorHandler> errorHandlerProvider, Provider<Screens> screensProvider) {
    // Returns a fresh factory on every call; nothing is cached here.
    return new ProfileViewModel_Factory(profileGlobalProvider, interactorProvider, initProvider, syncFavoritesTrackingProvider, updateProfileTrackerProvider, resourceManagerProvider, notificationInteractorProvider, prefsProvider, loyaltyCardBalanceUseCaseProvider, loadMyOrdersUseCaseProvider, bonusCardInteractorProvider, finishAuthDelegateProvider, analyticsProvider, sessionManagerProvider, cartRepositoryProvider, errorHandlerProvider, screensProvider);
  }

  /**
   * Builds a ProfileViewModel directly from resolved objects, with no Provider in between; each
   * call constructs a new instance.
   */
  public static ProfileViewModel newInstance(ProfileGlobal profileGlobal, ProfileInteractor interactor, InitHolder init, SyncFavoritesTracking syncFavoritesTracking, UpdateProfileTracking updateProfileTracker, ResourceManager resourceManager, NotificationInteractor notificationInteractor, SharedPreferenceStorage prefs, LoyaltyCardBalanceUseCase loyaltyCardBalanceUseCase, LoadMyOrdersUseCase loadMyOrdersUseCase, BonusCardInteractor bonusCardInteractor, FinishAuthDelegateImpl finishAuthDelegate, Analytics analytics, SessionManager sessionManager, CartRepository cartRepository, UiErrorHandler errorHandler, Screens screens) {
    // Passes the arguments straight through; any check on them belongs to the ProfileViewModel
    // constructor.
    return new ProfileViewModel(profileGlobal, interactor, init, syncFavoritesTracking, updateProfileTracker, resourceManager, notificationInteractor, prefs, loyaltyCardBalanceUseCase, loadMyOrdersUseCase, bonusCardInteractor, finishAuthDelegate, analytics, sessionManager, cartRepository, errorHandler, screens);
  }
}
