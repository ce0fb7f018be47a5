/*
 * Turns search and query network responses into domain models: product cards, query suggestions
 * with their products, categories, recommendations and redirects, and typed search results. The
 * public mapProducts builds the full product card and is reused by mapSearchProductsModel for its
 * items, while the private helpers convert the smaller entries that mapQueryProductsModel
 * assembles. Tag and color conversion goes to the injected mappers, and the AR flag is read from
 * preferences once and shared by every mapped product. Missing network lists become empty lists
 * rather than nulls.
 */
package ru.telbevia.app.data.global.mappers

import kotlin.math.roundToInt
import ru.telbevia.app.data.global.network.model.AnyQueryResponse
import ru.telbevia.app.data.global.network.model.ProductSmallNetModel
import ru.telbevia.app.data.global.network.model.SearchData
import ru.telbevia.app.data.global.network.model.SearchProductsResponse
import ru.telbevia.app.data.global.network.model.WebViewData
import ru.telbevia.app.data.mappers.TagsMapper
import ru.telbevia.app.domain.global.enums.ArSupportedDeviceType
import ru.telbevia.app.domain.global.models.QueryProductsModel
import ru.telbevia.app.domain.global.models.SearchProductsModel
import ru.telbevia.app.presentation.utills.extension.orZeroDouble
import ru.telbevia.app.presentation.utills.extension.orZeroFloat
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.domain.models.domain.Price
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.Status
import ru.telbevia.localstorage_api.PreferenceStorage

