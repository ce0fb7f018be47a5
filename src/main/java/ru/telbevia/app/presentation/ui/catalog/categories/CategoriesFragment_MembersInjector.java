/*
 * Injects a CategoriesFragment with a PreferenceStorage and a CategoriesPresenter. The constructor
 * keeps one provider for each, and injectMembers reads both and passes them to static setters that
 * write the fragment's fields.
 */
package ru.telbevia.app.presentation.ui.catalog.categories;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.catalog.categories.CategoriesPresenter;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<CategoriesPresenter> presenterProvider;

  public CategoriesFragment_MembersInjector(Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CategoriesPresenter> presenterProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    // Storage is set first, then the presenter. Neither setter checks for null, and calling
    // injectMembers again overwrites both fields with whatever the providers return at that point.
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }
  public static void injectPreferenceStorage(CategoriesFragment fragment, PreferenceStorage preferenceStorage) {
    fragment.preferenceStorage = preferenceStorage;
  }

  public static void injectPresenter(CategoriesFragment fragment, CategoriesPresenter presenter) {
    fragment.presenter = presenter;
  }
}
