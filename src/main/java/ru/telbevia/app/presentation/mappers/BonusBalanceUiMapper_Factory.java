/*
 * Supplies BonusBalanceUiMapper objects to Dagger. The mapper has no dependencies, so the factory
 * keeps no fields, create() returns one shared factory and every get() constructs a new mapper.
 */
package ru.telbevia.app.presentation.mappers;

import dagger.internal.Factory;

public final class BonusBalanceUiMapper_Factory implements Factory<BonusBalanceUiMapper> {
  @Override
  public BonusBalanceUiMapper get() {
    return newInstance();
  }

  public static BonusBalanceUiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BonusBalanceUiMapper newInstance() {
    return new BonusBalanceUiMapper();
  }

  private static final class InstanceHolder {
    private static final BonusBalanceUiMapper_Factory INSTANCE = new BonusBalanceUiMapper_Factory();
  }
}
