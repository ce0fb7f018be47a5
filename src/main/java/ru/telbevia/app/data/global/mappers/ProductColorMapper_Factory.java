/*
 * Dagger factory for ProductColorMapper, a no-argument mapper that the ProductSmallMapper and
 * SearchProductSmallMapper factories obtain through providers.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class ProductColorMapper_Factory implements Factory<ProductColorMapper> {
  @Override
  public ProductColorMapper get() {
    return newInstance();
  }

  public static ProductColorMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductColorMapper newInstance() {
    return new ProductColorMapper();
  }

  /**
   * Initialised on the first create() call, giving one shared factory.
   */
  private static final class InstanceHolder {
    private static final ProductColorMapper_Factory INSTANCE = new ProductColorMapper_Factory();
  }
}