class SearchProductSmallMapper(
    prefs: PreferenceStorage,
    private val tagsMapper: TagsMapper,
    private val productColorMapper: ProductColorMapper
) {

    /**
     * Read once when the mapper is built, so a later change to the stored device type is not seen
     * by this instance. Only an exact match with the supported value enables AR.
     */
    private val arSupported =
        prefs.isArSupportedDevice == ArSupportedDeviceType.SUPPORTED.value

    /**
     * A null id or name becomes an empty string. Direct and the URLs pass through unchanged, nulls
     * included.
     */
    private fun mapQueryCategory(categoryNet: AnyQueryResponse.QueryCategoryNetModel): QueryProductsModel.QueryCategoryModel {
        return QueryProductsModel.QueryCategoryModel(
            id = categoryNet.id.orEmpty(),
            name = categoryNet.name.orEmpty(),
            direct = categoryNet.direct,
            linkUrl = categoryNet.linkUrl,
            imageUrl = categoryNet.imageUrl
        )
    }

    private fun mapSts(stsNet: AnyQueryResponse.StsNetModel): QueryProductsModel.StsModel {
        return QueryProductsModel.StsModel(
            st = stsNet.st,
            amount = stsNet.amount,
            redirectUrl = stsNet.redirectUrl
        )
    }

    private fun mapTap(tapNet: AnyQueryResponse.TapNetModel): QueryProductsModel.TapModel {
        return QueryProductsModel.TapModel(
            tap = tapNet.tap,
            relatedSearch = tapNet.relatedSearch,
            redirectUrl = tapNet.redirectUrl
        )
    }

    /**
     * Numeric id and articul become strings, and a null becomes an empty string. isAvailable is
     * true only when the network says true, and a missing price object falls back through
     * orZeroInt for both prices.
     */
    private fun mapProductWithPrice(productNet: AnyQueryResponse.QuerProductWithPriceObjectNetModel): ProductSmall {
        return ProductSmall(
            id = productNet.id?.toString().orEmpty(),
            articul = productNet.articul?.toString().orEmpty(),
            name = productNet.name.orEmpty(),
            isAvailable = productNet.isAvailable == true,
            prices = Price(
                new = productNet.prices?.new.orZeroInt(),
                old = productNet.prices?.old.orZeroInt()
            ),
            image = productNet.imageUrl
        )
    }

    /**
     * Unlike the other query entries, prices arrive here as strings. Each is parsed to Float, a
     * null or unparseable value falls back through orZeroFloat, and the result is rounded to the
     * nearest Int, so "199.5" becomes 200 and "12.4" becomes 12. Only the first listed category
     * supplies categoryId and categoryTitle.
     */
    private fun mapQueryProduct(productNet: AnyQueryResponse.QueryProductNetModel): ProductSmall {
        return ProductSmall(
            id = productNet.id?.toString().orEmpty(),
            articul = productNet.articul?.toString().orEmpty(),
            name = productNet.name.orEmpty(),
            isAvailable = productNet.available == true,
            prices = Price(
                new = productNet.price?.toFloatOrNull().orZeroFloat().roundToInt(),
                old = productNet.oldPrice?.toFloatOrNull().orZeroFloat().roundToInt(),
            ),
            image = productNet.imageUrl,
            categoryId = productNet.categories?.firstOrNull()?.id,
            categoryTitle = productNet.categories?.firstOrNull()?.name,
            inStock = productNet.inStock.orZeroInt()
        )
    }

    /**
     * Built the same way as mapProductWithPrice, but from a recommendation entry. No category or
     * stock fields are filled.
     */
    private fun mapRecommendationProduct(productNet: AnyQueryResponse.QueryRecommendationProductNetModel): ProductSmall {
        return ProductSmall(
            id = productNet.id?.toString().orEmpty(),
            articul = productNet.articul?.toString().orEmpty(),
            name = productNet.name.orEmpty(),
            isAvailable = productNet.isAvailable == true,
            prices = Price(
                new = productNet.prices?.new.orZeroInt(),
                old = productNet.prices?.old.orZeroInt()
            ),
            image = productNet.imageUrl
        )
    }

    /**
     * A null list yields a new empty ArrayList. AR is offered only when the product has a
     * non-empty Android AR entry and this device was marked supported. Status is built only when
     * the network status object exists, and isAvailable is false unless it is explicitly true.
     */
    fun mapProducts(products: List<ProductSmallNetModel>?): List<ProductSmall> {
        return products?.map { value ->
            ProductSmall(
                id = value.id,
                name = value.name,
                prices = Price(
                    new = value.prices.new,
                    old = value.prices.old
                ),
                image = value.image,
                images = value.images,
                squareImages = value.squareImages,
                rating = value.rating,
                isBestPrice = value.isBestPrice,
                articul = value.articul,

                size = value.size,
                otherSizesCount = value.otherSizesCount,
                tags = tagsMapper.mapNetTags(value.tags),

                colors = productColorMapper.mapColors(value.colors),
                otherColorsCount = value.otherColorsCount,
                statusText = value.statusText,

                status = value.status?.let {
                    Status(
                        isAvailable = it.isAvailable,
                        text = it.text
                    )
                },
                favorites = value.favorites,
                numberOfReviews = value.numberOfReviews.toString(),
                isAvailable = value.isAvailable == true,
                discountId = value.discountId,
                color = value.color,
                type = value.type,
                isAndroidArAvailable = value.ar3d?.android.isNotNullOrEmpty() && arSupported,
                inStock = value.inStock.orZeroInt(),
                bonusForBuy = value.bonusForBuy.orZeroDouble()
            )
        } ?: ArrayList()
    }

    /**
     * Each optional list becomes an empty list when it is absent. sts is copied into a mutable
     * list, so a caller can change it without touching the response.
     */
    fun mapQueryProductsModel(queryModel: AnyQueryResponse): QueryProductsModel {
        return QueryProductsModel(
            query = queryModel.query,
            redirect = queryModel.redirect,
            sts = queryModel.sts?.map { mapSts(it) }.orEmpty().toMutableList(),
            taps = queryModel.taps?.map { mapTap(it) }.orEmpty(),
            products = queryModel.products?.mapNotNull {
                // The products list mixes two shapes: one with string prices and one with a price
                // object. Entries of any other type are dropped by mapNotNull rather than failing
                // the whole mapping.
                when (it) {
                    is AnyQueryResponse.QueryProductNetModel -> mapQueryProduct(it)
                    is AnyQueryResponse.QuerProductWithPriceObjectNetModel -> mapProductWithPrice(it)
                    else -> null
                }
            }.orEmpty(),
            categories = queryModel.categories?.map { mapQueryCategory(it) }.orEmpty(),
            recomendations = queryModel.recommendations?.map { mapRecommendationProduct(it) }
                .orEmpty()
        )
    }

    /**
     * The result's data depends on the runtime type of the response data. Search results map their
     * items through mapProducts, and missing related categories default to an empty list. A web
     * view response keeps only its URL. Any other type, or null, leaves data null. Each field read
     * casts explicitly instead of relying on a smart cast.
     */
    fun mapSearchProductsModel(searchModel: SearchProductsResponse): SearchProductsModel {
        return SearchProductsModel(
            type = searchModel.type,
            data = when (searchModel.data) {
                is SearchData -> SearchProductsModel.SearchData(
                    categoryId = (searchModel.data as SearchData).categoryId,
                    name = (searchModel.data as SearchData).name,
                    sortBy = (searchModel.data as SearchData).sortBy,
                    filter = (searchModel.data as SearchData).filter,
                    totalCount = (searchModel.data as SearchData).totalCount,
                    items = mapProducts((searchModel.data as SearchData).items),
                    relatedCategories = (searchModel.data as SearchData).relatedCategories
                        ?.map {
                            SearchProductsModel.SearchData.RelatedCategory(
                                id = it.id,
                                name = it.name,
                                depth = it.depth,
                                count = it.count
                            )
                        } ?: arrayListOf(),
                    articul = (searchModel.data as SearchData).articul,
                    productId = (searchModel.data as SearchData).productId
                )

                is WebViewData -> SearchProductsModel.WebViewData(
                    (searchModel.data as WebViewData).webviewUrl
                )

                else -> null
            }
        )
    }
}
