/*
 * Builds a new SearchInteractor on each get() from the PreferenceStorage its provider returns;
 * create and the constructor only store the provider, and newInstance builds one directly from a
 * given storage.
 */
package ru.telbevia.app.domain.screens.searchproducts;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.localstorage_api.PreferenceStorage;

public final class SearchInteractor_Factory implements Factory<SearchInteractor> {
  private final Provider<PreferenceStorage> prefsProvider;

  public SearchInteractor_Factory(Provider<PreferenceStorage> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SearchInteractor get() {
    return newInstance(prefsProvider.get());
  }

  public static SearchInteractor_Factory create(Provider<PreferenceStorage> prefsProvider) {
    return new SearchInteractor_Factory(prefsProvider);
  }

  public static SearchInteractor newInstance(PreferenceStorage prefs) {
    return new SearchInteractor(prefs);
  }
}
