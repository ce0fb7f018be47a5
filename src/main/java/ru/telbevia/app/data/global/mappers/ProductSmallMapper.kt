/*
 * Converts product data from several network responses, and from landing items, into the app's
 * ProductSmall family of domain models and their wrappers. Most methods build ProductSmall field
 * by field. Some reuse mapProducts, and list results come back empty when the input list is null.
 * The favorite flag is worked out by looking the product's articul, or id, up in the favorites ids
 * kept in preferences. The AR flag needs an Android 3D asset on the product and a device-support
 * preference that is read only once. mapProductsNew and mapProductsNewModels form a two-step path:
 * the first builds an intermediate ProductsNewModel, and the second turns its items into
 * ProductSmall.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.FavoriteLastViewedNetModel
import ru.telbevia.app.data.global.network.model.FavoritesNetModel
import ru.telbevia.app.data.global.network.model.ProductSmallNetModel
import ru.telbevia.app.data.global.network.model.ProductsCollectionResponseNetModel
import ru.telbevia.app.data.global.network.model.ProductsNewNetModel
import ru.telbevia.app.data.global.network.model.ProductsRecBlocksResponseNetModel
import ru.telbevia.app.data.global.network.model.ProductsRetailResponseNetModel
import ru.telbevia.app.data.mappers.TagsMapper
import ru.telbevia.app.domain.global.enums.ArSupportedDeviceType
import ru.telbevia.app.domain.global.models.FavoritesModel
import ru.telbevia.app.domain.global.models.ProductsCollection
import ru.telbevia.app.domain.global.models.ProductsNewModel
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.core_ui.doubleOrZero
import ru.telbevia.core_ui.floatOrZero
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.domain.MainProductSmall
import ru.telbevia.domain.models.domain.Plashka
import ru.telbevia.domain.models.domain.Price
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.ProductsRecBlocksModel
import ru.telbevia.domain.models.domain.ProductsRecBlocksResponseErrorModel
import ru.telbevia.domain.models.domain.ProductsRetailRocketModel
import ru.telbevia.domain.models.domain.Status
import ru.telbevia.landing.model.ProductItem
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * Maps network and landing product models into ProductSmall and related domain models. Favorite
 * flags come from the ids kept in preferenceStorage.favoritesList, and the AR flag needs both an
 * Android 3D asset on the product and a supported device.
 */
