/*
 * Provides DiscountDataMapper objects to Dagger, each built around a ShopMapper pulled from an
 * injected provider when the mapper is created.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountDataMapper_Factory implements Factory<DiscountDataMapper> {
  /**
   * Storing the provider rather than a ShopMapper delays that lookup until a mapper is actually
   * requested.
   */
  private final Provider<ShopMapper> shopMapperProvider;

  public DiscountDataMapper_Factory(Provider<ShopMapper> shopMapperProvider) {
    this.shopMapperProvider = shopMapperProvider;
  }

  @Override
  public DiscountDataMapper get() {
    // Calls the provider each time, so the ShopMapper handed over reflects the provider's current
    // result.
    return newInstance(shopMapperProvider.get());
  }

  public static DiscountDataMapper_Factory create(Provider<ShopMapper> shopMapperProvider) {
    return new DiscountDataMapper_Factory(shopMapperProvider);
  }

  public static DiscountDataMapper newInstance(ShopMapper shopMapper) {
    return new DiscountDataMapper(shopMapper);
  }
}
