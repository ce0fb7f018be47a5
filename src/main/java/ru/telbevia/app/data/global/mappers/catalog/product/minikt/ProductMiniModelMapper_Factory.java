/*
 * Builds ProductMiniModelMapper objects from a MiniKtMapper and a ProductReplacementMapper. The
 * factory stores a provider for each, and get reads both once per call before passing them to the
 * constructor in the same order as newInstance takes them. create makes a new factory for each
 * pair of providers, and newInstance serves callers that already have both mappers.
 */
package ru.telbevia.app.data.global.mappers.catalog.product.minikt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductMiniModelMapper_Factory implements Factory<ProductMiniModelMapper> {
  private final Provider<MiniKtMapper> miniKtMapperProvider;

  private final Provider<ProductReplacementMapper> productReplacementMapperProvider;

  public ProductMiniModelMapper_Factory(Provider<MiniKtMapper> miniKtMapperProvider,
      Provider<ProductReplacementMapper> productReplacementMapperProvider) {
    this.miniKtMapperProvider = miniKtMapperProvider;
    this.productReplacementMapperProvider = productReplacementMapperProvider;
  }

  @Override
  public ProductMiniModelMapper get() {
    // The mini mapper provider is read before the replacement mapper provider; each call makes a
    // new ProductMiniModelMapper.
    return newInstance(miniKtMapperProvider.get(), productReplacementMapperProvider.get());
  }

  public static ProductMiniModelMapper_Factory create(
      Provider<MiniKtMapper> miniKtMapperProvider,
      Provider<ProductReplacementMapper> productReplacementMapperProvider) {
    return new ProductMiniModelMapper_Factory(miniKtMapperProvider, productReplacementMapperProvider);
  }

  public static ProductMiniModelMapper newInstance(MiniKtMapper miniKtMapper,
      ProductReplacementMapper productReplacementMapper) {
    return new ProductMiniModelMapper(miniKtMapper, productReplacementMapper);
  }
}
