/*
 * Turns a main-screen network response into one flat, ordered list of DiffableValue entries.
 * mapContent sets the page and restarts the counters, then passes each MainNetItem to mapItem.
 * mapItem picks one of the nested block mappers by the item's runtime type. Each mapper builds a
 * domain model and wraps it with an id from newId(), or returns null when its block has nothing to
 * show. The counters live in a private companion object, so every instance and every nested mapper
 * shares them, and ids depend on the order in which blocks are mapped.
 */
package ru.telbevia.app.data.global.mappers

import android.content.Context
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ru.telbevia.adapterdelegates.dsl.diff.DiffableValue
import ru.telbevia.app.data.global.network.model.BannerWithPinsNetModel
import ru.telbevia.app.data.global.network.model.main.MainContentNetModel
import ru.telbevia.app.data.global.network.model.main.MainNetItem
import ru.telbevia.app.data.global.network.model.main.blocks.MainBannersMiniNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainBannersNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainBannersWithPinsNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainHitsNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainInspirationNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainNewStocksNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainOrdersNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainPopularCategoriesBentoNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainPopularCategoriesNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainProductsNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainRecoBlocksNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainRecommendedCTMNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainStocksNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainStoriesNetModel
import ru.telbevia.app.data.global.network.model.main.blocks.MainTitleNetModel
import ru.telbevia.app.data.mappers.TagsMapper
import ru.telbevia.app.domain.global.models.BannerWithPins
import ru.telbevia.app.domain.global.models.Block
import ru.telbevia.app.domain.global.models.CommodityStocks
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.dpToPxByDensity
import ru.telbevia.app.presentation.utills.extension.insertIntoArrayList
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.domain.models.domain.AdModel
import ru.telbevia.domain.models.domain.BannerMini
import ru.telbevia.domain.models.domain.BannerSliderItemModel
import ru.telbevia.domain.models.domain.BannerSliderModel
import ru.telbevia.domain.models.domain.BannersMini
import ru.telbevia.domain.models.domain.BentoType
import ru.telbevia.domain.models.domain.Hits
import ru.telbevia.domain.models.domain.MainInspiration
import ru.telbevia.domain.models.domain.MainOrdersModel
import ru.telbevia.domain.models.domain.MainRecoBlock
import ru.telbevia.domain.models.domain.NewStocksModel
import ru.telbevia.domain.models.domain.PopularCategories
import ru.telbevia.domain.models.domain.PopularCategoriesBento
import ru.telbevia.domain.models.domain.PopularCategory
import ru.telbevia.domain.models.domain.PopularCategoryBento
import ru.telbevia.domain.models.domain.PopularCategoryPromoBento
import ru.telbevia.domain.models.domain.Price
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RecommendedCTM
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.domain.StockContentModel
import ru.telbevia.domain.models.domain.StockProductModel
import ru.telbevia.domain.models.domain.StoriesEmptyModel
import ru.telbevia.domain.models.domain.TimerModel
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * Each constructor parameter maps one block type. productSmallMapper is used directly for product
 * blocks, which expand into several entries instead of one.
 */
