/*
 * Builds GoodsInSetMapper objects for Dagger, each given a ProductSmallMapper taken from an
 * injected provider when the mapper is created.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsInSetMapper_Factory implements Factory<GoodsInSetMapper> {
  /**
   * A provider is stored so that no ProductSmallMapper is requested until a GoodsInSetMapper is
   * needed.
   */
  private final Provider<ProductSmallMapper> productSmallMapperProvider;

  public GoodsInSetMapper_Factory(Provider<ProductSmallMapper> productSmallMapperProvider) {
    this.productSmallMapperProvider = productSmallMapperProvider;
  }

  @Override
  public GoodsInSetMapper get() {
    // The provider is asked again on every call, so sharing of the ProductSmallMapper between
    // GoodsInSetMappers is decided by that provider.
    return newInstance(productSmallMapperProvider.get());
  }

  public static GoodsInSetMapper_Factory create(
      Provider<ProductSmallMapper> productSmallMapperProvider) {
    return new GoodsInSetMapper_Factory(productSmallMapperProvider);
  }

  public static GoodsInSetMapper newInstance(ProductSmallMapper productSmallMapper) {
    return new GoodsInSetMapper(productSmallMapper);
  }
}
