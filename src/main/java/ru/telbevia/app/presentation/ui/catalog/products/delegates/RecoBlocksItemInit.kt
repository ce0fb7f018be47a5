/*
 * Sets up the nested product list of a recommendation block row, including its background,
 * spacing, layout manager and a delegation adapter with four item types. LayoutType picks between
 * a grid with spanCount columns and a linear list in linearOrientation. Every delegate callback is
 * forwarded to one of the constructor lambdas, and most of them add the block's name and id from
 * the bound item, so callers learn which block an event came from.
 */
package ru.telbevia.app.presentation.ui.catalog.products.delegates

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.viewbinding.ViewBindingScope
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ProductsListItemBinding
import ru.telbevia.app.presentation.global.enums.LayoutType
import ru.telbevia.app.presentation.ui.home.main.blocks.product_card.ProductCardItem
import ru.telbevia.app.presentation.ui.home.searchproducts.delegates.SearchHorizontalProductItem
import ru.telbevia.app.presentation.utills.GridSpacingItemDecoration
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.disableItemAnimations
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * ProductSmallBlockItem reports favorite toggles with counterClicked false, while ProductCardItem
 * and SimpleRecoBlockCardItem pass true. SearchHorizontalProductItem sends card clicks to
 * onProductSelectedWithExtras instead of onProductClick.
 */
internal class RecoBlocksItemInit(
    private val layoutType: LayoutType,
    private val spacingDimenRes: Int,
    private val spanCount: Int,
    private val linearOrientation: Int,
    private val onProductClick: (product: ProductSmall, blockName: String?, blockId: String) -> Unit,
    private val onCardClick: (productId: ProductSmall, blockName: String?, blockId: String) -> Unit,
    private val onProductSelectedWithExtras: (product: ProductSmall, counterClicked: Boolean, blockName: String?, blockId: String) -> Unit,
    private val onAddToCart: () -> Unit,
    private val onBuyClick: () -> Unit,
    private val onCounterChange: (product: ProductSmall, count: Int) -> Unit,
    private val onNotifyClick: () -> Unit,
    private val itemLimit: Int,
    private val showQuantity: Boolean,
    private val showBadges: Boolean,
    private val onProductSelected: (productId: ProductSmall, counterClicked: Boolean, blockName: String?, blockId: String) -> Unit,
    private val onProductAction: (product: ProductSmall, blockName: String?, blockId: String) -> Unit,
) : (ViewBindingScope<ProductsListItemBinding, RecoBlocksItem>) -> Unit {

    override fun invoke(scope: ViewBindingScope<ProductsListItemBinding, RecoBlocksItem>) {
        // Both sizes are read in pixels once per call; padding8 serves as both the grid bottom
        // padding and the grid item spacing.
        val padding16 = scope.context.getDimenPixelSize(R.dimen.dimen_16)
        val padding8 = scope.context.getDimenPixelSize(R.dimen.dimen_8)

        // Only grid mode replaces the root's background with the gray rounded shape and pads it 16
        // on start, top and end and 8 on the bottom. Linear mode leaves the root's background and
        // padding as they are.
        if (layoutType == LayoutType.GRID) {
            scope.binding.root.background = scope.context.getDrawableCompat(R.drawable.bg_base_kt_rectangle_round_gray)
            scope.binding.root.setPadding(padding16, padding16, padding16, padding8)
        }
        scope.binding.recyclerProducts.apply {
            disableItemAnimations()

            val itemDecorator: RecyclerView.ItemDecoration = if (layoutType == LayoutType.GRID) {
                // The decoration uses the same spanCount as the GridLayoutManager below, so the
                // gaps follow the columns.
                GridSpacingItemDecoration(spanCount, padding8, false)
            } else {
                // getDimension returns a float in pixels and toInt truncates it, e.g. 12.75
                // becomes 12.
                SpaceItemDecoration(
                    context.resources.getDimension(spacingDimenRes).toInt(),
                    SpaceItemDecoration.Orientation.HORIZONTAL
                )
            }
            addItemDecoration(itemDecorator)
            // spanCount shapes the layout manager only in grid mode, and linearOrientation only in
            // linear mode.
            layoutManager = if (layoutType == LayoutType.GRID) {
                GridLayoutManager(context, spanCount)
            } else {
                LinearLayoutManager(context, linearOrientation, false)
            }
            // The lambdas read scope.item when an event fires, not when the adapter is built.
            // ProductSmallBlockItem keeps the block name and id it reports and falls back to the
            // row's blockId only when its id is null. Its basket buttons become onCounterChange
            // with the quantity changed by one, so 3 becomes 4 or 2. The other delegates always
            // report the row's block name and id. Item width is the screen width divided by
            // spanCount, e.g. 1080 / 2 = 540 px.
            adapter = asyncListDifferDelegationAdapter(
                ProductSmallBlockItem.createDelegate(
                    onRemoveFavorite = { product, blockName, blockId ->
                        onProductSelected(product, false, blockName, blockId ?: scope.item.block.blockId)
                    },
                    onAddFavorite = { product, blockName, blockId ->
                        onProductSelected(product, false, blockName, blockId ?: scope.item.block.blockId)
                    },
                    onRemoveFromBasket = { product, _, _, _ -> onCounterChange(product, product.quantity - 1) },
                    onAddToBasket = { product, _, _, _ -> onCounterChange(product, product.quantity + 1) },
                    onClickCard = { product, blockName, blockId ->
                        onProductClick(product, blockName, blockId ?: scope.item.block.blockId)
                    },
                    onImageScaled = {},
                    onImageSwiped = {},
                    trackOnImageScaledEvent = { _, _ -> },
                    onPlanningOnline = {},
                    itemWidth = context.resources.displayMetrics.widthPixels / spanCount,
                    arePreviewDetailsNewShown = false,
                    isOptionTextShown = showQuantity,
                ),
                ProductCardItem.delegate(
                    onRemoveFavorite = { product, _, _ ->
                        onProductSelected(
                            product,
                            true,
                            scope.item.block.blockName,
                            scope.item.block.blockId
                        )
                    },
                    onAddFavorite = { product, _, _ ->
                        onProductSelected(
                            product,
                            true,
                            scope.item.block.blockName,
                            scope.item.block.blockId
                        )
                    },
                    onRemoveFromBasket = { _, _ -> },
                    onAddToBasket = { product, _, _ ->
                        onProductAction(
                            product,
                            scope.item.block.blockName,
                            scope.item.block.blockId
                        )
                    },
                    onClickCard = { product, _, _ ->
                        onProductClick(product, scope.item.block.blockName, scope.item.block.blockId)
                    },
                    seenEvent = { _, _, _ -> },
                ),
                SimpleRecoBlockCardItem.delegate(
                    onRemoveFavorite = { product ->
                        onProductSelected(product, true, scope.item.block.blockName, scope.item.block.blockId)
                    },
                    onAddFavorite = { product ->
                        onProductSelected(product, true, scope.item.block.blockName, scope.item.block.blockId)
                    },
                    onClickCard = { product ->
                        onProductClick(product, scope.item.block.blockName, scope.item.block.blockId)
                    },
                    itemWidth = context.resources.displayMetrics.widthPixels / spanCount,
                ),
                SearchHorizontalProductItem.delegate(
                    onAddToBasket = { product, _, _ ->
                        onProductAction(product, scope.item.block.blockName, scope.item.block.blockId)
                    },
                    onClickCard = { product, _ ->
                        onProductSelectedWithExtras(product, false, scope.item.block.blockName, scope.item.block.blockId)
                    },
                ),
            )
        }
    }
}
