/*
 * Static setters that fill five BaseContainerFragment fields: the local Cicerone holder,
 * preference storage, schedulers provider, init data holder and feature observer. Each writes its
 * argument directly, unchecked and in any order.
 */
package ru.telbevia.app.presentation.global.base;

import dagger.MembersInjector;

import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider;
import ru.telbevia.app.presentation.ui.core.LocalCiceroneHolder;
import ru.telbevia.localstorage_api.PreferenceStorage;
import ru.telbevia.services.remoteconfig.FeatureObserver;

public abstract class BaseContainerFragment_MembersInjector implements MembersInjector<BaseContainerFragment> {
  public static void injectCiceroneHolder(BaseContainerFragment instance,
      LocalCiceroneHolder ciceroneHolder) {
    instance.ciceroneHolder = ciceroneHolder;
  }

  public static void injectPreferenceStorage(BaseContainerFragment instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  public static void injectSchedulersProvider(BaseContainerFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectInitHolder(BaseContainerFragment instance, InitHolder initHolder) {
    instance.initHolder = initHolder;
  }

  /**
   * Only stores the observer reference and does not start any observation itself.
   */
  public static void injectFeatureObserver(BaseContainerFragment instance,
      FeatureObserver featureObserver) {
    instance.featureObserver = featureObserver;
  }
}
