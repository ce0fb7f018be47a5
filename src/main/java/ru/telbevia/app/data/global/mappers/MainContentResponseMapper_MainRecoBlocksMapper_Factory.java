/*
 * Creates MainRecoBlocksMapper from a single ProductSmallMapper dependency. The provider is stored
 * at construction and queried inside each get(). The ProductSmallMapper is therefore obtained when
 * a mapper is requested rather than when the factory is wired.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telbevia.app.data.global.mappers.MainContentResponseMapper.MainRecoBlocksMapper;

public final class MainContentResponseMapper_MainRecoBlocksMapper_Factory implements Factory<MainRecoBlocksMapper> {
  private final Provider<ProductSmallMapper> productSmallMapperProvider;

  public MainContentResponseMapper_MainRecoBlocksMapper_Factory(
      Provider<ProductSmallMapper> productSmallMapperProvider) {
    this.productSmallMapperProvider = productSmallMapperProvider;
  }

  @Override
  public MainRecoBlocksMapper get() {
    return newInstance(productSmallMapperProvider.get());
  }

  /**
   * Each call returns a new factory bound to the given provider; nothing is cached.
   */
  public static MainContentResponseMapper_MainRecoBlocksMapper_Factory create(
      Provider<ProductSmallMapper> productSmallMapperProvider) {
    return new MainContentResponseMapper_MainRecoBlocksMapper_Factory(productSmallMapperProvider);
  }

  public static MainRecoBlocksMapper newInstance(ProductSmallMapper productSmallMapper) {
    return new MainRecoBlocksMapper(productSmallMapper);
  }
}
