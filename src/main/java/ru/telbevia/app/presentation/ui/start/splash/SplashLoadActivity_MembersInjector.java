/*
 * Holds static setters, one per SplashLoadActivity dependency field, each copying its argument
 * straight into the field with no checks. Being abstract, the class cannot be created directly, so
 * nothing here fixes an order or calls the setters. The caller must invoke each setter the
 * activity needs before the activity reads that field. A skipped setter leaves its field
 * untouched.
 */
package ru.telbevia.app.presentation.ui.start.splash;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.MembersInjector;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.ProfileGlobalFetcher;
import ru.telbevia.app.data.global.mappers.ByOneClickMapper;
import ru.telbevia.app.domain.useCase.GetUniversalLinkUseCase;
import ru.telbevia.app.library.coreui.error.UiErrorHandler;
import ru.telbevia.app.presentation.mappers.ByOneClickUiModelMapper;
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;

public abstract class SplashLoadActivity_MembersInjector implements MembersInjector<SplashLoadActivity> {
  /**
   * Each setter overwrites its field without a check. Calling one twice keeps only the last value,
   * and passing null stores null.
   */
  public static void injectAnalytics(SplashLoadActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectByOneClickMapper(SplashLoadActivity instance, ByOneClickMapper byOneClickMapper) {
    instance.byOneClickMapper = byOneClickMapper;
  }

  public static void injectByOneClickUiModelMapper(SplashLoadActivity instance, ByOneClickUiModelMapper byOneClickUiModelMapper) {
    instance.byOneClickUiModelMapper = byOneClickUiModelMapper;
  }

  public static void injectDeeplinkService(SplashLoadActivity instance, DeeplinkService deeplinkService) {
    instance.deeplinkService = deeplinkService;
  }

  public static void injectUiErrorHandler(SplashLoadActivity instance, UiErrorHandler uiErrorHandler) {
    instance.uiErrorHandler = uiErrorHandler;
  }

  public static void injectGetUniversalLinkUseCase(SplashLoadActivity instance, GetUniversalLinkUseCase getUniversalLinkUseCase) {
    instance.getUniversalLinkUseCase = getUniversalLinkUseCase;
  }

  public static void injectNavigatorHolder(SplashLoadActivity instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectProfileGlobalFetcher(SplashLoadActivity instance, ProfileGlobalFetcher profileGlobalFetcher) {
    instance.profileGlobalFetcher = profileGlobalFetcher;
  }
}
