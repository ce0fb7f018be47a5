/*
 * Supplies MainContentResponseMapper instances from twelve sub-mappers, each reached through its
 * own Provider. The constructor only stores the providers, so nothing is resolved until get().
 * Each get() asks all twelve providers for an instance, left to right in field order, and passes
 * the results by position to newInstance, which calls the mapper's constructor. Every call
 * therefore yields a new mapper; whether the sub-mappers are shared between calls depends on the
 * providers passed in. create() builds this factory through a static call.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Holds only final provider references, so one factory can serve any number of get() calls without
 * them affecting each other.
 */
public final class MainContentResponseMapper_Factory implements Factory<MainContentResponseMapper> {
  /**
   * The twelve provider fields follow the constructor parameter order of
   * MainContentResponseMapper. A new dependency needs a field here and a parameter in the
   * constructor, create and newInstance, plus a call in get(), all at the same position.
   */
  private final Provider<MainContentResponseMapper.MainBannerWithPinsMapper> bannerWithPinsMapperProvider;

  private final Provider<MainContentResponseMapper.MainBannersMapper> bannersMapperProvider;

  private final Provider<MainContentResponseMapper.MainBannersMiniMapper> bannersMiniMapperProvider;

  private final Provider<MainContentResponseMapper.MainInspirationMapper> inspirationMapperProvider;

  private final Provider<MainContentResponseMapper.MainHitsMapper> hitsMapperProvider;

  private final Provider<MainContentResponseMapper.MainNewStocksMapper> newStocksMapperProvider;

  private final Provider<MainContentResponseMapper.MainPopularCategoriesMapper> popularCategoriesMapperProvider;

  private final Provider<MainContentResponseMapper.MainPopularCategoriesBentoMapper> popularCategoriesBentoMapperProvider;

  private final Provider<MainContentResponseMapper.MainStocksMapper> stocksMapperProvider;

  private final Provider<ProductSmallMapper> productSmallMapperProvider;

  private final Provider<MainContentResponseMapper.MainRecoBlocksMapper> recoBlocksMapperProvider;

  private final Provider<MainContentResponseMapper.MainRecommendedCTMMapper> recommendedCTMMapperProvider;

  /**
   * Stores the providers without checking them; a null provider fails with a NullPointerException
   * only when get() calls it.
   */
  public MainContentResponseMapper_Factory(Provider<MainContentResponseMapper.MainBannerWithPinsMapper> bannerWithPinsMapperProvider, Provider<MainContentResponseMapper.MainBannersMapper> bannersMapperProvider, Provider<MainContentResponseMapper.MainBannersMiniMapper> bannersMiniMapperProvider, Provider<MainContentResponseMapper.MainInspirationMapper> inspirationMapperProvider, Provider<MainContentResponseMapper.MainHitsMapper> hitsMapperProvider, Provider<MainContentResponseMapper.MainNewStocksMapper> newStocksMapperProvider, Provider<MainContentResponseMapper.MainPopularCategoriesMapper> popularCategoriesMapperProvider, Provider<MainContentResponseMapper.MainPopularCategoriesBentoMapper> popularCategoriesBentoMapperProvider, Provider<MainContentResponseMapper.MainStocksMapper> stocksMapperProvider, Provider<ProductSmallMapper> productSmallMapperProvider, Provider<MainContentResponseMapper.MainRecoBlocksMapper> recoBlocksMapperProvider, Provider<MainContentResponseMapper.MainRecommendedCTMMapper> recommendedCTMMapperProvider) {
    this.bannerWithPinsMapperProvider = bannerWithPinsMapperProvider;
    this.bannersMapperProvider = bannersMapperProvider;
    this.bannersMiniMapperProvider = bannersMiniMapperProvider;
    this.inspirationMapperProvider = inspirationMapperProvider;
    this.hitsMapperProvider = hitsMapperProvider;
    this.newStocksMapperProvider = newStocksMapperProvider;
    this.popularCategoriesMapperProvider = popularCategoriesMapperProvider;
    this.popularCategoriesBentoMapperProvider = popularCategoriesBentoMapperProvider;
    this.stocksMapperProvider = stocksMapperProvider;
    this.productSmallMapperProvider = productSmallMapperProvider;
    this.recoBlocksMapperProvider = recoBlocksMapperProvider;
    this.recommendedCTMMapperProvider = recommendedCTMMapperProvider;
  }

