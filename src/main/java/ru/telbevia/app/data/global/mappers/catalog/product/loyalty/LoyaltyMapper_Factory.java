/*
 * Supplies LoyaltyMapper objects for Dagger; get delegates to newInstance, which calls the
 * no-argument constructor, and create always returns the same factory.
 */
package ru.telbevia.app.data.global.mappers.catalog.product.loyalty;

import dagger.internal.Factory;

public final class LoyaltyMapper_Factory implements Factory<LoyaltyMapper> {
  @Override
  public LoyaltyMapper get() {
    return newInstance();
  }

  public static LoyaltyMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoyaltyMapper newInstance() {
    return new LoyaltyMapper();
  }

  private static final class InstanceHolder {
    static final LoyaltyMapper_Factory INSTANCE = new LoyaltyMapper_Factory();
  }
}
