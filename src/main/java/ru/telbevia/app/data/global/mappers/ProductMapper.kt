/*
 * Builds one domain Product from a ProductNetModel in a single pass, handing each nested block to
 * an injected mapper and copying plain fields directly. Missing network values are mostly
 * defaulted first: lists become empty, flags and counters go through orFalse and the orZero
 * helpers, and a missing banner becomes one with empty url and imageUrl. Other optional blocks
 * stay null when absent, because they are mapped only inside a let. Apart from its collaborators
 * the mapper keeps no state, so mapProduct can be called again and again on one instance.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.app.data.mappers.TagsMapper
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZeroDouble
import ru.telbevia.app.presentation.utills.extension.orZeroFloat
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.VideoSource

/**
 * Receives every block mapper through its constructor, and mapProduct uses each of them. Some
 * mappers take values from several network fields; for example, the price block mapper gets price,
 * stock, bonus, installment and user balance data.
 */
class ProductMapper(
	private val feedbackMapper: FeedbackMapper,
	private val setMapper: SetMapper,
	private val tagsMapper: TagsMapper,
	private val informerItemMapper: InformerItemMapper,
	private val cornerMapper: CornerMapper,
	private val typesBindingMapper: TypesBindingMapper,
	private val suitableProductsPopupMapper: SuitableProductsPopupMapper,
	private val sizesMapper: SizesMapper,
	private val relationMapper: RelationMapper,
	private val priceMapper: PriceMapper,
	private val imageHeaderMapper: ImageHeaderMapper,
	private val priceBlockMapper: PriceBlockMapper,
	private val ratingBlockMapper: RatingBlockMapper,
	private val productStatusMapper: ProductStatusMapper,
	private val extendedStatusMapper: ExtendedStatusMapper,
	private val attributeMapper: AttributeMapper,
	private val collectionMapper: CollectionMapper,
	private val colorMapper: ColorMapper,
	private val goodsInSetProductDetailsMapper: GoodsInSetProductDetailsMapper,
	private val bannerMapper: BannerMapper,
	private val plashkaMapper: PlashkaMapper,
	private val discountDataMapper: DiscountDataMapper,
	private val productAdvantagesMapper: ProductAdvantagesMapper,
	private val offersMapper: OffersMapper,
	private val advicesMapper: AdvicesMapper,
	private val specialPropertyMapper: SpecialPropertyMapper,
	private val quizInformerMapper: QuizInformerMapper,
) {
	/**
	 * A null video source, or one that names no VideoSource constant exactly, falls back to rutube.
	 */
	fun mapProduct(productNetModel: ProductNetModel): Product {
		// with brings the network model's properties into scope, so bare names such as price or
		// status below read network fields. Inside nested lambdas, it means the lambda's argument
		// instead.
		return with(productNetModel) {
			// Some values are derived, not copied. The image header gets articul, or productId
			// when articul is null, so articul null and productId "123" passes "123".
			// isModuleProduct for relations is true exactly when set is non-null. typesBinding
			// uses articul or an empty string. The status mapper is always called, so a null
			// status block still gives a status built from null text, status and source.
			Product(
				productId = productId.orEmpty(),
				articul = articul,
				name = name,
				price = priceMapper.toPrice(price),
				bonusesForBuy = bonusesForBuy,
				perMonthPriceInCredit = perMonthPriceInCredit,
				isFavorite = isFavorite,
				isBestPrice = isBestPrice,
				tags = tagsMapper.mapProductTags(tag),
				isRecordFormForConsultation = isRecordFormForConsultation,
				videoSource = videoSource?.let { source -> VideoSource.entries.firstOrNull { it.name == source } }
					?: VideoSource.rutube,
				imageHeader =
					imageHeaderMapper.mapImageHeader(
						images ?: listOf(),
						previewVideo,
						preview360,
						previewAr,
						articul = productNetModel.articul ?: productNetModel.productId,
						isHaveSimilarGoods = isHaveSimilarGoods,
						numberPurchases = productNetModel.numberPurchases.orZeroInt(),
					),
				priceBlockInfo = priceBlockMapper.toPriceBlock(
					price,
					inStock.orZeroInt(),
					bonusesForBuy,
					bonusIsPromo.orFalse(),
					installment,
					maxBonusPay.orZeroDouble(),
					user?.bonusBalance.orZeroDouble(),
					productType = productType,
				),
				ratingBlock = ratingBlockMapper.mapRatingBlock(
					feedback?.rating.orZeroFloat(),
					feedback?.totalFeedbackCount.orZeroInt(),
				),
				previewVideo = previewVideo,
				preview360 = preview360,
				previewAr = previewAr,
				status =
					productStatusMapper.mapStatus(
						isAvailable = status?.isAvailable.orFalse(),
						text = status?.text,
						status = status?.status,
						source = status?.source,
					),
				extendedStatus =
					extendedStatus?.let {
						// Built only when extendedStatus exists. The plain status code is passed
						// alongside it, so a null status block gives this mapper a null code.
						extendedStatusMapper.mapExtendedStatus(
							it,
							status?.status,
						)
					},
				attributes = attributeMapper.mapAttributes(attributes ?: listOf()),
				collections = collectionMapper.mapCollections(collections ?: listOf()),
				images = images ?: listOf(),
				colors = colorMapper.mapColors(colors ?: listOf()),
				sizes = sizes?.let { sizesMapper.mapSizes(it) },
				corners = corners?.let { cornerMapper.mapCorners(it) },
				typesBinding =
					typesBindingMapper
						.mapTypesBindings(
							articul = articul.orEmpty(),
							list = typesBinding ?: listOf(),
						),
				complexAsOne = complexAsOne,
				showNewDesignComplects = showNewDesignComplects,
				set = setMapper.mapSet(set),
				suitableProductsPopup = suitableProductsPopup?.let {
					// Present only when the network popup exists; otherwise suitableProductsPopup
					// stays null.
					suitableProductsPopupMapper.mapSuitableProductsPopup(
						it,
					)
				},
				relations =
					relationMapper.mapRelations(
						list = relations ?: listOf(),
						goodsInSet = goodsInSet?.quantity,
						haveDescription = isHaveDescription,
						isModuleProduct = set != null,
					),
				feedback = feedbackMapper.mapFeedback(feedback),
				quantityInBasket = quantityInBasket,
				inStock = inStock.orZeroInt(),
				goodsInSet = goodsInSet?.let {
					// goodsInSet is read twice. Its quantity feeds the relations mapper above, and
					// the whole block is mapped here only when it is non-null.
					goodsInSetProductDetailsMapper.mapGoodsInSetDetails(
						it,
					)
				},
				informer = informerItemMapper.mapList(informer ?: listOf()),
				categoryTitle = categoryTitle,
				categoryPath = categoryPath,
				categoryId = categoryId,
				categoryType = categoryType,
				isTdd = isTdd.orFalse(),
				isHaveSimilarGoods = isHaveSimilarGoods,
				isHaveDescription = isHaveDescription,
				banner =
					bannerMapper.mapBanner(
						banner ?: ProductNetModel.BannerNetModel(
							url = "",
							imageUrl = "",
						),
					),
				plashka = plashka?.let { plashkaMapper.toPlashka(it) },
				color = color,
				discountData = discountData?.let { discountDataMapper.mapDiscountData(it) },
				productAdvantages = productAdvantages?.let { productAdvantagesMapper.mapAdvantages(it) },
				size = size,
				offers = offers?.let { offersMapper.toOffers(it) },
				url = url,
				advices = advices?.let { advicesMapper.mapAdvices(it) },
				eyezon =
					eyezonNetModel?.let {
						// Missing Eyezon fields become false or empty strings. buttonId is
						// converted with toString before orEmpty, so a value 42 becomes "42" and
						// null becomes an empty string.
						Product.Eyezon(
							show = it.show ?: false,
							buttonId = it.buttonId?.toString().orEmpty(),
							header = it.header.orEmpty(),
							subheader = it.subheader.orEmpty(),
							description = it.description.orEmpty(),
							iconMobile = it.iconMobile.orEmpty(),
							actionText = it.actionText.orEmpty(),
						)
					},
				miniBanner = miniBannerNetModel?.let {
					// Unlike the other MiniBanner fields, id is copied as is, with no default.
					Product.MiniBanner(
						id = it.id,
						title = it.title.orEmpty(),
						image = it.image.orEmpty(),
						text = it.text.orEmpty(),
						url = it.url.orEmpty(),
					)
				},
				specialProperties = specialPropertyMapper.mapSpecialProperties(
					specialProperties ?: listOf(),
				),
				isYandexPayActive = isYandexPayActive,
				isSberbnplActive = isSberbnplActive,
				isShowDeliveryAlert = isShowDeliveryAlert.orFalse(),
				quiz = quiz?.let { quizInformerMapper.mapQuiz(it) },
				isHavePackage = isHavePackage.orFalse(),
				isHaveInstruction = isHaveInstruction.orFalse(),
				crossPairsNeeded = crossPairsNeeded.orFalse(),
				isHardType = isHardType.orFalse(),
			)
		}
	}
}
