/*
 * Dagger factory for ProductStatusMapper, which needs no injected arguments; get() returns a new
 * mapper on every call.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class ProductStatusMapper_Factory implements Factory<ProductStatusMapper> {
  @Override
  public ProductStatusMapper get() {
    return newInstance();
  }

  public static ProductStatusMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductStatusMapper newInstance() {
    return new ProductStatusMapper();
  }

  /**
   * One factory serves every create() caller, built when this holder is first loaded.
   */
  private static final class InstanceHolder {
    private static final ProductStatusMapper_Factory INSTANCE = new ProductStatusMapper_Factory();
  }
}