class ProductSmallMapper(
    prefs: PreferenceStorage,
    private val tagsMapper: TagsMapper,
    private val productColorMapper: ProductColorMapper,
    private val resourceManager: ResourceManager
) {
    /**
     * The constructor parameter is not a property, so it is kept here for the lazy AR check and
     * for the favorite lookups in every mapping method.
     */
    private val preferenceStorage = prefs

    /**
     * The preference is compared with the SUPPORTED value only on first access and then cached for
     * this mapper's lifetime, so a later change to isArSupportedDevice is not seen by the same
     * instance.
     */
    private val arSupportedLazy = lazy {
        preferenceStorage.isArSupportedDevice == ArSupportedDeviceType.SUPPORTED.value
    }

    /**
     * Each AR check goes through this getter. It is always used after an && whose left side tests
     * for an Android 3D asset, so products without one never trigger the preference read.
     */
    private val isArSupported: Boolean
        get() = arSupportedLazy.value

    /**
     * Main mapping for ProductSmallNetModel lists, which mapProductsCollection,
     * mapProductsRecBlocks and mapProductsRetail all reuse. quantity is always 0. categoryId falls
     * back to categoryIdSnakeCase when categoryId is null. isAvailable and inStock default to
     * false and 0 when absent.
     */
    fun mapProducts(products: List<ProductSmallNetModel>?): List<ProductSmall> {
        // The safe call makes the whole mapping skip when the list is null, leaving result null
        // for the fallback on return.
        val result = products?.map { product ->
            ProductSmall(
                id = product.id,
                name = product.name,
                prices = Price(new = product.prices.new, old = product.prices.old),
                image = product.image,
                images = product.images,
                squareImages = product.squareImages,
                rating = product.rating,
                isBestPrice = product.isBestPrice,
                articul = product.articul,
                size = product.size,
                otherSizesCount = product.otherSizesCount,
                tags = tagsMapper.mapNetTags(product.tags),
                colors = productColorMapper.mapColors(product.colors),
                otherColorsCount = product.otherColorsCount,
                numberOfReviews = product.numberOfReviews.toString(),
                isAvailable = product.isAvailable ?: false,
                discountId = product.discountId,
                discount = product.discount?.toInt(),
                categoryId = product.categoryId ?: product.categoryIdSnakeCase,
                categoryTitle = product.categoryTitle,
                categoryPath = product.categoryPath,
                categoryType = product.categoryType,
                type = product.type,
                isAndroidArAvailable = product.ar3d?.android.isNotNullOrEmpty() && isArSupported,
                quantity = 0,
                inStock = product.inStock.intOrZero(),
                tdd = product.tdd,
                source = product.source,
                statusText = product.statusText,
                status = product.status?.let {
                    // A null network status stays null, so callers must handle a missing Status
                    // rather than a default one.
                    Status(
                        isAvailable = it.isAvailable,
                        text = it.text
                    )
                },
                favorites = preferenceStorage.favoritesList.firstOrNull {
                    // The lookup key is the articul, or the id only when articul is null, compared
                    // as a string. For example, articul null and id 42 match a stored "42". The
                    // flag is true as soon as any stored entry equals that key.
                    it == (product.articul ?: product.id).toString()
                } != null,
                color = product.color,
                optionsText = product.optionsText,
                amount = product.amount.intOrZero(),
                bonusForBuy = product.bonusForBuy.doubleOrZero(),
                mattressHardness = product.rightBlockInfo?.characteristics?.items?.firstOrNull()
                    ?.let {
                        // Only the first characteristic item is used. A null name or value becomes
                        // an empty string before formatting. When there are no items,
                        // mattressHardness stays null.
                        resourceManager.getFormattedString(
                            R.string.mattress_hardness_template,
                            it.name.orEmpty(),
                            it.value.orEmpty()
                        )
                    }
            )
        }
        // A null input list gives a fresh empty list, so callers never receive null.
        return result ?: mutableListOf()
    }

    /**
     * Builds the intermediate ProductsNewModel, whose items are later turned into ProductSmall by
     * mapProductsNewModels. showSizeOptions switches between sizes and colors. When it is true,
     * size (falling back to the first rightBlockInfo size) and otherSizesCount are kept and colors
     * is null. When it is false or null, both size fields are null and colors are kept. Status is
     * always present, defaulting to false and an empty text, and a null image becomes an empty
     * string.
     */
    fun mapProductsNew(model: ProductsNewNetModel): ProductsNewModel {
        // Null items become an empty list. Null relatedCategories, plashka and promo stay null.
        return ProductsNewModel(
            categoryName = model.categoryName,
            totalCount = model.totalCount,
            items = model.items?.map { product ->
                ProductsNewModel.ProductSmallModel(
                    id = product.id,
                    name = product.name,
                    prices = product.prices,
                    image = product.image ?: "",
                    images = product.images,
                    rating = product.rating,
                    isBestPrice = product.isBestPrice,
                    articul = product.articul,
                    size = if (model.showSizeOptions.booleanOrFalse())
                        product.size ?: product.rightBlockInfo?.sizes?.items?.firstOrNull()
                    else null,
                    otherSizesCount = if (model.showSizeOptions.booleanOrFalse())
                        product.otherSizesCount
                    else null,
                    tags = product.tags,
                    statusText = product.statusText,
                    status = ProductsNewModel.ProductSmallModel.Status(
                        isAvailable = product.status?.isAvailable ?: false,
                        text = product.status?.text ?: ""
                    ),
                    favorites = preferenceStorage.favoritesList.firstOrNull {
                        // Same articul-or-id key as elsewhere, but it is compared with the stored
                        // entries as is, without a toString call.
                        it == (product.articul ?: product.id)
                    } != null,
                    numberOfReviews = product.numberOfReviews.toString(),
                    isAvailable = product.isAvailable ?: false,
                    quantity = 0,
                    discountId = product.discountId,
                    categoryId = product.categoryId,
                    categoryTitle = product.categoryTitle,
                    categoryPath = product.categoryPath,
                    categoryType = product.categoryType,
                    color = product.color,
                    colors = if (model.showSizeOptions.booleanOrFalse())
                        null else product.colors,
                    otherColorsCount = product.otherColorsCount,
                    isAndroidArAvailable = product.ar3d?.android.isNotNullOrEmpty() && isArSupported,
                    type = product.type,
                    inStock = product.inStock.intOrZero(),
                    isPlanningOnline = product.planningOnline.booleanOrFalse(),
                    bonusForBuy = product.bonusForBuy.doubleOrZero(),
                    optionsText = product.optionsText
                )
            } ?: mutableListOf(),
            relatedCategories = model.relatedCategories?.map { category ->
                ProductsNewModel.RelatedCategory(
                    id = category.id,
                    name = category.name,
                    depth = category.depth,
                    count = category.count
                )
            },
            plashka = model.plashkaNetModel?.let {
                // Each service of the plashka is copied one to one. The services list itself is
                // mapped without a null check.
                Plashka(
                    title = it.title,
                    services = it.services.map { service ->
                        Plashka.Service(
                            name = service.name,
                            link = service.link,
                            code = service.code,
                            icon = service.icon
                        )
                    }
                )
            },
            promo = model.promo?.let { promo ->
                ProductsNewModel.Promo(
                    isActive = promo.isActive,
                    image = promo.image,
                    title = promo.title,
                    text = promo.text,
                    link = promo.link
                )
            }
        )
    }

    /**
     * Maps a landing ProductItem. Unlike the network mappers, favorites comes from the item's own
     * isFavorite and not from the preference list, and no AR flag is passed. Missing prices
     * default to 0, a missing name to an empty string, and a missing review count to "0".
     * categoryId is turned into a string.
     */
    fun mapProductItem(model: ProductItem) = ProductSmall(
        id = model.id,
        name = model.name ?: "",
        prices = Price(
            new = model.prices?.new ?: 0,
            old = model.prices?.old ?: 0
        ),
        image = model.image,
        rating = model.rating,
        isBestPrice = model.isBestPrice.booleanOrFalse(),
        articul = model.articul,
        tags = tagsMapper.mapItemTags(model.tags?.filterIsInstance<ProductItem.Tag>()),
        statusText = model.statusText,
        numberOfReviews = (model.numberOfReviews ?: 0).toString(),
        isAvailable = model.isAvailable,
        quantity = model.quantity,
        discountId = model.discountId,
        categoryId = model.categoryId?.toString(),
        categoryTitle = model.categoryTitle,
        categoryType = model.categoryType,
        favorites = model.isFavorite.booleanOrFalse()
    )

    /**
     * Products go through mapProducts, so they get the same favorite, AR and mattressHardness
     * rules. collectBy stays null when absent.
     */
    fun mapProductsCollection(model: ProductsCollectionResponseNetModel): ProductsCollection {
        return ProductsCollection(
            total = model.total,
            products = mapProducts(model.products),
            markupId = model.markupId,
            collectBy = model.collectBy?.let {
                ProductsCollection.CollectBy(
                    code = it.code,
                    title = it.title
                )
            }
        )
    }

    /**
     * Second step after mapProductsNew. Fields are mostly copied, but favorites is worked out
     * again from the current preference list, this time comparing the key as a string. The AR flag
     * is taken as already computed and not checked again. Status is always non-null here because
     * the intermediate model always has one. A null input gives an empty list.
     */
    fun mapProductsNewModels(items: List<ProductsNewModel.ProductSmallModel>?): List<ProductSmall> {
        return items?.map { model ->
            ProductSmall(
                id = model.id,
                name = model.name,
                prices = Price(new = model.prices.new, old = model.prices.old),
                image = model.image,
                images = model.images,
                rating = model.rating,
                isBestPrice = model.isBestPrice,
                articul = model.articul,
                size = model.size,
                otherSizesCount = model.otherSizesCount,
                tags = tagsMapper.mapNetTags(model.tags),
                statusText = model.statusText,
                status = Status(
                    isAvailable = model.status.isAvailable,
                    text = model.status.text
                ),
                favorites = preferenceStorage.favoritesList.firstOrNull {
                    // Because this lookup runs when this method is called, a favorite added after
                    // mapProductsNew is still reflected here.
                    it == (model.articul ?: model.id).toString()
                } != null,
                numberOfReviews = model.numberOfReviews,
                isAvailable = model.isAvailable,
                quantity = model.quantity,
                discountId = model.discountId,
                categoryId = model.categoryId,
                categoryTitle = model.categoryTitle,
                categoryPath = model.categoryPath,
                categoryType = model.categoryType,
                color = model.color,
                colors = productColorMapper.mapColors(model.colors),
                otherColorsCount = model.otherColorsCount,
                isAndroidArAvailable = model.isAndroidArAvailable,
                type = model.type,
                planningOnline = model.isPlanningOnline,
                inStock = model.inStock,
                bonusForBuy = model.bonusForBuy,
                optionsText = model.optionsText
            )
        } ?: mutableListOf()
    }

    /**
     * Every product in a favorites response is marked favorite without a preference lookup.
     * isAvailable is taken from the status object and not from a product field, so a missing
     * status gives false. An empty articul is stored as null, so an empty string never becomes a
     * lookup key elsewhere. rating, inStock and planningOnline default to 0, 0 and false.
     * categoryId is converted with toString.
     */
    fun mapFavorites(model: FavoritesNetModel): FavoritesModel {
        return FavoritesModel(
            totalCount = model.totalCount,
            products = model.products.map {
                // The products list is mapped directly, with no null fallback like the other list
                // mappers have.
                ProductSmall(
                    id = it.id,
                    name = it.name,
                    prices = Price(
                        new = it.prices.new,
                        old = it.prices.old
                    ),
                    image = it.image,
                    images = it.images,
                    rating = it.rating.floatOrZero(),
                    isBestPrice = it.isBestPrice,
                    articul = if (it.articul.isNotNullOrEmpty()) it.articul else null,
                    size = it.size,
                    tags = tagsMapper.mapNetTags(it.tags),
                    statusText = it.statusText,
                    status = it.status?.let { status ->
                        Status(
                            isAvailable = status.isAvailable,
                            text = status.text
                        )
                    },
                    favorites = true,
                    numberOfReviews = it.numberOfReviews,
                    isAvailable = it.status?.isAvailable ?: false,
                    quantity = 0,
                    inStock = it.inStock ?: 0,
                    discountId = it.discountId,
                    categoryId = it.categoryId.toString(),
                    categoryTitle = it.categoryTitle,
                    categoryType = it.categoryType,
                    color = it.color,
                    type = it.type,
                    isAndroidArAvailable = it.ar3d?.android.isNotNullOrEmpty() && isArSupported,
                    planningOnline = it.planningOnline ?: false
                )
            },
            relatedCategories = model.relatedCategories?.map {
                // Related categories are copied field by field into the same RelatedCategory type
                // that mapProductsNew uses. A null list stays null.
                ProductsNewModel.RelatedCategory(
                    id = it.id,
                    name = it.name,
                    depth = it.depth,
                    count = it.count
                )
            }
        )
    }

    /**
     * Maps last-viewed products. Only the new price defaults to 0, and the old price is passed
     * through as is. This status is a plain text value and not an object.
     */
    fun mapFavoriteLastViewed(products: List<FavoriteLastViewedNetModel.Product>?): List<ProductSmall> {
        return products?.map { product ->
            ProductSmall(
                id = product.id,
                name = product.name,
                prices = Price(
                    new = product.prices.new.intOrZero(),
                    old = product.prices.old
                ),
                image = product.image,
                images = product.images,
                rating = product.rating.floatOrZero(),
                isBestPrice = product.isBestPrice.booleanOrFalse(),
                articul = product.articul,
                size = product.size,
                statusText = product.statusText,
                status = product.status?.let {
                    // The text comes from the status value itself. isAvailable is the raw product
                    // flag, which may be null here, while the top-level isAvailable below defaults
                    // it to false.
                    Status(
                        isAvailable = product.isAvailable,
                        text = it
                    )
                },
                favorites = preferenceStorage.favoritesList.firstOrNull {
                    // Favorite key is the articul, or the id when articul is null, compared as a
                    // string, as in mapProducts.
                    it == (product.articul ?: product.id).toString()
                } != null,
                isAvailable = product.isAvailable ?: false,
                quantity = 0,
                numberOfReviews = product.numberOfReviews.toString(),
                categoryId = product.categoryId,
                categoryPath = product.categoryPath,
                categoryType = product.categoryType,
                color = product.color,
                type = product.type,
                mattressHardness = product.rightBlockInfo?.characteristics?.items?.firstOrNull()
                    ?.let {
                        // Same mattress-hardness rule as in mapProducts: only the first
                        // characteristic is used, and a null name or value becomes an empty
                        // string.
                        resourceManager.getFormattedString(
                            R.string.mattress_hardness_template,
                            it.name.orEmpty(),
                            it.value.orEmpty()
                        )
                    },
                inStock = product.inStock.intOrZero(),
                amount = product.amount.intOrZero(),
                bonusForBuy = product.bonusForBuy.doubleOrZero()
            )
        } ?: mutableListOf()
    }

    /**
     * Wraps a recommendation block. A null title becomes an empty string, and each network error
     * becomes one ProductsRecBlocksResponseErrorModel in the same order. Products go through
     * mapProducts.
     */
    fun mapProductsRecBlocks(model: ProductsRecBlocksResponseNetModel): ProductsRecBlocksModel {
        return ProductsRecBlocksModel(
            status = model.status,
            blockName = model.name,
            articuls = model.articuls,
            title = model.title.orEmpty(),
            products = mapProducts(model.products),
            totalCount = model.totalCount,
            blockId = model.blockId,
            markupId = model.markupId,
            errors = model.errors.map {
                // Only the code and message are carried over per error.
                ProductsRecBlocksResponseErrorModel(
                    code = it.code,
                    message = it.message
                )
            }
        )
    }

    /**
     * total and title are copied, and the products list gets the shared mapProducts handling,
     * including the empty list for null input.
     */
    fun mapProductsRetail(model: ProductsRetailResponseNetModel): ProductsRetailRocketModel {
        return ProductsRetailRocketModel(
            total = model.total,
            title = model.title,
            products = mapProducts(model.products)
        )
    }

    /**
     * Wraps each product with the block's source, recomBlockId and blockTitle, which are the same
     * for every element. The inner ProductSmall follows mapProducts' rules except that categoryId
     * has no snake-case fallback and discount is not set.
     */
    fun mapMainProducts(
        source: String,
        recomBlockId: String,
        blockTitle: String,
        products: List<ProductSmallNetModel>?
    ): List<MainProductSmall> {
        // firstInListingBlock compares each product with the list's first element using ==, so the
        // equals of the product model decides which elements get true.
        return products?.map { product ->
            MainProductSmall(
                firstInListingBlock = products.firstOrNull() == product,
                source = source,
                recomBlockId = recomBlockId,
                blockTitle = blockTitle,
                product = ProductSmall(
                    id = product.id,
                    name = product.name,
                    prices = Price(new = product.prices.new, old = product.prices.old),
                    image = product.image,
                    images = product.images,
                    squareImages = product.squareImages,
                    rating = product.rating,
                    isBestPrice = product.isBestPrice,
                    articul = product.articul,
                    size = product.size,
                    otherSizesCount = product.otherSizesCount,
                    tags = tagsMapper.mapNetTags(product.tags),
                    colors = productColorMapper.mapColors(product.colors),
                    otherColorsCount = product.otherColorsCount,
                    statusText = product.statusText,
                    status = product.status?.let {
                        // A null status stays null, matching mapProducts.
                        Status(
                            isAvailable = it.isAvailable,
                            text = it.text
                        )
                    },
                    favorites = preferenceStorage.favoritesList.firstOrNull {
                        // Same articul-or-id string key as mapProducts. For example, articul "A1"
                        // matches a stored "A1" whatever the id is.
                        it == (product.articul ?: product.id).toString()
                    } != null,
                    numberOfReviews = product.numberOfReviews.toString(),
                    isAvailable = product.isAvailable ?: false,
                    quantity = 0,
                    discountId = product.discountId,
                    categoryId = product.categoryId,
                    categoryTitle = product.categoryTitle,
                    categoryPath = product.categoryPath,
                    categoryType = product.categoryType,
                    color = product.color,
                    type = product.type,
                    isAndroidArAvailable = product.ar3d?.android.isNotNullOrEmpty() && isArSupported,
                    inStock = product.inStock.intOrZero(),
                    amount = product.amount.intOrZero(),
                    bonusForBuy = product.bonusForBuy.doubleOrZero(),
                    mattressHardness = product.rightBlockInfo?.characteristics?.items?.firstOrNull()
                        ?.let {
                            // The hardness text is built from the first characteristic only, and
                            // it is null when rightBlockInfo has no items.
                            resourceManager.getFormattedString(
                                R.string.mattress_hardness_template,
                                it.name.orEmpty(),
                                it.value.orEmpty()
                            )
                        }
                )
            )
        } ?: mutableListOf()
    }
}
