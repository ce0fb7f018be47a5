/*
 * Dagger factory for ProductSetMapper, which wraps a ProductsBlockMapper. That block mapper itself
 * depends on ProductSmallMapper, which makes a three-level chain of providers.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductSetMapper_Factory implements Factory<ProductSetMapper> {
  private final Provider<ProductsBlockMapper> blockMapperProvider;

  public ProductSetMapper_Factory(Provider<ProductsBlockMapper> blockMapperProvider) {
    this.blockMapperProvider = blockMapperProvider;
  }

  @Override
  public ProductSetMapper get() {
    // The block mapper is requested on every call and handed to a newly constructed
    // ProductSetMapper.
    return newInstance(blockMapperProvider.get());
  }

  public static ProductSetMapper_Factory create(
      Provider<ProductsBlockMapper> blockMapperProvider) {
    return new ProductSetMapper_Factory(blockMapperProvider);
  }

  public static ProductSetMapper newInstance(ProductsBlockMapper blockMapper) {
    return new ProductSetMapper(blockMapper);
  }
}
