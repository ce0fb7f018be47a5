/*
 * Converts the network init response into the domain Init model. mapInit is the entry point: it
 * fills each section of Init in turn, using private helpers for small pieces and the injected
 * nested mappers for blocks, Android version, pinned banners and hits. BannerWithPinsMapper reads
 * the screen width once, when it is constructed, and keeps a pin set between the steps of one
 * item, so the order of its calls matters. The network cart is read twice: once to build the
 * domain Cart, and again by the pin mapper to fill basket quantities.
 */
package ru.telbevia.app.data.global.mappers

import android.content.Context
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ru.telbevia.app.data.global.network.HitsNetModel
import ru.telbevia.app.data.global.network.model.AndroidVersionModel
import ru.telbevia.app.data.global.network.model.BannerMiniNetModel
import ru.telbevia.app.data.global.network.model.BannerWithPinsNetModel
import ru.telbevia.app.data.global.network.model.BlockNetModel
import ru.telbevia.app.data.global.network.model.CartNetModel
import ru.telbevia.app.data.global.network.model.InitNetModel
import ru.telbevia.app.data.global.network.model.NewStockContentNetModel
import ru.telbevia.app.data.global.network.model.PopupNotificationNetModel
import ru.telbevia.app.data.global.network.model.StockProductNetModel
import ru.telbevia.app.data.global.network.model.StoriesNetModel
import ru.telbevia.app.data.mappers.TagsMapper
import ru.telbevia.app.domain.global.models.AndroidVersion
import ru.telbevia.app.domain.global.models.BannerWithPins
import ru.telbevia.app.domain.global.models.Block
import ru.telbevia.app.domain.global.models.CancellationReason
import ru.telbevia.app.domain.global.models.CityTags
import ru.telbevia.app.domain.global.models.CommodityStocks
import ru.telbevia.app.domain.global.models.Init
import ru.telbevia.app.domain.global.models.Version
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.dpToPxByDensity
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.core_ui.booleanOrTrue
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.domain.models.domain.BannerMini
import ru.telbevia.domain.models.domain.BusinessUnit
import ru.telbevia.domain.models.domain.Cart
import ru.telbevia.domain.models.domain.City
import ru.telbevia.domain.models.domain.Hits
import ru.telbevia.domain.models.domain.NewStocksModel
import ru.telbevia.domain.models.domain.PopularCategory
import ru.telbevia.domain.models.domain.PopupNotification
import ru.telbevia.domain.models.domain.Price
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.domain.StockContentModel
import ru.telbevia.domain.models.domain.StockProductModel
import ru.telbevia.domain.models.domain.Stories
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * Only mapInit is public; the private helpers below are reached only from it.
 */
