/*
 * Supplies ProductMapper instances from twenty-seven sub-mappers, each reached through a Provider.
 * Construction only keeps the providers; resolution happens in get(), which calls every provider
 * once, in field order, and forwards the results by position to newInstance, which invokes the
 * ProductMapper constructor. Each get() therefore returns a fresh ProductMapper, while whoever
 * supplies the providers decides whether the sub-mappers are shared. create() offers the same
 * construction as a static call.
 */
package ru.telbevia.app.data.global.mappers;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.telbevia.app.data.mappers.TagsMapper;

/**
 * Holds nothing but final provider references, so repeated get() calls do not affect each other
 * through this object.
 */
public final class ProductMapper_Factory implements Factory<ProductMapper> {
  /**
   * The twenty-seven provider fields follow the parameter order of ProductMapper's constructor.
   * That order repeats in the constructor below, in get(), in create and in newInstance, and all
   * five places must change together when a dependency is added, removed or moved.
   */
  private final Provider<FeedbackMapper> feedbackMapperProvider;

  private final Provider<SetMapper> setMapperProvider;

  /**
   * TagsMapper comes from ru.telbevia.app.data.mappers through the import above. Every other
   * mapper type here is used without an import, so it lives in this class's own package.
   */
  private final Provider<TagsMapper> tagsMapperProvider;

  private final Provider<InformerItemMapper> informerItemMapperProvider;

  private final Provider<CornerMapper> cornerMapperProvider;

  private final Provider<TypesBindingMapper> typesBindingMapperProvider;

  private final Provider<SuitableProductsPopupMapper> suitableProductsPopupMapperProvider;

  private final Provider<SizesMapper> sizesMapperProvider;

  private final Provider<RelationMapper> relationMapperProvider;

  /**
   * PriceMapper and PriceBlockMapper (below) are distinct types in separate slots, so swapping
   * their providers does not compile.
   */
  private final Provider<PriceMapper> priceMapperProvider;

  private final Provider<ImageHeaderMapper> imageHeaderMapperProvider;

  private final Provider<PriceBlockMapper> priceBlockMapperProvider;

  private final Provider<RatingBlockMapper> ratingBlockMapperProvider;

  private final Provider<ProductStatusMapper> productStatusMapperProvider;

  private final Provider<ExtendedStatusMapper> extendedStatusMapperProvider;

  private final Provider<AttributeMapper> attributeMapperProvider;

  private final Provider<CollectionMapper> collectionMapperProvider;

  private final Provider<ColorMapper> colorMapperProvider;

  private final Provider<GoodsInSetProductDetailsMapper> goodsInSetProductDetailsMapperProvider;

  private final Provider<BannerMapper> bannerMapperProvider;

  private final Provider<PlashkaMapper> plashkaMapperProvider;

  private final Provider<DiscountDataMapper> discountDataMapperProvider;

  private final Provider<ProductAdvantagesMapper> productAdvantagesMapperProvider;

  private final Provider<OffersMapper> offersMapperProvider;

  private final Provider<AdvicesMapper> advicesMapperProvider;

  private final Provider<SpecialPropertyMapper> specialPropertyMapperProvider;

  private final Provider<QuizInformerMapper> quizInformerMapperProvider;

