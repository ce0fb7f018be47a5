/*
 * Dagger Factory that assembles WrapperMessagingService from eleven dependencies, each held behind
 * its own Provider. create and the constructor only store the providers. get() resolves all eleven
 * on every call and passes them, in constructor order, to newInstance, which calls the service
 * constructor. Nothing is cached, so each get() yields a new service built from whatever the
 * providers return at that moment.
 */
package ru.telbevia.app.notification;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.network.SessionManager;
import ru.telbevia.app.library.coreapi.common.ErrorHandler;
import ru.telbevia.app.notification.usecase.PushTokenBffUseCase;
import ru.telbevia.app.notification.usecase.PushTokenUseCase;
import ru.telbevia.app.presentation.utills.CommonUtilsRepository;
import ru.telbevia.app.push_token.LocalPushToken;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.services.push.PushParamsHolder;

public final class WrapperMessagingService_Factory implements Factory<WrapperMessagingService> {
  private final Provider<Context> contextProvider;

  private final Provider<ProfileGlobal> profileGlobalProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PushTokenUseCase> pushUseCaseProvider;

  private final Provider<PushTokenBffUseCase> pushTokenBffUseCaseProvider;

  /**
   * Holds the PushParamsHolder provider, passed on as the tokenSource argument; field and
   * parameter names differ from the type, so match by type when editing.
   */
  private final Provider<PushParamsHolder> tokenSourceProvider;

  /**
   * Holds the LocalPushToken provider, passed on as localPushTokenRepository.
   */
  private final Provider<LocalPushToken> localPushTokenRepositoryProvider;

  private final Provider<PreferenceStorage> prefsProvider;

  private final Provider<CommonUtilsRepository> commonUtilsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Every parameter has a distinct Provider type argument, so a provider put in the wrong position
   * fails to compile instead of silently swapping dependencies.
   */
  public WrapperMessagingService_Factory(Provider<Context> contextProvider, Provider<ProfileGlobal> profileGlobalProvider, Provider<Analytics> analyticsProvider, Provider<PushTokenUseCase> pushUseCaseProvider, Provider<PushTokenBffUseCase> pushTokenBffUseCaseProvider, Provider<PushParamsHolder> tokenSourceProvider, Provider<LocalPushToken> localPushTokenRepositoryProvider, Provider<PreferenceStorage> prefsProvider, Provider<CommonUtilsRepository> commonUtilsProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<SessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.profileGlobalProvider = profileGlobalProvider;
    this.analyticsProvider = analyticsProvider;
    this.pushUseCaseProvider = pushUseCaseProvider;
    this.pushTokenBffUseCaseProvider = pushTokenBffUseCaseProvider;
    this.tokenSourceProvider = tokenSourceProvider;
    this.localPushTokenRepositoryProvider = localPushTokenRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.commonUtilsProvider = commonUtilsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public WrapperMessagingService get() {
    // Java evaluates these arguments left to right, so the providers are invoked in constructor
    // order, exactly once each per get() call.
    return newInstance(contextProvider.get(), profileGlobalProvider.get(), analyticsProvider.get(), pushUseCaseProvider.get(), pushTokenBffUseCaseProvider.get(), tokenSourceProvider.get(), localPushTokenRepositoryProvider.get(), prefsProvider.get(), commonUtilsProvider.get(), errorHandlerProvider.get(), sessionManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor; no provider is resolved until get() runs.
   */
  public static WrapperMessagingService_Factory create(Provider<Context> contextProvider, Provider<ProfileGlobal> profileGlobalProvider, Provider<Analytics> analyticsProvider, Provider<PushTokenUseCase> pushUseCaseProvider, Provider<PushTokenBffUseCase> pushTokenBffUseCaseProvider, Provider<PushParamsHolder> tokenSourceProvider, Provider<LocalPushToken> localPushTokenRepositoryProvider, Provider<PreferenceStorage> prefsProvider, Provider<CommonUtilsRepository> commonUtilsProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<SessionManager> sessionManagerProvider) {
    return new WrapperMessagingService_Factory(contextProvider, profileGlobalProvider, analyticsProvider, pushUseCaseProvider, pushTokenBffUseCaseProvider, tokenSourceProvider, localPushTokenRepositoryProvider, prefsProvider, commonUtilsProvider, errorHandlerProvider, sessionManagerProvider);
  }

  /**
   * The single place that names the service constructor, used by get() and by callers that already
   * hold every dependency.
   */
  public static WrapperMessagingService newInstance(Context context, ProfileGlobal profileGlobal, Analytics analytics, PushTokenUseCase pushUseCase, PushTokenBffUseCase pushTokenBffUseCase, PushParamsHolder tokenSource, LocalPushToken localPushTokenRepository, PreferenceStorage prefs, CommonUtilsRepository commonUtils, ErrorHandler errorHandler, SessionManager sessionManager) {
    return new WrapperMessagingService(context, profileGlobal, analytics, pushUseCase, pushTokenBffUseCase, tokenSource, localPushTokenRepository, prefs, commonUtils, errorHandler, sessionManager);
  }
}
