/*
 * Static setters that write four collaborators directly into a BffAppRequestInterceptor's fields,
 * the same set the plain interceptor gets minus the payment service. Each method is a bare
 * assignment on the given instance with no null check and no dependence on the others, so calls
 * may run in any order and a repeated call just overwrites the field.
 */
package ru.telbevia.app.library.coreimpl.network.interceptors;

import dagger.MembersInjector;

import ru.telbevia.app.data.global.network.SessionManager;
import ru.telbevia.app.data.global.providers.HeadersProvider;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.services.remoteconfig.FeatureRemoteConfigController;

public abstract class BffAppRequestInterceptor_MembersInjector implements MembersInjector<BffAppRequestInterceptor> {
  public static void injectRemoteConfigController(BffAppRequestInterceptor instance,
      FeatureRemoteConfigController remoteConfigController) {
    instance.remoteConfigController = remoteConfigController;
  }

  public static void injectHeadersProvider(BffAppRequestInterceptor instance,
      HeadersProvider headersProvider) {
    instance.headersProvider = headersProvider;
  }

  public static void injectPreferenceStorage(BffAppRequestInterceptor instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  public static void injectSessionManager(BffAppRequestInterceptor instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