  /**
   * Assigns the fields one to one without null checks; a null provider surfaces as a
   * NullPointerException only when get() reaches it.
   */
  public ProductMapper_Factory(Provider<FeedbackMapper> feedbackMapperProvider, Provider<SetMapper> setMapperProvider, Provider<TagsMapper> tagsMapperProvider, Provider<InformerItemMapper> informerItemMapperProvider, Provider<CornerMapper> cornerMapperProvider, Provider<TypesBindingMapper> typesBindingMapperProvider, Provider<SuitableProductsPopupMapper> suitableProductsPopupMapperProvider, Provider<SizesMapper> sizesMapperProvider, Provider<RelationMapper> relationMapperProvider, Provider<PriceMapper> priceMapperProvider, Provider<ImageHeaderMapper> imageHeaderMapperProvider, Provider<PriceBlockMapper> priceBlockMapperProvider, Provider<RatingBlockMapper> ratingBlockMapperProvider, Provider<ProductStatusMapper> productStatusMapperProvider, Provider<ExtendedStatusMapper> extendedStatusMapperProvider, Provider<AttributeMapper> attributeMapperProvider, Provider<CollectionMapper> collectionMapperProvider, Provider<ColorMapper> colorMapperProvider, Provider<GoodsInSetProductDetailsMapper> goodsInSetProductDetailsMapperProvider, Provider<BannerMapper> bannerMapperProvider, Provider<PlashkaMapper> plashkaMapperProvider, Provider<DiscountDataMapper> discountDataMapperProvider, Provider<ProductAdvantagesMapper> productAdvantagesMapperProvider, Provider<OffersMapper> offersMapperProvider, Provider<AdvicesMapper> advicesMapperProvider, Provider<SpecialPropertyMapper> specialPropertyMapperProvider, Provider<QuizInformerMapper> quizInformerMapperProvider) {
    this.feedbackMapperProvider = feedbackMapperProvider;
    this.setMapperProvider = setMapperProvider;
    this.tagsMapperProvider = tagsMapperProvider;
    this.informerItemMapperProvider = informerItemMapperProvider;
    this.cornerMapperProvider = cornerMapperProvider;
    this.typesBindingMapperProvider = typesBindingMapperProvider;
    this.suitableProductsPopupMapperProvider = suitableProductsPopupMapperProvider;
    this.sizesMapperProvider = sizesMapperProvider;
    this.relationMapperProvider = relationMapperProvider;
    this.priceMapperProvider = priceMapperProvider;
    this.imageHeaderMapperProvider = imageHeaderMapperProvider;
    this.priceBlockMapperProvider = priceBlockMapperProvider;
    this.ratingBlockMapperProvider = ratingBlockMapperProvider;
    this.productStatusMapperProvider = productStatusMapperProvider;
    this.extendedStatusMapperProvider = extendedStatusMapperProvider;
    this.attributeMapperProvider = attributeMapperProvider;
    this.collectionMapperProvider = collectionMapperProvider;
    this.colorMapperProvider = colorMapperProvider;
    this.goodsInSetProductDetailsMapperProvider = goodsInSetProductDetailsMapperProvider;
    this.bannerMapperProvider = bannerMapperProvider;
    this.plashkaMapperProvider = plashkaMapperProvider;
    this.discountDataMapperProvider = discountDataMapperProvider;
    this.productAdvantagesMapperProvider = productAdvantagesMapperProvider;
    this.offersMapperProvider = offersMapperProvider;
    this.advicesMapperProvider = advicesMapperProvider;
    this.specialPropertyMapperProvider = specialPropertyMapperProvider;
    this.quizInformerMapperProvider = quizInformerMapperProvider;
  }

