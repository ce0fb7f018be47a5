/*
 * Gives a write-us user data fragment its presenter, a ProfileGlobal object and preference
 * storage, each through its own static setter. The fragment keeps a reference to the same
 * ProfileGlobal instance the container supplies, because the assignment makes no copy of it.
 */
package ru.telbevia.app.presentation.ui.profile.writeus.userdata;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.profile.writeus.userdata.WriteUsUserDataPresenter;
import ru.telbevia.domain.models.domain.ProfileGlobal;
import ru.telbevia.localstorage_api.PreferenceStorage;

public abstract class WriteUsUserDataFragment_MembersInjector implements MembersInjector<WriteUsUserDataFragment> {
  public static void injectPresenter(WriteUsUserDataFragment instance,
      WriteUsUserDataPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectProfileGlobal(WriteUsUserDataFragment instance,
      ProfileGlobal profileGlobal) {
    instance.profileGlobal = profileGlobal;
  }

  public static void injectPreferenceStorage(WriteUsUserDataFragment instance,
      PreferenceStorage preferenceStorage) {
    instance.preferenceStorage = preferenceStorage;
  }
}
