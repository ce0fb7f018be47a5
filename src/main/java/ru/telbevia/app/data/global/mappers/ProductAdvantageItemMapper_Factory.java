/*
 * Dagger factory that builds ProductAdvantageItemMapper on top of a ProductAdvantageHintMapper. It
 * forms the middle link between the hint mapper factory and the ProductAdvantagesMapper factory,
 * which takes this mapper through a provider.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductAdvantageItemMapper_Factory implements Factory<ProductAdvantageItemMapper> {
  private final Provider<ProductAdvantageHintMapper> hintMapperProvider;

  public ProductAdvantageItemMapper_Factory(Provider<ProductAdvantageHintMapper> hintMapperProvider) {
    this.hintMapperProvider = hintMapperProvider;
  }

  @Override
  public ProductAdvantageItemMapper get() {
    // Each call pulls a hint mapper from the provider and wraps it in a new item mapper.
    return newInstance(hintMapperProvider.get());
  }

  public static ProductAdvantageItemMapper_Factory create(
      Provider<ProductAdvantageHintMapper> hintMapperProvider) {
    return new ProductAdvantageItemMapper_Factory(hintMapperProvider);
  }

  public static ProductAdvantageItemMapper newInstance(ProductAdvantageHintMapper hintMapper) {
    return new ProductAdvantageItemMapper(hintMapper);
  }
}
