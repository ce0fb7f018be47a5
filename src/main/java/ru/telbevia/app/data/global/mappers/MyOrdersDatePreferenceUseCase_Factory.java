/*
 * Supplies MyOrdersDatePreferenceUseCase, built from a PreferenceStorage. The factory keeps a
 * provider for the storage and resolves it inside each get(). It passes the result to
 * newInstance(), which constructs a new use case per call.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.localstorage_api.PreferenceStorage;

public final class MyOrdersDatePreferenceUseCase_Factory implements Factory<MyOrdersDatePreferenceUseCase> {
  private final Provider<PreferenceStorage> storageProvider;

  public MyOrdersDatePreferenceUseCase_Factory(Provider<PreferenceStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public MyOrdersDatePreferenceUseCase get() {
    return newInstance(storageProvider.get());
  }

  /**
   * Returns a fresh factory per call; no instance is shared, since each wraps its own provider.
   */
  public static MyOrdersDatePreferenceUseCase_Factory create(
      Provider<PreferenceStorage> storageProvider) {
    return new MyOrdersDatePreferenceUseCase_Factory(storageProvider);
  }

  public static MyOrdersDatePreferenceUseCase newInstance(PreferenceStorage storage) {
    return new MyOrdersDatePreferenceUseCase(storage);
  }
}
