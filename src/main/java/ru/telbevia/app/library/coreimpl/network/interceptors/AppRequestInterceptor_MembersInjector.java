/*
 * Static setters that write five collaborators straight into the fields of an existing
 * AppRequestInterceptor. This matches Dagger's MembersInjector contract, so the object is built
 * first and filled afterwards. Each setter assigns one field and reads nothing else, so the order
 * of calls does not matter. None checks for null, so passing null simply leaves that field null.
 */
package ru.telbevia.app.library.coreimpl.network.interceptors;

import dagger.MembersInjector;

import ru.telbevia.app.data.global.network.SessionManager;
import ru.telbevia.app.data.global.providers.HeadersProvider;
import ru.telbevia.app.presentation.utills.payservices.samsungpay.SamsungPayService;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.services.remoteconfig.FeatureRemoteConfigController;

public abstract class AppRequestInterceptor_MembersInjector implements MembersInjector<AppRequestInterceptor> {
  public static void injectRemoteConfigController(AppRequestInterceptor instance,
      FeatureRemoteConfigController remoteConfigController) {
    instance.remoteConfigController = remoteConfigController;
  }

  public static void injectHeadersProvider(AppRequestInterceptor instance,
      HeadersProvider headersProvider) {
    instance.headersProvider = headersProvider;
  }

  public static void injectPreferenceStorage(AppRequestInterceptor instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  /**
   * Only this interceptor receives a SamsungPayService; the BFF interceptor's injector has no
   * matching setter.
   */
  public static void injectSamsungPayService(AppRequestInterceptor instance,
      SamsungPayService samsungPayService) {
    instance.samsungPayService = samsungPayService;
  }

  public static void injectSessionManager(AppRequestInterceptor instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
