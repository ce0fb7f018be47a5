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
 * Builds the domain Product from one network model; each injected mapper converts one nested
 * block.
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
	 * VideoSource.valueOf throws IllegalArgumentException for any string that is not an exact enum
	 * constant name, which fails the whole mapping; only a null source falls back to rutube.
	 */
	fun mapProduct(productNetModel: ProductNetModel): Product {
		// Bare names here are network model properties. Missing lists become empty lists before
		// mapping, while optional nested objects stay null.
		return with(productNetModel) {
			// Fallbacks differ by field. The image header uses productId when articul is null, but
			// types binding uses an empty id. Relations get hasInstruction from whether set is
			// present. A missing banner is replaced by one with an empty url and imageUrl.
			Product(
				id = productId.orEmpty(),
				article = articul,
				name = name,
				price = priceMapper.toPrice(price),
				bonusesForBuy = bonusesForBuy,
				perMouthCreditPrice = perMonthPriceInCredit,
				isFavorite = isFavorite,
				isBestPrice = isBestPrice,
				tags = tagsMapper.mapProductTags(tag),
				isRecordFormForConsultation = isRecordFormForConsultation,
				videoSource = videoSource?.let { source -> VideoSource.valueOf(source) }
					?: VideoSource.rutube,
				imageHeader =
					imageHeaderMapper.mapImageHeader(
						images ?: listOf(),
						previewVideo,
						preview360,
						previewAr,
						articul = productNetModel.articul ?: productNetModel.productId,
						isHaveSimilarGoods = isHaveSimilarGoods,
						productViewsCount = productNetModel.numberPurchases.orZeroInt(),
					),
				priceBlock = priceBlockMapper.toPriceBlock(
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
						statusText = status?.text,
						status = status?.status,
						source = status?.source,
					),
				extendedStatus =
					extendedStatus?.let {
						// Also receives the plain status code, which may be null even when
						// extendedStatus is present.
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
							currentProductId = articul.orEmpty(),
							typesBinding = typesBinding ?: listOf(),
						),
				complexAsOne = complexAsOne,
				isShowDelCompletion = showNewDesignComplects,
				set = setMapper.mapSet(set),
				suitableProductsPopup = suitableProductsPopup?.let {
					suitableProductsPopupMapper.mapSuitableProductsPopup(
						it,
					)
				},
				relations =
					relationMapper.mapRelations(
						relations = relations ?: listOf(),
						quantityInSet = goodsInSet?.quantity,
						isHaveDescription = isHaveDescription,
						hasInstruction = set != null,
					),
				feedbacks = feedbackMapper.mapFeedback(feedback),
				basketCount = quantityInBasket,
				maxCount = inStock.orZeroInt(),
				quantityInSet = goodsInSet?.let {
					// The goodsInSet quantity also reaches the relations mapper separately, so
					// both read the same source value.
					goodsInSetProductDetailsMapper.mapGoodsInSetDetails(
						it,
					)
				},
				supplierCodeInfoItems = informerItemMapper.mapList(informer ?: listOf()),
				categoryTitle = categoryTitle,
				categoryPath = categoryPath,
				categoryId = categoryId,
				categoryType = categoryType,
				isTdd = isTdd.orFalse(),
				isHaveSimilarGoods = isHaveSimilarGoods,
				isHaveDescription = isHaveDescription,
				banners =
					bannerMapper.mapBanner(
						banner ?: ProductNetModel.BannerNetModel(
							url = "",
							imageUrl = "",
						),
					),
				plashka = plashka?.let { plashkaMapper.toPlashka(it) },
				color = color,
				discountData = discountData?.let { discountDataMapper.mapDiscountData(it) },
				advantages = productAdvantages?.let { productAdvantagesMapper.mapAdvantages(it) },
				size = size,
				offers = offers?.let { offersMapper.toOffers(it) },
				url = url,
				advices = advices?.let { advicesMapper.mapAdvices(it) },
				eyezon =
					eyezonNetModel?.let {
						// show defaults to false. buttonId is converted with toString, and a null
						// id or text becomes an empty string.
						Product.Eyezon(
							show = it.show ?: false,
							id = it.buttonId?.toString().orEmpty(),
							header = it.header.orEmpty(),
							subheader = it.subheader.orEmpty(),
							description = it.description.orEmpty(),
							icon = it.iconMobile.orEmpty(),
							actionText = it.actionText.orEmpty(),
						)
					},
				miniBanner = miniBannerNetModel?.let {
					// id is passed as-is with no default; the text fields and the url default to
					// empty strings.
					Product.MiniBanner(
						id = it.id,
						title = it.title.orEmpty(),
						image = it.image.orEmpty(),
						text = it.text.orEmpty(),
						link = it.url.orEmpty(),
					)
				},
				specialProperties = specialPropertyMapper.mapSpecialProperties(
					specialProperties ?: listOf(),
				),
				yaPayActive = isYandexPayActive,
				sberBnplActive = isSberbnplActive,
				showDeliveryAlert = isShowDeliveryAlert.orFalse(),
				quizInformer = quiz?.let { quizInformerMapper.mapQuiz(it) },
				hasAssemblyInstruction = isHavePackage.orFalse(),
				hasOperationInstruction = isHaveInstruction.orFalse(),
				needPairs = crossPairsNeeded.orFalse(),
				isHardGood = isHardType.orFalse(),
			)
		}
	}
}
