/*
 * Sets a LandingFragment's presenter, preferenceStorage and deeplinkService fields through three
 * static setters. Each is a plain field assignment with no validation, so the fields they write
 * must be visible to this package.
 */
package ru.telbevia.app.presentation.ui.landing;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService;
import ru.telbevia.localstorage_api.PreferenceStorage;

public abstract class LandingFragment_MembersInjector implements MembersInjector<LandingFragment> {
  public static void injectPresenter(LandingFragment instance, LandingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferenceStorage(LandingFragment instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  /**
   * A later call overwrites the earlier value.
   */
  public static void injectDeeplinkService(LandingFragment instance,
      DeeplinkService deeplinkService) {
    instance.deeplinkService = deeplinkService;
  }
}