class MainContentResponseMapper(
    private val bannerWithPinsMapper: MainBannerWithPinsMapper,
    private val bannersMapper: MainBannersMapper,
    private val bannersMiniMapper: MainBannersMiniMapper,
    private val inspirationMapper: MainInspirationMapper,
    private val hitsMapper: MainHitsMapper,
    private val newStocksMapper: MainNewStocksMapper,
    private val popularCategoriesMapper: MainPopularCategoriesMapper,
    private val popularCategoriesBentoMapper: MainPopularCategoriesBentoMapper,
    private val stocksMapper: MainStocksMapper,
    private val productSmallMapper: ProductSmallMapper,
    private val recoBlocksMapper: MainRecoBlocksMapper,
    private val recommendedCTMMapper: MainRecommendedCTMMapper,
) {

    /**
     * The result is a single DiffableValue for most blocks, a List<DiffableValue> for a product
     * block, or null for an unhandled type or a block a mapper rejects. mapContent accepts both
     * the single and the list shape.
     */
    fun mapItem(item: MainNetItem): Any? = when (item) {
        is MainBannersWithPinsNetModel -> bannerWithPinsMapper.mapBannersWithPins(item)
        is MainBannersMiniNetModel -> bannersMiniMapper.mapBannersMini(item)
        is MainInspirationNetModel -> inspirationMapper.mapInspiration(item)
        is MainBannersNetModel -> bannersMapper.mapBanners(item)
        is MainHitsNetModel -> hitsMapper.mapHits(item)
        is MainNewStocksNetModel -> newStocksMapper.mapNewStocks(item)
        is MainPopularCategoriesNetModel -> popularCategoriesMapper.mapPopularCategories(item)
        is MainPopularCategoriesBentoNetModel -> popularCategoriesBentoMapper.mapPopularCategoriesBento(item)
        is MainRecommendedCTMNetModel -> recommendedCTMMapper.mapRecommendedCTM(item)
        is MainRecoBlocksNetModel -> recoBlocksMapper.mapRecoBlocks(item)
        is MainStocksNetModel -> stocksMapper.mapStocks(item)
        is MainProductsNetModel -> {
            // A missing source becomes an empty string and a missing recomBlockId becomes
            // "unknown". The items are passed on as they are, even when null, so
            // productSmallMapper decides what a null list yields.
            val productSmallItems: List<Any> = productSmallMapper.mapMainProducts(
                item.data?.source.orEmpty(),
                item.data?.recomBlockId ?: "unknown",
                item.data?.title.orEmpty(),
                item.data?.items
            )
            // Only a non-empty title is passed to insertIntoArrayList at index 0. A null or empty
            // title skips the call, and the entries hold only what mapMainProducts returned.
            if (!item.data?.title.isNullOrEmpty()) {
                productSmallItems.insertIntoArrayList(0, item.data?.title)
            }
            // Ids are drawn here, one per entry, in list order. A block holding a title and three
            // products therefore takes four consecutive sequence numbers.
            productSmallItems.map { DiffableValue(newId(), it) }
        }
        is MainTitleNetModel -> DiffableValue(newId(), item.data?.text.orEmpty())
        is MainStoriesNetModel -> DiffableValue(newId(), StoriesEmptyModel())
        is MainOrdersNetModel -> DiffableValue(newId(), MainOrdersModel())
        else -> null
    }

    /**
     * The page and sequence must be reset before any item is mapped, because each mapper calls
     * newId() while mapping. On page 3 the first block gets sequence 1, the next 2, and so on.
     */
    fun mapContent(mainContentNetModel: MainContentNetModel, page: Int): List<DiffableValue> {
        // The page goes into the upper 32 bits of every id through newId(). Entries from different
        // pages cannot share an id as long as each page stays below 2^32 sequence numbers.
        // Restarting sequence at 0 makes the first nextSequence() return 1.
        currentPage = page.toLong()
        sequence = 0
        sequenceBase = 0
        // mapNotNull runs eagerly, so every block is mapped and takes its ids before any casting
        // starts. Example: a banner block, a product block with a title and two products, and an
        // unknown item give banner, title, product, product with sequences 1, 2, 3 and 4. The
        // unknown item adds nothing.
        return mainContentNetModel.items
            .mapNotNull {
                // A null result is dropped here. Every mapper that can return null does so before
                // calling newId(), so dropped blocks use no sequence number.
                mapItem(it)
            }
            .map { if (it is List<*>) it.toList() as List<DiffableValue> else listOf(it as DiffableValue) }
            .flatten()
    }

    /**
     * Nested mapper classes can call newId() directly because they sit inside the class that owns
     * this private companion. A mapper class declared elsewhere has no access to it.
     */
    private companion object {

        /**
         * Set only by mapContent. Its value stays in place between calls, so a newId() call made
         * outside mapContent reuses the last page.
         */
        private var currentPage: Long = 0
        /**
         * Holds the last number handed out, with 0 meaning none yet on the current page.
         */
        private var sequence: Long = 0
        private var sequenceBase: Long = 0

        /**
         * Every DiffableValue built in this file draws its id here, so ids follow the order in
         * which blocks and products are mapped. Blocks that return null before reaching newId()
         * use no number, which keeps the sequence without gaps. For example, page 2 with sequence
         * 13 gives an id with 2 in the upper 32 bits and 13 in the lower 32 bits.
         */
        fun nextSequence(): Long {
            // The increment comes before the return, so numbering on each page starts at 1, not 0.
            sequence += 1
            sequenceBase = 0
            return sequence
        }

        // Item ids hold the page number in the upper bits and the running sequence number below
        fun newId(): Long = (currentPage shl Int.SIZE_BITS) + nextSequence()
    }

    /**
     * Layout sizes come from the screen width once, at construction, so later width changes do not
     * reach them. The mapper keeps a mutable set of pins, so mapping one item depends on clearing
     * and then refilling that set in order.
     */
    class MainBannerWithPinsMapper(
        context: Context,
        private val tagsMapper: TagsMapper,
    ) {
        /**
         * Eight density-independent pixels in pixels. It is subtracted from both card dimensions.
         */
        private val spacing = 8.dpToPxByDensity()

        /**
         * Screen width less 24, in whatever unit getScreenWidth returns. Example: 720 gives 696.
         */
        private val contentWidth = Utils.getScreenWidth(context) - 24f

        /**
         * A 1.3 width-to-height ratio. Example: 696 / 1.3 ≈ 535.4.
         */
        private val cardHeight = contentWidth / 1.3f

        /**
         * This set is cleared before each item is mapped, so it holds only the pins of the item
         * currently being mapped.
         */
        private val pinnedProducts = mutableSetOf<BannerWithPins.Item.PinProduct.Pin>()

        /**
         * A product card's width (contentWidth / 2.5) scaled down by 1000 and rounded to two
         * decimals. It is compared with the pin's horizontal fraction. Example: 696 / 2.5 = 278.4,
         * which gives 0.2784, rounded to 0.28.
         */
        private val pinScale = (contentWidth / 2.5f / 1000).formatFloat()

        /**
         * DecimalFormat uses US symbols, so the text has ASCII digits and a dot as the decimal
         * separator, which toFloat() can parse. The result is
         * rounded to two decimals, so 0.4224 becomes 0.42.
         */
        private fun Any.formatFloat() =
            DecimalFormat("#0.00", DecimalFormatSymbols(Locale.US)).format(this).replace(",", ".").toFloat()

        /**
         * Copies the image and its size unchanged into the domain types.
         */
        private fun BannerWithPinsNetModel.Item.Image.toBannerWithPinsImage() =
            BannerWithPins.Item.Image(image, BannerWithPins.Item.Image.Size(size.width, size.height))

        /**
         * A null list gives null rather than an empty list. The set is cleared first for every
         * item, so pins from an earlier item never leak into a later one.
         */
        private fun List<BannerWithPinsNetModel.Item>?.toBannerWithPins() =
            this?.map { item ->
                pinnedProducts.clear()
                // Kotlin evaluates arguments in the order they are written, so pinProducts fills
                // pinnedProducts before listPins copies it. toMutableSet takes a copy, so clearing
                // the set for the next item leaves this item's set intact. itemWidth and
                // itemHeight drop their fractions through toInt.
                BannerWithPins.Item(
                    id = item.id,
                    image = item.image.toBannerWithPinsImage(),
                    pinProducts = item.pin.toPinProducts(),
                    itemWidth = (contentWidth - spacing).toInt(),
                    itemHeight = (cardHeight - spacing).toInt(),
                    listPins = pinnedProducts.toMutableSet()
                )
            }

        /**
         * Pin positions arrive as percentages and become fractions rounded to two decimals. For
         * example, 37 becomes 0.37 and 12.345 becomes 0.12.
         */
        private fun List<BannerWithPinsNetModel.Item.PinProduct>.toPinProducts(): List<BannerWithPins.Item.PinProduct> =
            this.map { netModel ->
                val pin = BannerWithPins.Item.PinProduct.Pin(
                    positionX = (netModel.pin.positionX / 100f).formatFloat(),
                    positionY = (netModel.pin.positionY / 100f).formatFloat(),
                    isHidden = netModel.pin.isHidden,
                    isOpen = netModel.pin.isOpen
                )
                // Every pin is recorded in the set as it is built, which is how listPins gets the
                // item's pins.
                pinnedProducts.add(pin)

                // Tablets move the threshold from 0.9 down to 0.8, so cards flip side earlier
                // there.
                val edgeOffset = if (Utils.isTablet()) 0.1f else 0f
                // 0 means the pin plus a card's width reaches the threshold, and 1 means it stays
                // below it. Example on a phone with pinScale 0.42: positionX 0.5 gives 0.92, which
                // is 0. positionX 0.3 gives 0.72, which is 1. -1 comes out only for NaN, because
                // both comparisons are then false.
                val side =
                    if (pin.positionX + pinScale >= 0.9f - edgeOffset) 0
                    else if (pin.positionX + pinScale < 0.9f - edgeOffset) 1
                    else -1

                // Only the first tag is kept. It is null when the mapper returns null or an empty
                // list.
                val tag = tagsMapper.mapNetTags(netModel.product.tags)?.firstOrNull()

                // A tag adds 32 to productHeight. productWidth is the unrounded contentWidth /
                // 2.5. verticalBias is positionY rounded a second time, which leaves it unchanged.
                // A missing price becomes 0, and the same product data is copied into a
                // ProductSmall for the basket, with amount defaulting to 0.
                BannerWithPins.Item.PinProduct(
                    pin = pin,
                    product = BannerWithPins.Item.PinProduct.Product(
                        id = netModel.product.id,
                        articul = netModel.product.articul,
                        name = netModel.product.name,
                        image = netModel.product.image.orEmpty(),
                        images = netModel.product.images,
                        price = BannerWithPins.Item.PinProduct.Product.Price(
                            new = netModel.product.price?.new.orZeroInt(),
                            old = netModel.product.price?.old.orZeroInt()
                        ),
                        isAvailable = netModel.product.isAvailable.orFalse(),
                        productWidth = contentWidth / 2.5f,
                        productHeight = cardHeight / 1.2f + if (tag != null) 32f else 0f,
                        horizontalBias = side,
                        verticalBias = pin.positionY.formatFloat(),
                        modelForBasket = ProductSmall(
                            id = netModel.product.id,
                            articul = netModel.product.articul,
                            name = netModel.product.name,
                            prices = Price(
                                new = netModel.product.price?.new.orZeroInt(),
                                old = netModel.product.price?.old.orZeroInt()
                            ),
                            image = netModel.product.image,
                            rating = netModel.product.rating,
                            numberOfReviews = netModel.product.countReviews,
                            categoryId = netModel.product.categoryId,
                            categoryPath = netModel.product.categoryPath,
                            categoryType = netModel.product.categoryType,
                            amount = netModel.product.amount ?: 0
                        ),
                        tag = tag,
                        isFavorite = netModel.product.isFavorite.orFalse()
                    )
                )
            }

        /**
         * Unlike the other mappers, this one always returns a value and always draws an id. A null
         * item or null data gives an empty title and null items.
         */
        fun mapBannersWithPins(item: MainBannersWithPinsNetModel?): DiffableValue {
            return DiffableValue(
                newId(),
                BannerWithPins(
                    title = item?.data?.title.orEmpty(),
                    items = item?.data?.items?.toBannerWithPins()
                )
            )
        }
    }

    class MainBannersMapper {
        /**
         * Null input returns null without drawing an id. Any non-null input yields a slider, even
         * when its item list is empty.
         */
        fun mapBanners(mainBannersNetModel: MainBannersNetModel?) = mainBannersNetModel?.let {
            DiffableValue(
                newId(),
                BannerSliderModel(
                    isActive = true,
                    title = it.data?.title,
                    items = it.data?.items?.filterNotNull().orEmpty().map { model ->
                        BannerSliderItemModel(
                            name = model.name.orEmpty(),
                            image = model.image,
                            imageRedesign = model.imageRedesign,
                            ad = AdModel(
                                erid = model.ad?.erid.orEmpty(),
                                isActive = model.ad?.isActive ?: false
                            ),
                            timer = TimerModel(
                                isActive = model.timer?.isActive ?: false,
                                activeTo = model.timer?.activeTo,
                                theme = model.timer?.theme,
                                title = model.timer?.title.orEmpty()
                            ),
                            type = model.type,
                            articul = model.articul,
                            link = model.link,
                            category = model.category,
                            productId = model.productId,
                            id = model.id,
                            sortBy = SortParams.POPULAR,
                            sortType = "desc"
                        )
                    }
                )
            )
        }
    }

    class MainBannersMiniMapper {
        /**
         * Null data, a null item list or an empty item list all give null, and no id is drawn.
         */
        fun mapBannersMini(mainBannersMiniNetModel: MainBannersMiniNetModel) =
            mainBannersMiniNetModel.data?.run {
                items?.map { BannerMini(it.image, it.link) }?.takeIf { it.isNotEmpty() }?.let {
                    DiffableValue(newId(), BannersMini(it, mainBannersMiniNetModel.data?.title))
                }
            }
    }

    /**
     * Favourite state comes from the articuls saved in prefs, read at the moment of mapping.
     */
    class MainHitsMapper(
        private val prefs: PreferenceStorage,
        private val tagsMapper: TagsMapper
    ) {
        fun mapHits(mainHitsNetModel: MainHitsNetModel) =
            mainHitsNetModel.data?.run {
                // If any one product has tags, showTags is true for every product in the block. If
                // none do, it is false for all of them.
                val taggedItem = items?.find { !it.tags.isNullOrEmpty() }

                // Missing prices become 0, null images are removed and a missing amount becomes 0.
                val hits = items?.map {
                    // The elvis operator binds tighter than ==, so a product with no articul is
                    // matched against the saved list by its id as a string.
                    Hits.HitsProduct(
                        id = it.id,
                        articul = it.articul,
                        name = it.name,
                        rating = it.rating,
                        url = it.url,
                        reviewsCount = it.reviewsCount,
                        prices = Price(
                            new = it.prices?.new ?: 0,
                            old = it.prices?.old ?: 0
                        ),
                        maxDiscount = it.maxDiscount?.toInt(),
                        images = it.images?.filterNotNull().orEmpty(),
                        amount = it.amount ?: 0,
                        totalAmount = it.totalAmount,
                        favorites = prefs.favoritesList.any { articul ->
                            articul == it.articul ?: it.id.toString()
                        },
                        tags = tagsMapper.mapNetTags(it.tags),
                        showTags = taggedItem != null
                    )
                }

                // A null or empty product list gives null without drawing an id. A missing timer
                // counts as inactive.
                hits?.takeIf { it.isNotEmpty() }?.let {
                    DiffableValue(
                        newId(),
                        Hits(
                            title = title.orEmpty(),
                            bgColor = bgColor.orEmpty(),
                            bgImage = bgImage.orEmpty(),
                            targetUrl = targetUrl.orEmpty(),
                            titleType = titleType.orEmpty(),
                            timer = Hits.HitsTimer(timer?.isActive ?: false, timer?.endDate),
                            products = it
                        )
                    )
                }
            }
    }

    class MainInspirationMapper {
        /**
         * At least one of the animated or static banners must be non-blank. Otherwise the block
         * maps to null and uses no id.
         */
        fun mapInspiration(mainInspirationNetModel: MainInspirationNetModel) =
            mainInspirationNetModel.data?.let { data ->
                if (!data.bannerAnimated.isNullOrBlank() || !data.banner.isNullOrBlank())
                    DiffableValue(
                        newId(),
                        MainInspiration(data.title, data.bannerAnimated, data.banner)
                    ) else null
            }
    }

    class MainNewStocksMapper {
        fun mapNewStocks(mainNewStocksNetModel: MainNewStocksNetModel) =
            mainNewStocksNetModel.data?.run {
                // Only categories with at least three products are kept, and each is trimmed to
                // its first three. Five products show three, and two products drop the category.
                items?.filter { it.products.size >= 3 }?.map {
                    StockContentModel(
                        categoryId = it.categoryId.toString(),
                        link = it.link,
                        title = it.title,
                        backgroundColor = it.backgroundColor,
                        products = it.products.take(3).map { item ->
                            StockProductModel(
                                id = item.id,
                                articul = item.articul,
                                image = item.image,
                                prices = Price(item.prices.new, item.prices.old),
                                maxDiscount = item.maxDiscount.toInt()
                            )
                        }
                    )
                }?.takeIf { it.isNotEmpty() }?.let {
                    // If every category was dropped, the takeIf above already gave null, so a
                    // block exists only with at least one category.
                    DiffableValue(
                        newId(),
                        NewStocksModel(
                            title = title.orEmpty(),
                            contents = it
                        )
                    )
                }
            }
    }

    class MainPopularCategoriesBentoMapper() {
        fun mapPopularCategoriesBento(mainPopularCategoriesBentoNetModel: MainPopularCategoriesBentoNetModel): DiffableValue? {
            // Null data ends mapping with no id drawn.
            val item = mainPopularCategoriesBentoNetModel.data ?: return null

            val popularCategories: List<PopularCategoryBento>? =
                item.items
                    ?.map {
                        // Long names and names with a line break take the wide cell
                        val type: BentoType = when {
                            (it.name?.length ?: 0) > 10 -> BentoType.LONG
                            // Length counts every character, markup included. "Shoes" is SHORT, an
                            // 11-letter name is LONG, and "A<br>B" (6 characters) is LONG because
                            // of the break. A null name counts as length 0 and is SHORT.
                            it.name.orEmpty().contains("<br>") ->
                                BentoType.LONG
                            else ->
                                BentoType.SHORT
                        }
                        PopularCategoryBento(it.image, it.id, it.name, type)
                    }

            // Promos are optional and default to an empty list. They never decide whether the
            // block is shown.
            val promoBentos: List<PopularCategoryPromoBento> = item.promo
                ?.map {
                    PopularCategoryPromoBento(it.image, it.theme, it.name, it.url)
                }
                .orEmpty()

            // The block appears only with at least one category. Promos alone give null.
            return popularCategories
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    DiffableValue(
                        newId(),
                        PopularCategoriesBento(it, promoBentos, item.title, item.source, item.recomBlockId)
                    )
                }
        }
    }

    class MainPopularCategoriesMapper {
        fun mapPopularCategories(mainPopularCategoriesNetModel: MainPopularCategoriesNetModel) =
            mainPopularCategoriesNetModel.data?.run {
                // A null or empty item list gives null without drawing an id.
                items?.map {
                    PopularCategory(it.image, it.id, it.name, it.type)
                }?.takeIf { it.isNotEmpty() }?.let {
                    DiffableValue(
                        newId(),
                        PopularCategories(
                            items = it,
                            title = title,
                            source = source,
                            recomBlockId = recomBlockId
                        )
                    )
                }
            }
    }

    class MainRecoBlocksMapper(
        private val productSmallMapper: ProductSmallMapper,
    ) {
        /**
         * The block needs data and at least one mapped product. Both a null and an empty result
         * from mapProducts drop it.
         */
        fun mapRecoBlocks(mainRecoBlocksNetModel: MainRecoBlocksNetModel): DiffableValue? {
            val data = mainRecoBlocksNetModel.data ?: return null
            val title = data.title.orEmpty()
            // A missing id, source or recomBlockId becomes an empty string, never null.
            val id = data.id.orEmpty()
            val products = productSmallMapper.mapProducts(data.items)
            return if (!products.isNullOrEmpty()) {
                DiffableValue(
                    newId(),
                    MainRecoBlock(
                        id = id,
                        source = data.source.orEmpty(),
                        recomBlockId = data.recomBlockId.orEmpty(),
                        title = title,
                        products = products
                    )
                )
            } else {
                null
            }
        }
    }

    class MainRecommendedCTMMapper(
        private val productSmallMapper: ProductSmallMapper,
    ) {
        /**
         * Follows the same rules as mapRecoBlocks: null data or no products gives null, and every
         * text field defaults to an empty string.
         */
        fun mapRecommendedCTM(mainRecommendedCTMNetModel: MainRecommendedCTMNetModel): DiffableValue? {
            val data = mainRecommendedCTMNetModel.data ?: return null
            val title = data.title.orEmpty()
            val description = data.description.orEmpty()
            val descriptionType = data.descriptionType.orEmpty()
            val bgImage = data.bgImage.orEmpty()
            val targetUrl = data.targetUrl.orEmpty()
            val products = productSmallMapper.mapProducts(data.items)
            return if (!products.isNullOrEmpty()) {
                DiffableValue(
                    newId(),
                    RecommendedCTM(
                        title = title,
                        description = description,
                        descriptionType = descriptionType,
                        bgImage = bgImage,
                        targetUrl = targetUrl,
                        products = products
                    )
                )
            } else {
                null
            }
        }
    }

    class MainStocksMapper {

        /**
         * A null list gives an empty list, which mapStocks then treats as no block.
         */
        private fun List<MainStocksNetModel.StockItemNetModel>?.toCommodityStockBlock(): List<Block> {
            if (this == null) return ArrayList()
            val blocks = ArrayList<Block>()
            this.forEach {
                // A missing sort falls back to POPULAR and a missing direction to "desc". The raw
                // direction string is stored as sortType, and only sortBy is parsed into a
                // SortParams constant.
                val sort: String = it.sortBy ?: "POPULAR"
                val sortType: String = it.sortType ?: "desc"
                // Only the first filter entry is kept, and a missing ad counts as inactive.
                blocks += Block(
                    name = it.name,
                    image = it.image,
                    imageRedesign = it.imageRedesign,
                    type = it.type,
                    articul = it.articul,
                    category = it.category,
                    link = it.link,
                    filter = it.filter?.firstOrNull(),
                    productId = it.productId,
                    id = it.id,
                    sortBy = parseSortParams(sort, sortType),
                    sortType = sortType,
                    erid = it.ad?.erid,
                    isAdActive = it.ad?.isActive.orFalse(),
                    activeTo = it.activeTo,
                    newImage = it.newImage
                )
            }
            return blocks
        }

        /**
         * Price sorts are matched on both the value and the direction. Any other sort must name a
         * SortParams constant, in any letter case. Otherwise it falls back to POPULAR, as a
         * missing sort does.
         */
        private fun parseSortParams(sort: String, sortType: String) =
            if (sort.startsWith(SortParams.ASC_PRICE.value) && sortType.startsWith("asc")) SortParams.ASC_PRICE
            else if (sort.startsWith(SortParams.DESC_PRICE.value) && sortType.startsWith("desc")) SortParams.DESC_PRICE
            else SortParams.values().firstOrNull { it.name == sort.uppercase() } ?: SortParams.POPULAR

        /**
         * Null data already gives an empty list, so the emptiness check alone would reject it.
         * Either way no id is drawn, and the stocks are wrapped with an empty title.
         */
        fun mapStocks(mainStocksNetModel: MainStocksNetModel) =
            mainStocksNetModel.data
                ?.items.toCommodityStockBlock()
                .takeIf { mainStocksNetModel.data != null && it.isNotEmpty() }
                ?.let {
                    DiffableValue(newId(), CommodityStocks("", it))
                }
    }
}
