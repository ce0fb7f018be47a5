/*
 * Dagger factory at the top of the advantages chain: ProductAdvantagesMapper needs a
 * ProductAdvantageItemMapper, which in turn needs a ProductAdvantageHintMapper.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductAdvantagesMapper_Factory implements Factory<ProductAdvantagesMapper> {
  private final Provider<ProductAdvantageItemMapper> itemMapperProvider;

  public ProductAdvantagesMapper_Factory(
      Provider<ProductAdvantageItemMapper> itemMapperProvider) {
    this.itemMapperProvider = itemMapperProvider;
  }

  @Override
  public ProductAdvantagesMapper get() {
    // Nothing is cached here: a new ProductAdvantagesMapper is built on each get(), using whatever
    // item mapper the provider returns.
    return newInstance(itemMapperProvider.get());
  }

  public static ProductAdvantagesMapper_Factory create(
      Provider<ProductAdvantageItemMapper> itemMapperProvider) {
    return new ProductAdvantagesMapper_Factory(itemMapperProvider);
  }

  public static ProductAdvantagesMapper newInstance(ProductAdvantageItemMapper itemMapper) {
    return new ProductAdvantagesMapper(itemMapper);
  }
}
