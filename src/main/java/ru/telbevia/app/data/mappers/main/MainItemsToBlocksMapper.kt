/*
 * Turns the main screen state into a paged list of diffable UI block items. mapItems walks each
 * entry of state.blocks, packs the favorite, quantity and loading lists from that state into a
 * LocalChanges wrapped in ChangesPagingData, and hands each entry to toBlock. toBlock picks a
 * block type from the runtime class of the entry's value. For product-bearing models it builds a
 * deep copy with the local changes applied, so the block shows the current favorites, cart
 * quantities and loading marks. The mapper keeps no state between calls, and Context is used only
 * to read the label for the all-categories entry.
 */
package ru.telbevia.app.data.mappers.main

import android.content.Context
import androidx.paging.PagingData
import androidx.paging.map
import com.inappstory.sdk.AppearanceManager
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.diff.DiffableValue
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.models.BannerWithPins
import ru.telbevia.app.domain.global.models.CommodityStocks
import ru.telbevia.app.presentation.ui.home.main.MainState
import ru.telbevia.app.presentation.ui.home.main.blocks.banners.EndlessBannerBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.banners_mini.BannerMiniBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.banners_with_pins.BannerWithPinsBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.bento.BentoBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.header.MainHeaderItem
import ru.telbevia.app.presentation.ui.home.main.blocks.hits.HitsBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.inspiration.MainInspirationBlock
import ru.telbevia.app.presentation.ui.home.main.blocks.new_stocks.NewStocksBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.orders.MainOrdersBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.popular_categories.PopularCategoryBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.product_card.ProductCardItem
import ru.telbevia.app.presentation.ui.home.main.blocks.reco_blocks.RecoBlocksBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.reco_blocks_ctm.RecommendedCTMBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.stock.StockBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.stories.StoriesBlockItem
import ru.telbevia.domain.models.domain.BannerSliderModel
import ru.telbevia.domain.models.domain.BannersMini
import ru.telbevia.domain.models.domain.BentoType
import ru.telbevia.domain.models.domain.Hits
import ru.telbevia.domain.models.domain.MainInspiration
import ru.telbevia.domain.models.domain.MainOrdersModel
import ru.telbevia.domain.models.domain.MainProductSmall
import ru.telbevia.domain.models.domain.MainRecoBlock
import ru.telbevia.domain.models.domain.NewStocksModel
import ru.telbevia.domain.models.domain.PopularCategories
import ru.telbevia.domain.models.domain.PopularCategoriesBento
import ru.telbevia.domain.models.domain.PopularCategory
import ru.telbevia.domain.models.domain.PopularCategoryBento
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RecommendedCTM
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.StoriesEmptyModel
import ru.telbevia.domain.models.domain.TextAttributes
import ru.telbevia.app.domain.global.models.BannerWithPins.Companion.deepCopyWithLocalChanges
import ru.telbevia.app.domain.global.models.CommodityStocks.Companion.deepCopy
import ru.telbevia.domain.models.domain.BannerSliderModel.Companion.deepCopy
import ru.telbevia.domain.models.domain.BannersMini.Companion.deepCopy
import ru.telbevia.domain.models.domain.Hits.Companion.deepCopyWithLocalChanges
import ru.telbevia.domain.models.domain.MainRecoBlock.Companion.deepCopyWithLocalChanges
import ru.telbevia.domain.models.domain.NewStocksModel.Companion.deepCopy
import ru.telbevia.domain.models.domain.PopularCategories.Companion.deepCopy
import ru.telbevia.domain.models.domain.PopularCategoriesBento.Companion.deepCopy
import ru.telbevia.domain.models.domain.ProductSmall.Companion.copyWithLocalChanges
import ru.telbevia.domain.models.domain.RecommendedCTM.Companion.deepCopyWithLocalChanges

/**
 * Holds no state; both functions work only from their arguments.
 */
object MainItemsToBlocksMapper {