  /**
   * Evaluates the twenty-seven get() calls left to right; if one throws, the later providers are
   * never called and no ProductMapper is created. For example, if sizesMapperProvider (eighth)
   * fails, the relation through quiz-informer providers are never asked.
   */
  @Override
  public ProductMapper get() {
    return newInstance(feedbackMapperProvider.get(), setMapperProvider.get(), tagsMapperProvider.get(), informerItemMapperProvider.get(), cornerMapperProvider.get(), typesBindingMapperProvider.get(), suitableProductsPopupMapperProvider.get(), sizesMapperProvider.get(), relationMapperProvider.get(), priceMapperProvider.get(), imageHeaderMapperProvider.get(), priceBlockMapperProvider.get(), ratingBlockMapperProvider.get(), productStatusMapperProvider.get(), extendedStatusMapperProvider.get(), attributeMapperProvider.get(), collectionMapperProvider.get(), colorMapperProvider.get(), goodsInSetProductDetailsMapperProvider.get(), bannerMapperProvider.get(), plashkaMapperProvider.get(), discountDataMapperProvider.get(), productAdvantagesMapperProvider.get(), offersMapperProvider.get(), advicesMapperProvider.get(), specialPropertyMapperProvider.get(), quizInformerMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor with an identical parameter list; it passes its
   * arguments straight through, so the resulting factory behaves the same as one built with new.
   */
  public static ProductMapper_Factory create(Provider<FeedbackMapper> feedbackMapperProvider, Provider<SetMapper> setMapperProvider, Provider<TagsMapper> tagsMapperProvider, Provider<InformerItemMapper> informerItemMapperProvider, Provider<CornerMapper> cornerMapperProvider, Provider<TypesBindingMapper> typesBindingMapperProvider, Provider<SuitableProductsPopupMapper> suitableProductsPopupMapperProvider, Provider<SizesMapper> sizesMapperProvider, Provider<RelationMapper> relationMapperProvider, Provider<PriceMapper> priceMapperProvider, Provider<ImageHeaderMapper> imageHeaderMapperProvider, Provider<PriceBlockMapper> priceBlockMapperProvider, Provider<RatingBlockMapper> ratingBlockMapperProvider, Provider<ProductStatusMapper> productStatusMapperProvider, Provider<ExtendedStatusMapper> extendedStatusMapperProvider, Provider<AttributeMapper> attributeMapperProvider, Provider<CollectionMapper> collectionMapperProvider, Provider<ColorMapper> colorMapperProvider, Provider<GoodsInSetProductDetailsMapper> goodsInSetProductDetailsMapperProvider, Provider<BannerMapper> bannerMapperProvider, Provider<PlashkaMapper> plashkaMapperProvider, Provider<DiscountDataMapper> discountDataMapperProvider, Provider<ProductAdvantagesMapper> productAdvantagesMapperProvider, Provider<OffersMapper> offersMapperProvider, Provider<AdvicesMapper> advicesMapperProvider, Provider<SpecialPropertyMapper> specialPropertyMapperProvider, Provider<QuizInformerMapper> quizInformerMapperProvider) {
    return new ProductMapper_Factory(feedbackMapperProvider, setMapperProvider, tagsMapperProvider, informerItemMapperProvider, cornerMapperProvider, typesBindingMapperProvider, suitableProductsPopupMapperProvider, sizesMapperProvider, relationMapperProvider, priceMapperProvider, imageHeaderMapperProvider, priceBlockMapperProvider, ratingBlockMapperProvider, productStatusMapperProvider, extendedStatusMapperProvider, attributeMapperProvider, collectionMapperProvider, colorMapperProvider, goodsInSetProductDetailsMapperProvider, bannerMapperProvider, plashkaMapperProvider, discountDataMapperProvider, productAdvantagesMapperProvider, offersMapperProvider, advicesMapperProvider, specialPropertyMapperProvider, quizInformerMapperProvider);
  }

  /**
   * Lets code that already holds the sub-mappers build a ProductMapper without providers. The
   * parameter types are pairwise distinct, so an argument placed in the wrong slot fails to
   * compile instead of reaching the mapper.
   */
  public static ProductMapper newInstance(FeedbackMapper feedbackMapper, SetMapper setMapper, TagsMapper tagsMapper, InformerItemMapper informerItemMapper, CornerMapper cornerMapper, TypesBindingMapper typesBindingMapper, SuitableProductsPopupMapper suitableProductsPopupMapper, SizesMapper sizesMapper, RelationMapper relationMapper, PriceMapper priceMapper, ImageHeaderMapper imageHeaderMapper, PriceBlockMapper priceBlockMapper, RatingBlockMapper ratingBlockMapper, ProductStatusMapper productStatusMapper, ExtendedStatusMapper extendedStatusMapper, AttributeMapper attributeMapper, CollectionMapper collectionMapper, ColorMapper colorMapper, GoodsInSetProductDetailsMapper goodsInSetProductDetailsMapper, BannerMapper bannerMapper, PlashkaMapper plashkaMapper, DiscountDataMapper discountDataMapper, ProductAdvantagesMapper productAdvantagesMapper, OffersMapper offersMapper, AdvicesMapper advicesMapper, SpecialPropertyMapper specialPropertyMapper, QuizInformerMapper quizInformerMapper) {
    return new ProductMapper(feedbackMapper, setMapper, tagsMapper, informerItemMapper, cornerMapper, typesBindingMapper, suitableProductsPopupMapper, sizesMapper, relationMapper, priceMapper, imageHeaderMapper, priceBlockMapper, ratingBlockMapper, productStatusMapper, extendedStatusMapper, attributeMapper, collectionMapper, colorMapper, goodsInSetProductDetailsMapper, bannerMapper, plashkaMapper, discountDataMapper, productAdvantagesMapper, offersMapper, advicesMapper, specialPropertyMapper, quizInformerMapper);
  }
}
