/*
 * Supplies AddressNewUiMapper objects to Dagger without dependencies. Every get() builds a new
 * mapper, while create() always returns the same factory.
 */
package ru.telbevia.app.presentation.mappers;

import dagger.internal.Factory;

public final class AddressNewUiMapper_Factory implements Factory<AddressNewUiMapper> {
  @Override
  public AddressNewUiMapper get() {
    return newInstance();
  }

  public static AddressNewUiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressNewUiMapper newInstance() {
    return new AddressNewUiMapper();
  }

  /**
   * The JVM initializes this holder class on first access, so INSTANCE is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final AddressNewUiMapper_Factory INSTANCE = new AddressNewUiMapper_Factory();
  }
}