    /**
     * PagingData.map applies the lambda as pages are loaded, and every block gets its own
     * LocalChanges built from the same state passed here.
     */
    fun mapItems(
        state: MainState,
        context: Context
    ): PagingData<Diffable<Long>> {
        return state.blocks.map {
            // Each entry of state.blocks must be a DiffableValue, or the cast throws
            // ClassCastException. Quantities are rekeyed as strings and converted with toInt, so
            // an entry 101 to 3 becomes "101" to 3, and a value of 2.7 would become 2.
            // filterIsInstance keeps only Triple entries; its type arguments are erased at
            // runtime, so the Number is not checked here.
            return@map toBlock(
                item = it as DiffableValue,
                localChanges = ChangesPagingData<LocalChanges>(LocalChanges().apply {
                    items.clear()
                    items.addAll(state.isFavoriteList.map { it.toString() })
                    itemsById.clear()
                    itemsById.putAll(state.quantityList.entries.associate { it.key.toString() to (it.value as Number).toInt() })
                    pins.clear()
                    pins.addAll(state.isLoadingList.map { it.toString() })
                }),
                orderModel = state.orderModel,
                openedPinProducts = state.openedPinProducts.filterIsInstance<Triple<Number, *, *>>(),
                context = context
            )
        }
    }

    /**
     * Dispatches on the runtime type of item.value, and any type not listed ends in
     * IllegalStateException from error. localChanges is star-typed, but every branch that reads it
     * casts its value to LocalChanges, so callers must wrap a LocalChanges instance. Block ids
     * come from item.id, not from the model.
     */
    fun toBlock(
        item: DiffableValue,
        localChanges: ChangesPagingData<*>,
        orderModel: MainOrdersModel,
        openedPinProducts: List<Triple<Number, *, *>>,
        context: Context
    ): Diffable<Long> {
        when (val value = item.value) {
            is BannerWithPins -> {
                // Only triples whose first element, as Long, equals this block's id are passed, so
                // a pin opened in one banner does not show in another. With id 5, (5, "a", p) is
                // kept and (7, "b", q) is dropped. The second and third elements are cast to
                // String and PinProduct and throw if they are other types. A null items result
                // from the copy yields an empty list.
                return BannerWithPinsBlockItem(
                    id = item.id,
                    items = value.deepCopyWithLocalChanges(
                        isFavoriteList = (localChanges.value as LocalChanges).items,
                        isLoadingList = (localChanges.value as LocalChanges).pins,
                        quantityMap = (localChanges.value as LocalChanges).itemsById,
                        openedPinProducts = openedPinProducts.filter { item.id == it.first.toLong() }
                            .map { Triple(it.first.toLong(), it.second as String, it.third as BannerWithPins.Item.PinProduct) }

                    ).items ?: emptyList(),
                    title = value.title
                )
            }

            is BannerSliderModel -> {
                // Slider, mini banners, new stocks and commodity stocks are deep-copied with no
                // local changes applied.
                return EndlessBannerBlockItem(
                    id = item.id,
                    banners = value.deepCopy()
                )
            }

            is BannersMini -> {
                return BannerMiniBlockItem(
                    id = item.id,
                    banners = value.deepCopy().items,
                    title = value.title
                )
            }

            is MainInspiration -> {
                // The inspiration block is given its fields as they are, with no copy.
                return MainInspirationBlock(
                    id = item.id,
                    title = value.title,
                    bannerAnimated = value.bannerAnimated,
                    banner = value.banner
                )
            }

            is Hits -> {
                // Hits get only the favorite list; quantities and loading marks are not applied to
                // them.
                return HitsBlockItem(
                    id = item.id,
                    hits = value.deepCopyWithLocalChanges(
                        isFavoriteList = (localChanges.value as LocalChanges).items
                    )
                )
            }

            is NewStocksModel -> {
                return NewStocksBlockItem(
                    id = item.id,
                    newStocks = value.deepCopy()
                )
            }

            is PopularCategories -> {
                return PopularCategoryBlockItem(
                    id = item.id,
                    categories = value.deepCopy().items
                        .toMutableList()
                        .apply {
                            // The last category from the response is replaced by a local
                            // all-categories entry, so the count stays the same: five items become
                            // four plus the link. removeLast throws NoSuchElementException on an
                            // empty list.
                            removeLast()
                            add(
                                PopularCategory(
                                    null,
                                    null,
                                    context.getString(R.string.all_categories_item_name),
                                    null,
                                    true
                                )
                            )
                        },
                    title = value.title,
                    source = value.source,
                    recomBlockId = value.recomBlockId
                )
            }

            is PopularCategoriesBento -> {
                return BentoBlockItem(
                    id = item.id,
                    categories = value.deepCopy().items
                        .toMutableList()
                        .apply {
                            // Unlike the plain category block, the bento list keeps every item and
                            // gains the all-categories entry at its end as a LONG tile, so five
                            // items become six. Items and promo each come from a separate deepCopy
                            // call.
                            add(
                                PopularCategoryBento(
                                    null,
                                    null,
                                    context.getString(R.string.all_categories_item_name),
                                    BentoType.LONG
                                )
                            )
                        },
                    promo = value.deepCopy().promo
                        .toMutableList(),
                    title = value.title,
                    source = value.source,
                    recomBlockId = value.recomBlockId
                )
            }

            is MainProductSmall -> {
                // A single product card gets favorites, quantity and loading marks applied to its
                // product through copyWithLocalChanges, while the listing fields are passed
                // unchanged.
                return ProductCardItem(
                    id = item.id,
                    firstInListingBlock = value.firstInListingBlock,
                    source = value.source,
                    recomBlockId = value.recomBlockId,
                    blockTitle = value.blockTitle,
                    product = value.product.copyWithLocalChanges(
                        isFavoriteList = (localChanges.value as LocalChanges).items,
                        isLoadingList = (localChanges.value as LocalChanges).pins,
                        quantityMap = (localChanges.value as LocalChanges).itemsById
                    )
                )
            }

            is RecommendedCTM -> {
                return RecommendedCTMBlockItem(
                    id = item.id,
                    recommendedCTM = value.deepCopyWithLocalChanges(
                        isFavoriteList = (localChanges.value as LocalChanges).items,
                        isLoadingList = (localChanges.value as LocalChanges).pins,
                        quantityMap = (localChanges.value as LocalChanges).itemsById
                    )
                )
            }

            is MainRecoBlock -> {
                // The RetailRocketType is looked up from the model's own id, while the block id is
                // item.id.
                return RecoBlocksBlockItem(
                    id = item.id,
                    retailRocketType = RetailRocketType.getById(value.id),
                    block = value.deepCopyWithLocalChanges(
                        isFavoriteList = (localChanges.value as LocalChanges).items,
                        isLoadingList = (localChanges.value as LocalChanges).pins,
                        quantityMap = (localChanges.value as LocalChanges).itemsById
                    )
                )
            }

            is CommodityStocks -> {
                // Only this branch builds its block without item.id; the block gets the copied
                // contents alone.
                return StockBlockItem(
                    stocks = value.deepCopy().contents
                )
            }

            is StoriesEmptyModel -> {
                // A new AppearanceManager is created each time the stories entry is mapped.
                return StoriesBlockItem(
                    id = item.id,
                    appearanceManager = AppearanceManager()
                )
            }

            is String -> {
                // A bare String value becomes a header whose text is that string.
                return MainHeaderItem(
                    id = item.id,
                    attrs = TextAttributes(
                        text = value
                    )
                )
            }

            is MainOrdersModel -> {
                // The matched value is not used; the orders block shows the orderModel argument,
                // which mapItems takes from state.orderModel.
                return MainOrdersBlockItem(
                    id = item.id,
                    ordersModel = orderModel
                )
            }

            else -> error("Can not parse to block Item $item")
        }
    }

    /**
     * Holds its payload as Any?, so T is not checked at runtime; toBlock reads value back by
     * casting it to LocalChanges.
     */
    class ChangesPagingData<T>(val value: Any?)

    /**
     * Local overlay built by mapItems, with every id stored as a string: items holds favorite ids,
     * itemsById holds the cart quantity per id, and pins holds ids marked as loading.
     */
    class LocalChanges {
        val items = ArrayList<String>()
        /**
         * LinkedHashMap keeps the order in which quantities were put in.
         */
        val itemsById = LinkedHashMap<String, Int>()
        val pins = ArrayList<String>()
    }
}
