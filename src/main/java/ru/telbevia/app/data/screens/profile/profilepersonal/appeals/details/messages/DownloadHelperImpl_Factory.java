/*
 * Wires a DownloadHelperImpl from an Android Context, a PreferenceStorage and a SchedulersProvider
 * through Dagger's Factory interface. The constructor and create keep the three providers
 * untouched. get resolves them in parameter order and hands the values to newInstance, which calls
 * the helper's constructor. The Context comes from whatever the provider is bound to, so this
 * factory does not decide whether it is an application or activity context.
 */
package ru.telbevia.app.data.screens.profile.profilepersonal.appeals.details.messages;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class DownloadHelperImpl_Factory implements Factory<DownloadHelperImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public DownloadHelperImpl_Factory(Provider<Context> contextProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DownloadHelperImpl get() {
    // Resolution order is context, then preference storage, then schedulers. If an earlier
    // provider throws, the later ones are not queried and no helper is created. Every call repeats
    // all three lookups.
    return newInstance(contextProvider.get(), preferenceStorageProvider.get(), schedulersProvider.get());
  }

  /**
   * Stores the providers only, so obtaining the factory does not touch the Context or preference
   * storage.
   */
  public static DownloadHelperImpl_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new DownloadHelperImpl_Factory(contextProvider, preferenceStorageProvider, schedulersProvider);
  }

  public static DownloadHelperImpl newInstance(Context context, PreferenceStorage preferenceStorage,
      SchedulersProvider schedulersProvider) {
    // Builds the helper from concrete values with no provider lookup. The argument order matches
    // the DownloadHelperImpl constructor.
    return new DownloadHelperImpl(context, preferenceStorage, schedulersProvider);
  }
}