  /**
   * If a provider throws, the exception leaves get() and no mapper is built, and the providers
   * after it are not called. For example, if the ProductSmallMapper provider (tenth) throws, the
   * first nine have already been called, but the reco-blocks and recommended-CTM providers have
   * not.
   */
  @Override
  public MainContentResponseMapper get() {
    return newInstance(bannerWithPinsMapperProvider.get(), bannersMapperProvider.get(), bannersMiniMapperProvider.get(), inspirationMapperProvider.get(), hitsMapperProvider.get(), newStocksMapperProvider.get(), popularCategoriesMapperProvider.get(), popularCategoriesBentoMapperProvider.get(), stocksMapperProvider.get(), productSmallMapperProvider.get(), recoBlocksMapperProvider.get(), recommendedCTMMapperProvider.get());
  }

  /**
   * Equivalent to calling the constructor, offered as a static method.
   */
  public static MainContentResponseMapper_Factory create(Provider<MainContentResponseMapper.MainBannerWithPinsMapper> bannerWithPinsMapperProvider, Provider<MainContentResponseMapper.MainBannersMapper> bannersMapperProvider, Provider<MainContentResponseMapper.MainBannersMiniMapper> bannersMiniMapperProvider, Provider<MainContentResponseMapper.MainInspirationMapper> inspirationMapperProvider, Provider<MainContentResponseMapper.MainHitsMapper> hitsMapperProvider, Provider<MainContentResponseMapper.MainNewStocksMapper> newStocksMapperProvider, Provider<MainContentResponseMapper.MainPopularCategoriesMapper> popularCategoriesMapperProvider, Provider<MainContentResponseMapper.MainPopularCategoriesBentoMapper> popularCategoriesBentoMapperProvider, Provider<MainContentResponseMapper.MainStocksMapper> stocksMapperProvider, Provider<ProductSmallMapper> productSmallMapperProvider, Provider<MainContentResponseMapper.MainRecoBlocksMapper> recoBlocksMapperProvider, Provider<MainContentResponseMapper.MainRecommendedCTMMapper> recommendedCTMMapperProvider) {
    return new MainContentResponseMapper_Factory(bannerWithPinsMapperProvider, bannersMapperProvider, bannersMiniMapperProvider, inspirationMapperProvider, hitsMapperProvider, newStocksMapperProvider, popularCategoriesMapperProvider, popularCategoriesBentoMapperProvider, stocksMapperProvider, productSmallMapperProvider, recoBlocksMapperProvider, recommendedCTMMapperProvider);
  }

  /**
   * Builds the mapper directly from ready instances without any provider. Every parameter type
   * differs, so an argument placed in the wrong slot is a compile error rather than a silent
   * mix-up.
   */
  public static MainContentResponseMapper newInstance(MainContentResponseMapper.MainBannerWithPinsMapper bannerWithPinsMapper, MainContentResponseMapper.MainBannersMapper bannersMapper, MainContentResponseMapper.MainBannersMiniMapper bannersMiniMapper, MainContentResponseMapper.MainInspirationMapper inspirationMapper, MainContentResponseMapper.MainHitsMapper hitsMapper, MainContentResponseMapper.MainNewStocksMapper newStocksMapper, MainContentResponseMapper.MainPopularCategoriesMapper popularCategoriesMapper, MainContentResponseMapper.MainPopularCategoriesBentoMapper popularCategoriesBentoMapper, MainContentResponseMapper.MainStocksMapper stocksMapper, ProductSmallMapper productSmallMapper, MainContentResponseMapper.MainRecoBlocksMapper recoBlocksMapper, MainContentResponseMapper.MainRecommendedCTMMapper recommendedCTMMapper) {
    return new MainContentResponseMapper(bannerWithPinsMapper, bannersMapper, bannersMiniMapper, inspirationMapper, hitsMapper, newStocksMapper, popularCategoriesMapper, popularCategoriesBentoMapper, stocksMapper, productSmallMapper, recoBlocksMapper, recommendedCTMMapper);
  }
}
