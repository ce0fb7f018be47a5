/*
 * Dagger factory that produces ProductsBlockMapper around a ProductSmallMapper. The
 * ProductSetMapper factory in turn takes this mapper through a provider.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsBlockMapper_Factory implements Factory<ProductsBlockMapper> {
  private final Provider<ProductSmallMapper> smallMapperProvider;

  public ProductsBlockMapper_Factory(Provider<ProductSmallMapper> smallMapperProvider) {
    this.smallMapperProvider = smallMapperProvider;
  }

  @Override
  public ProductsBlockMapper get() {
    // Each get() resolves a small mapper and returns a new block mapper, so this factory never
    // hands the same mapper to two callers.
    return newInstance(smallMapperProvider.get());
  }

  public static ProductsBlockMapper_Factory create(
      Provider<ProductSmallMapper> smallMapperProvider) {
    return new ProductsBlockMapper_Factory(smallMapperProvider);
  }

  public static ProductsBlockMapper newInstance(ProductSmallMapper smallMapper) {
    return new ProductsBlockMapper(smallMapper);
  }
}
