/*
 * Supplies ProductReplacementMapper objects for Dagger; get builds a new mapper with no arguments
 * through newInstance, and create returns one factory shared by all callers.
 */
package ru.telbevia.app.data.global.mappers.catalog.product.minikt;

import dagger.internal.Factory;

public final class ProductReplacementMapper_Factory implements Factory<ProductReplacementMapper> {
  @Override
  public ProductReplacementMapper get() {
    return newInstance();
  }

  public static ProductReplacementMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductReplacementMapper newInstance() {
    return new ProductReplacementMapper();
  }

  /**
   * Java initializes the holder class only on first access, so the shared factory is built at the
   * first create call and every later call gets that same instance.
   */
  private static final class InstanceHolder {
    static final ProductReplacementMapper_Factory INSTANCE = new ProductReplacementMapper_Factory();
  }
}
