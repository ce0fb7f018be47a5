/*
 * Describes a recommendation block row for a products list and builds the adapter delegate that
 * draws it. The companion's factory inflates ProductsListItemBinding for each row. It sets up the
 * nested product list through RecoBlocksItemInit and binds rows through RecoBlocksItemBinder. All
 * rows created by one delegate share a single map of saved layout states. The caller's
 * product-only callbacks are adapted to the wider lambda shapes RecoBlocksItemInit expects, and
 * the extra arguments are dropped.
 */
package ru.telbevia.app.presentation.ui.catalog.products.delegates

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ProductsListItemBinding
import ru.telbevia.app.presentation.global.enums.LayoutType
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.ProductsRecBlocksModel

/**
 * One reco block row: the block with its title and id, and the product cells of its nested list.
 */
data class RecoBlocksItem(
    override val id: Long,
    val block: ProductsRecBlocksModel,
    val products: List<Any>,
) : Diffable<Long> {

    companion object {
        /**
         * Tablets get the block as a two-column grid, phones as a horizontal row.
         */
        fun adapterDelegate(
            onProductClick: (ProductSmall) -> Unit,
            onFavoriteClick: (ProductSmall) -> Unit,
            onProductAction: (ProductSmall) -> Unit,
            onReviewClick: (ProductSmall) -> Unit,
            onCounterChange: (ProductSmall) -> Unit,
            onAddToCart: () -> Unit,
            onBuyClick: () -> Unit,
            onNotifyClick: () -> Unit,
            onCardClick: (ProductSmall) -> Unit,
            isTablet: Boolean,
        ): AdapterDelegate<Diffable<*>> {
            // One map per delegate instance, keyed by item id. It lives as long as the delegate,
            // not as long as any single view holder, and every row bound through this delegate
            // sees it.
            val savedLayoutStates = mutableMapOf<Long, Parcelable?>()
            return stableIdDelegate<RecoBlocksItem, ProductsListItemBinding>(ProductsListItemBinding::inflate) {
                // Note the crossed pairing: onProductSelected feeds onFavoriteClick and
                // onProductSelectedWithExtras feeds onReviewClick. Keep that pairing if either
                // parameter changes. isTablet picks GRID (two spans) or a horizontal LINEAR list.
                init(
                    RecoBlocksItemInit(
                        layoutType = if (isTablet) LayoutType.GRID else LayoutType.LINEAR,
                        spacingDimenRes = R.dimen.dimen_8,
                        spanCount = 2,
                        linearOrientation = RecyclerView.HORIZONTAL,
                        onProductClick = { product, _, _ -> onProductClick(product) },
                        onCardClick = { product, _, _ -> onCardClick(product) },
                        onProductSelectedWithExtras = { product, _, _, _ -> onReviewClick(product) },
                        onAddToCart = onAddToCart,
                        onBuyClick = onBuyClick,
                        onCounterChange = { product, _ -> onCounterChange(product) },
                        onNotifyClick = onNotifyClick,
                        itemLimit = Int.MAX_VALUE,
                        showQuantity = false,
                        showBadges = true,
                        onProductSelected = { product, _, _, _ -> onFavoriteClick(product) },
                        onProductAction = { product, _, _ -> onProductAction(product) },
                    )
                )
                // Each bind gets the same map created above, not a fresh one.
                bind(RecoBlocksItemBinder(savedLayoutStates))
            }
        }
    }
}
