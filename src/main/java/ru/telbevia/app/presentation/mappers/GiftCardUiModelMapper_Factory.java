/*
 * Supplies GiftCardUiModelMapper objects to Dagger. The mapper takes no constructor arguments, so
 * the factory is stateless, create() returns a single shared instance and each get() creates a new
 * mapper.
 */
package ru.telbevia.app.presentation.mappers;

import dagger.internal.Factory;

public final class GiftCardUiModelMapper_Factory implements Factory<GiftCardUiModelMapper> {
  @Override
  public GiftCardUiModelMapper get() {
    return newInstance();
  }

  public static GiftCardUiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GiftCardUiModelMapper newInstance() {
    return new GiftCardUiModelMapper();
  }

  private static final class InstanceHolder {
    private static final GiftCardUiModelMapper_Factory INSTANCE = new GiftCardUiModelMapper_Factory();
  }
}
