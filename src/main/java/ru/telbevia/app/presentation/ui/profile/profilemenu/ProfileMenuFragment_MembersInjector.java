/*
 * Assigns a ProfileMenuFragment's presenter, preferenceStorage and initHolder fields through three
 * independent static setters with no validation. The fragment sees each dependency only after its
 * setter has run.
 */
package ru.telbevia.app.presentation.ui.profile.profilemenu;

import dagger.MembersInjector;

import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.presentation.mvp.profile.profilemenu.ProfileMenuPresenter;
import ru.telbevia.localstorage_api.PreferenceStorage;

public abstract class ProfileMenuFragment_MembersInjector implements MembersInjector<ProfileMenuFragment> {
  public static void injectPresenter(ProfileMenuFragment instance, ProfileMenuPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The storage is typed as the PreferenceStorage interface here, so any implementation may be
   * passed.
   */
  public static void injectPreferenceStorage(ProfileMenuFragment instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }

  public static void injectInitHolder(ProfileMenuFragment instance, InitHolder initHolder) {
    instance.initHolder = initHolder;
  }
}
