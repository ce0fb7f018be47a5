/*
 * Builds SimilarProductsMapper objects around a ProductSmallMapper. The factory holds a provider,
 * reads it once on each get call and passes the result to the constructor, and newInstance takes
 * the ProductSmallMapper directly.
 */
package ru.telbevia.app.data.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.ProductSmallMapper;

public final class SimilarProductsMapper_Factory implements Factory<SimilarProductsMapper> {
  private final Provider<ProductSmallMapper> productSmallMapperProvider;

  public SimilarProductsMapper_Factory(Provider<ProductSmallMapper> productSmallMapperProvider) {
    this.productSmallMapperProvider = productSmallMapperProvider;
  }

  @Override
  public SimilarProductsMapper get() {
    return newInstance(productSmallMapperProvider.get());
  }

  /**
   * Each call makes a new factory bound to the given provider.
   */
  public static SimilarProductsMapper_Factory create(
      Provider<ProductSmallMapper> productSmallMapperProvider) {
    return new SimilarProductsMapper_Factory(productSmallMapperProvider);
  }

  public static SimilarProductsMapper newInstance(ProductSmallMapper productSmallMapper) {
    return new SimilarProductsMapper(productSmallMapper);
  }
}
