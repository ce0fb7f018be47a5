/*
 * Dagger factory for ProductDescriptionMapper. The mapper has no dependencies, so newInstance() is
 * a plain constructor call and get() delegates to it.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class ProductDescriptionMapper_Factory implements Factory<ProductDescriptionMapper> {
  @Override
  public ProductDescriptionMapper get() {
    return newInstance();
  }

  public static ProductDescriptionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductDescriptionMapper newInstance() {
    return new ProductDescriptionMapper();
  }

  /**
   * Class loading defers building the shared factory until create() is first called.
   */
  private static final class InstanceHolder {
    private static final ProductDescriptionMapper_Factory INSTANCE = new ProductDescriptionMapper_Factory();
  }
}
