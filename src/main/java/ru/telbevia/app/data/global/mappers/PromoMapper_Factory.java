/*
 * Dagger factory for PromoMapper. No dependencies are injected, so get() just calls the
 * no-argument constructor.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class PromoMapper_Factory implements Factory<PromoMapper> {
  @Override
  public PromoMapper get() {
    return newInstance();
  }

  public static PromoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromoMapper newInstance() {
    return new PromoMapper();
  }

  /**
   * Lazily built shared factory returned by create().
   */
  private static final class InstanceHolder {
    private static final PromoMapper_Factory INSTANCE = new PromoMapper_Factory();
  }
}
