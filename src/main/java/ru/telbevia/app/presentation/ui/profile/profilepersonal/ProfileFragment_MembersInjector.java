package ru.telbevia.app.presentation.ui.profile.profilepersonal;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.domain.global.models.InitHolder;
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.ProfilePresenter;
import ru.telbevia.localstorage_api.PreferenceStorage;

/**
 * Fills three fields of a ProfileFragment: its ProfilePresenter, InitHolder and PreferenceStorage.
 * Each comes from its own provider supplied at construction, and injectMembers pulls and assigns
 * them in that order through one static setter per field, which callers may also use alone.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfilePresenter> presenterProvider;

  /**
   * Queried on every injectMembers call, like the other two providers, rather than once up front.
   */
  private final Provider<InitHolder> initHolderProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public ProfileFragment_MembersInjector(Provider<ProfilePresenter> presenterProvider,
      Provider<InitHolder> initHolderProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.presenterProvider = presenterProvider;
    this.initHolderProvider = initHolderProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // Runs only after the presenter has been set. An exception from initHolderProvider leaves the
    // presenter assigned but initHolder and preferenceStorage unchanged.
    injectInitHolder(instance, initHolderProvider.get());
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
  }

  public static void injectPresenter(ProfileFragment instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectInitHolder(ProfileFragment instance, InitHolder initHolder) {
    instance.initHolder = initHolder;
  }

  public static void injectPreferenceStorage(ProfileFragment instance,
      PreferenceStorage preferenceStorage) {
    // Direct field write with no null check, so the field must be reachable from this package.
    instance.preferenceStorage = preferenceStorage;
  }
}
