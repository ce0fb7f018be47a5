/*
 * Dagger factory that gives SetMapper the PreferenceStorage it is built with.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.localstorage_api.PreferenceStorage;

public final class SetMapper_Factory implements Factory<SetMapper> {
  private final Provider<PreferenceStorage> storageProvider;

  public SetMapper_Factory(Provider<PreferenceStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public SetMapper get() {
    // Resolves the storage on every call and returns a new SetMapper each time.
    return newInstance(storageProvider.get());
  }

  /**
   * Returns a new factory on each call, since each factory holds its own provider.
   */
  public static SetMapper_Factory create(Provider<PreferenceStorage> storageProvider) {
    return new SetMapper_Factory(storageProvider);
  }

  public static SetMapper newInstance(PreferenceStorage storage) {
    return new SetMapper(storage);
  }
}