class InitResponseMapper(
    private val blockMapper: BlockMapper,
    private val bannerSliderMapper: BannerSliderMapper,
    private val androidMapper: AndroidVersionResponseMapper,
    private val bannerWithPinsMapper: BannerWithPinsMapper,
    private val hitsMapper: HitsMapper
) {

    private companion object {
        /**
         * Read only by BannerWithPinsMapper, which turns it with dpToPxByDensity into the padding
         * taken off each banner item's width and height.
         */
        private const val spacing = 8
    }

    private fun mapBannerMini(bannerMiniNetModel: BannerMiniNetModel) =
        BannerMini(
            image = bannerMiniNetModel.image,
            link = bannerMiniNetModel.link,
        )

    /**
     * Drops every category with fewer than three products and trims the rest to exactly three. For
     * example, a category with 5 products keeps its first 3, and one with 2 is removed completely.
     * The order of the input is kept.
     */
    private fun mapNewStocks(contents: List<NewStockContentNetModel>): List<StockContentModel> {
        return contents
            .filter { it.products.size >= 3 }
            .map {
                val products = it.products.take(3)
                StockContentModel(
                    categoryId = it.categoryId,
                    link = it.link,
                    title = it.title,
                    backgroundColor = it.backgroundColor,
                    products = mapStockProducts(products)
                )
            }
    }

    /**
     * Returns null when the popup model or its main block is missing. Missing strings become
     * empty, and an absent button link gives a button with empty text and an empty link.
     */
    private fun mapPopupNotification(popupNotificationNetModel: PopupNotificationNetModel?): PopupNotification? {
        return popupNotificationNetModel?.main?.let {
            PopupNotification(
                PopupNotification.PopupNotificationBlock(
                    id = it.id.orEmpty(),
                    title = it.title.orEmpty(),
                    description = it.description.orEmpty(),
                    image = it.image.orEmpty(),
                    canClose = it.canClose.booleanOrTrue(),
                    buttonBlock = PopupNotification.PopupNotificationBlock.PopupButtonBLock(
                        text = it.buttonLink?.text.orEmpty(),
                        link = it.buttonLink?.link.orEmpty()
                    )
                )
            )
        }
    }

    /**
     * The network price pair is passed to Price by position: new first, then old.
     */
    private fun mapStockProducts(models: List<StockProductNetModel>): List<StockProductModel> {
        return models.map {
            StockProductModel(
                id = it.id,
                articul = it.articul,
                image = it.image,
                prices = Price(it.prices.new, it.prices.old),
                maxDiscount = it.maxDiscount
            )
        }
    }

    /**
     * A null stories model gives null. Otherwise the active flag and the title are copied as they
     * are.
     */
    private fun mapStories(newStoriesNetModel: StoriesNetModel?): Stories? {
        return newStoriesNetModel?.let {
            Stories(it.active, newStoriesNetModel.title)
        }
    }

    class BlockMapper {

        /**
         * A null list gives an empty list, not null. Only the first entry of each block's filter
         * list is kept. A missing sortBy is treated as "POPULAR" and a missing sortType as "desc"
         * before parsing.
         */
        fun mapBlocks(blocks: List<BlockNetModel>?): List<Block> {
            return ArrayList<Block>().apply {
                if (blocks != null) {
                    addAll(
                        blocks.map { model ->
                            Block(
                                name = model.name,
                                image = model.image,
                                type = model.type,
                                articul = model.articul,
                                link = model.link,
                                category = model.category,
                                filter = model.filter?.firstOrNull(),
                                productId = model.productId,
                                id = model.id,
                                sortBy = parseSortParams(model.sortBy ?: "POPULAR",
                                    model.sortType ?: "desc"
                                ),
                                sortType = model.sortType ?: "desc",
                                erid = model.ad?.erid,
                                isAdActive = model.ad?.isActive.booleanOrFalse(),
                                activeTo = model.activeTo,
                                newImage = model.newImage,
                                imageRedesign = model.imageRedesign
                            )
                        }
                    )
                }
            }
        }

        /**
         * The price orders only win when sortType agrees with them. Every other sortBy must equal
         * an enum name after uppercasing; otherwise it falls back to POPULAR, as a missing sortBy
         * does.
         */
        private fun parseSortParams(sortBy: String, sortType: String): SortParams {
            // The price prefixes are checked before the name lookup. For example, a sortBy that
            // starts with ASC_PRICE.value paired with a sortType of "desc" skips both price
            // branches, and is then matched only by its uppercased full text against the enum
            // names. A sortBy of "popular" uppercases to POPULAR, and any unknown text also ends
            // as POPULAR.
            return when {
                sortBy.startsWith(SortParams.ASC_PRICE.value) && sortType.startsWith("asc") -> {
                    SortParams.ASC_PRICE
                }
                sortBy.startsWith(SortParams.DESC_PRICE.value) && sortType.startsWith("desc") -> {
                    SortParams.DESC_PRICE
                }
                else -> SortParams.entries.firstOrNull { it.name == sortBy.uppercase(Locale.ROOT) }
                    ?: SortParams.POPULAR
            }
        }
    }

    class AndroidVersionResponseMapper {
        /**
         * A null model gives null. Missing popup strings become empty, and the other fields are
         * copied unchanged.
         */
        fun mapAndroidVersion(model: AndroidVersionModel?) =
            model?.let {
                AndroidVersion(
                    recommended = model.recommended,
                    critical = model.critical,
                    popupDescription = model.popupDescription.orEmpty(),
                    popupTitle = model.popupTitle.orEmpty(),
                    showMainBlock = model.showMainBlock
                )
            }
    }

    class HitsMapper(
        private val prefs: PreferenceStorage,
        private val tagsMapper: TagsMapper
    ) {

        /**
         * Returns null in two cases: when the network model is absent, or when no non-null product
         * is left after mapping.
         */
        fun mapHits(hitsNetModel: HitsNetModel?): Hits? {
            if (hitsNetModel == null) return null

            // All products use the redesign style as soon as any product has tags
            val productWithTags = hitsNetModel.products?.firstOrNull { !it?.tags.isNullOrEmpty() }

            // Missing strings become empty, and a missing timer flag means inactive. A null
            // products list gives an empty list, which the check below then turns into null.
            val model: Hits = Hits(
                title = hitsNetModel.title.orEmpty(),
                bgColor = hitsNetModel.bgColor.orEmpty(),
                bgImage = hitsNetModel.bgImage.orEmpty(),
                targetUrl = hitsNetModel.targetUrl.orEmpty(),
                titleType = hitsNetModel.titleType.orEmpty(),
                timer = Hits.HitsTimer(
                    hitsNetModel.timer?.isActive ?: false, hitsNetModel.timer?.endDate
                ),
                products = hitsNetModel.products
                    ?.filterNotNull()
                    ?.map {
                        // Missing prices become 0, and so does a missing amount. A product counts
                        // as a favorite when its articul, or its id if the articul is null, turned
                        // into a string, appears in the stored favorites list. showTags holds the
                        // same value for every product in the block.
                        Hits.HitsProduct(
                            id = it.id,
                            articul = it.articul,
                            name = it.name,
                            rating = it.rating,
                            url = it.url,
                            reviewsCount = it.reviewsCount,
                            prices = Price(
                                new = it.prices?.new ?: 0,
                                old = it.prices?.old ?: 0,
                            ),
                            maxDiscount = it.maxDiscount?.toInt(),
                            images = it.images?.filterNotNull() ?: listOf(),
                            amount = it.amount ?: 0,
                            totalAmount = it.totalAmount,
                            favorites = prefs.favoritesList.find { fav -> fav == (it.articul?:it.id).toString() } != null,
                            tags = tagsMapper.mapNetTags(it.tags),
                            showTags = productWithTags != null
                        )
                    } ?: listOf()
            )

            // Hits with no products is returned as null rather than as an empty block.
            if (model.products.isEmpty())
                return null

            return model
        }

    }

    /**
     * The sizes are worked out once, from the screen width at construction, so a change in width
     * after that is not seen here. One instance shares usedPins between calls.
     */
    class BannerWithPinsMapper(context: Context, private val tagsMapper: TagsMapper) {

        /**
         * The spacing constant is converted once and then taken off both the width and the height
         * of every item.
         */
        private val paddingPx = spacing.dpToPxByDensity()
        /**
         * Content width is the screen width reported by Utils.getScreenWidth minus 24. Image
         * height is that width divided by 1.3. For example, a width of 1080 gives 1056 and about
         * 812.3.
         */
        private val contentWidth = Utils.getScreenWidth(context) - 24f
        private val imageHeight = contentWidth / 1.3f
        /**
         * pinThreshold is content width / 2.5 / 1000, rounded to two decimals. For example, 1056
         * gives 0.4224, which rounds to 0.42.
         */
        private val usedPins = mutableSetOf<BannerWithPins.Item.PinProduct.Pin>()
        /**
         * This set is cleared before each item is mapped, so it holds only the pins of the item
         * currently being mapped.
         */
        private val pinThreshold = (contentWidth / 2.5f / 1000f).format()

        /**
         * Always returns a BannerWithPins, even when the model is null. In that case the title is
         * empty and items is null.
         */
        fun mapBannerWithPins(
            model: BannerWithPinsNetModel?,
            cart: CartNetModel?
        ): BannerWithPins {
            return BannerWithPins(
                title = model?.title.orEmpty(),
                items = mapItems(model?.items, cart)
            )
        }

        private fun mapItems(
            netModel: List<BannerWithPinsNetModel.Item>?,
            cart: CartNetModel?
        ): List<BannerWithPins.Item>? {
            // Each item must clear usedPins first. mapPinProducts fills the set while the
            // pinProducts argument is evaluated, and Kotlin evaluates the arguments in the order
            // they are written. Because of that, listPins, written after pinProducts, takes a copy
            // of exactly this item's pins. Moving listPins above pinProducts, or dropping the
            // clear, would give the item the wrong pins.
            return netModel?.map {
                usedPins.clear()
                BannerWithPins.Item(
                    id = it.id,
                    image = mapImage(it.image),
                    pinProducts = mapPinProducts(it.pin, cart),
                    itemWidth = (contentWidth - paddingPx).toInt(),
                    itemHeight = (imageHeight - paddingPx).toInt(),
                    listPins = usedPins.toMutableSet()
                )
            }
        }

        /**
         * Copies the image URL and its size from the network model without any change.
         */
        private fun mapImage(newModel: BannerWithPinsNetModel.Item.Image): BannerWithPins.Item.Image {
            return BannerWithPins.Item.Image(
                image = newModel.image,
                size = BannerWithPins.Item.Image.Size(
                    width = newModel.size.width,
                    height = newModel.size.height
                )
            )
        }

        private fun mapPinProducts(
            netModel: List<BannerWithPinsNetModel.Item.PinProduct>,
            cart: CartNetModel?
        ): List<BannerWithPins.Item.PinProduct> {
            // Pin positions arrive out of 100 and are scaled to 0..1, then rounded to two
            // decimals. For example, 37 becomes 0.37. Tablets use a 0.1 offset, which moves the
            // side cut-off from 0.9 to 0.8.
            return netModel.map {
                val positionX = (it.pin.positionX / 100f).format()
                val positionY = (it.pin.positionY / 100f).format()
                val spaceOffset = if (Utils.isTablet()) 0.1f else 0f
                // Side 0 is chosen when the pin position plus pinThreshold reaches the cut-off;
                // otherwise side 1. For example, with a threshold of 0.42 on a phone, a pin at 0.5
                // gives 0.92, which is at least 0.9, so the side is 0. A pin at 0.4 gives 0.82, so
                // the side is 1. -1 results only when both comparisons fail, as with a NaN
                // position.
                val side =
                    if (positionX + pinThreshold >= 0.9f - spaceOffset) {
                        0
                    } else if (positionX + pinThreshold < 0.9f - spaceOffset) {
                        1
                    } else -1

                // Only the first mapped tag is used. Whether it has text changes the product card
                // height below.
                val tag = tagsMapper.mapNetTags(it.product.tags)?.firstOrNull()

                val pin = BannerWithPins.Item.PinProduct.Pin(
                    positionX = positionX,
                    positionY = positionY,
                    isHidden = it.pin.isHidden,
                    isOpen = it.pin.isOpen
                )
                // Records this pin for the enclosing item's listPins. It relies on mapItems having
                // cleared the set first.
                usedPins.add(pin)

                val newPrice = it.product.price?.new.orZero()
                val oldPrice = it.product.price?.old.orZero()

                // The card width is content width / 2.5. The card height is image height / 1.2,
                // plus 32 when the tag has non-empty text. For example, an image height of 812.3
                // gives about 676.9, or about 708.9 with a tag. The basket quantity comes from the
                // first cart item with the same articul and goes through orZero. The price pair is
                // computed once and reused for both the card and the basket model.
                BannerWithPins.Item.PinProduct(
                    pin = pin,
                    product = BannerWithPins.Item.PinProduct.Product(
                        id = it.product.id,
                        articul = it.product.articul,
                        name = it.product.name,
                        image = it.product.image.orEmpty(),
                        images = it.product.images,
                        price = BannerWithPins.Item.PinProduct.Product.Price(newPrice, oldPrice),
                        isAvailable = it.product.isAvailable.booleanOrFalse(),
                        productWidth = contentWidth / 2.5f,
                        productHeight = imageHeight / 1.2f + (if (!tag?.text.isNullOrEmpty()) 32f else 0f),
                        horizontalBias = side,
                        verticalBias = positionY.format(),
                        modelForBasket = ProductSmall(
                            id = it.product.id,
                            name = it.product.name,
                            prices = Price(new = newPrice, old = oldPrice),
                            image = it.product.image,
                            rating = it.product.rating,
                            articul = it.product.articul,
                            numberOfReviews = it.product.countReviews,
                            quantity = cart?.items?.find { cartItem -> cartItem.articul == it.product.articul }?.quantity.orZero(),
                            categoryId = it.product.categoryId,
                            categoryPath = it.product.categoryPath,
                            categoryType = it.product.categoryType,
                            amount = it.product.amount ?: 0
                        ),
                        isFavorite = it.product.isFavorite.booleanOrFalse(),
                        tag = tag,
                    )
                )
            }
        }

        /**
         * Rounds to two decimal places using DecimalFormat's default HALF_EVEN mode, then parses
         * the text back into a Float. For example, 0.4224 becomes 0.42 and 0.125 becomes 0.12. The
         * result is still a binary float and not an exact decimal.
         */
        private fun Float.format(): Float {
            val formatted = DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US)).format(this)
            // US symbols give ASCII digits and a dot as decimal separator, which toFloat() can parse
            val s = formatted.replace(",", ".")
            return s.toFloat()
        }
    }

    /**
     * Builds the whole Init model from one response. Missing auth-service flags default to true, a
     * missing cancellation list becomes empty, and a missing new-stocks title or commodity block
     * type becomes an empty string. currentSales parses sortBy on its own: a blank or missing
     * value, or any text that is not exactly an enum name after uppercasing, gives POPULAR. Price
     * prefixes and sortType are not checked there, unlike BlockMapper.
     */
    fun mapInit(model: InitNetModel): Init {
        return Init(
            cities = ArrayList<City>().apply {
                // Cities are copied one to one, in the order received.
                model.cities.forEach {
                    add(
                        City(
                            name = it.name,
                            id = it.id,
                            priority = it.priority,
                            businessUnitId = it.businessUnitId
                        )
                    )
                }
            },
            banners = bannerSliderMapper.toBannerSlider(model.banners),
            cart = model.cart?.let { cartNetModel ->
                Cart(
                    count = cartNetModel.count,
                    items = ArrayList<Cart.Item>().apply {
                        // Cart items keep only the articul and the quantity. The same network cart
                        // also goes to the pinned-banner mapper below.
                        cartNetModel.items.forEach {
                            add(
                                Cart.Item(
                                articul = it.articul,
                                quantity = it.quantity
                            ))
                        }
                    },
                    totalPrice = cartNetModel.totalPrice.orZero()
                )
            },
            cartVersion = model.cartVersion,
            authServices = Init.AuthServices(
                isVkIdEnabled = model.authServices?.isVkIdEnabled ?: true,
                isYandexIdEnabled = model.authServices?.isYandexIdEnabled ?: true
            ),
            cityTag = model.cityTags?.let {
                // City tags are present only when the response holds them; otherwise cityTag is
                // null.
                CityTags(
                    bestPrice = it.bestPrice,
                    promoTag = it.promoTag
                )
            },
            popularCategory = ArrayList<PopularCategory>().apply {
                // A null popular-category list gives an empty list, not null.
                model.popularCategory?.forEach {
                    add(
                        PopularCategory(
                            image = it.image,
                            id = it.id,
                            name = it.name,
                            type = it.type
                        )
                    )
                }
            },
            currentSales = model.currentSales?.let { blockNetModel ->
                Block(
                    name = blockNetModel.name,
                    image = blockNetModel.image,
                    type = blockNetModel.type,
                    articul = blockNetModel.articul,
                    link = blockNetModel.link,
                    category = blockNetModel.category,
                    filter = blockNetModel.filter?.firstOrNull(),
                    productId = blockNetModel.productId,
                    id = blockNetModel.id,
                    sortBy = blockNetModel.sortBy
                        ?.takeIf { it.isNotBlank() }
                        ?.uppercase()
                        ?.let { name -> SortParams.entries.firstOrNull { it.name == name } }
                        ?: SortParams.POPULAR,
                    sortType = blockNetModel.sortType ?: "desc",
                    erid = blockNetModel.ad?.erid,
                    isAdActive = blockNetModel.ad?.isActive.booleanOrFalse(),
                    activeTo = blockNetModel.activeTo,
                    newImage = blockNetModel.newImage
                )
            },
            commodityStocks = model.commodityStocks?.let { commodityStocks ->
                CommodityStocks(
                    blockType = (commodityStocks.blockType ?: ""),
                    contents = blockMapper.mapBlocks(commodityStocks.contents)
                )
            },
            versionModel = androidMapper.mapAndroidVersion(model.version?.android)?.let {
                // Version is built only when there is an Android entry; otherwise versionModel is
                // null.
                Version(it)
            },
            orderForPay = model.orderForPay?.toModel(),
            favorites = model.favorites,
            contactPhone = model.contactPhone,
            newStocks = model.newStocks?.let {
                // Content lists go through mapNewStocks, so categories with fewer than three
                // products are dropped here.
                NewStocksModel(
                    title = it.title ?: "",
                    contents = mapNewStocks(it.contents ?: listOf()),
                )
            },
            cancellationReason = model.cancellationReasons?.let { model ->
                model.map {
                    // needInput goes through booleanOrFalse, and the id and name are copied as
                    // they are.
                    CancellationReason(it.id, it.name, it.needInput.booleanOrFalse())
                }
            } ?: listOf(),
            bannerWithPins = bannerWithPinsMapper.mapBannerWithPins(
                model.bannerWithPinsNetModel,
                model.cart
            ),
            popupNotification = mapPopupNotification(model.popupNotification),
            bannersMini = model.bannersMini?.map {
                // A null mini-banner list stays null, unlike popularCategory, which becomes empty.
                mapBannerMini(it)
            },
            stories = mapStories(newStoriesNetModel = model.stories),
            hits = hitsMapper.mapHits(model.hits),
            showUlBlock = model.showUlBlock.booleanOrFalse(),
            businessUnit = model.businessUnit?.let { BusinessUnit(it.id, it.name) },
            zoneRecId = model.zoneRecId
        )
    }

}
