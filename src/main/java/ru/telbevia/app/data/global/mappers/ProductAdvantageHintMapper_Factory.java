/*
 * Dagger factory for ProductAdvantageHintMapper, the dependency-free bottom of the advantages
 * chain used by the ProductAdvantageItemMapper factory.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

public final class ProductAdvantageHintMapper_Factory implements Factory<ProductAdvantageHintMapper> {
  @Override
  public ProductAdvantageHintMapper get() {
    // Constructs a new hint mapper on each call; only the factory is shared, not the mapper.
    return newInstance();
  }

  public static ProductAdvantageHintMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductAdvantageHintMapper newInstance() {
    return new ProductAdvantageHintMapper();
  }

  private static final class InstanceHolder {
    private static final ProductAdvantageHintMapper_Factory INSTANCE = new ProductAdvantageHintMapper_Factory();
  }
}
