/*
 * Shows a recommended CTM block as one row of an outer list: a horizontal RecyclerView whose first
 * entry is an info card, followed by product cards. The delegate's init step wires the nested
 * RecyclerView and gives it a fresh adapter. Its bind step paints the block background and
 * resubmits the nested list. The companion-level scroll state is shared by every block: it is
 * saved whenever any block's list stops scrolling and is restored during a later setup. The click
 * and favorite callbacks passed to delegate reach the nested delegates, with the info card's link
 * click tagged with fixed source strings.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.reco_blocks_ctm

import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockRecommendedCtmBinding
import ru.telbevia.app.presentation.ui.home.main.blocks.product_card.ProductCardItem
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RecommendedCTM
import ru.telbevia.domain.models.domain.RecommendedCTMInfo

/**
 * Identity comes from id; recommendedCTM is the content compared for change payloads.
 */
data class RecommendedCTMBlockItem(
    override val id: Long,
    var recommendedCTM: RecommendedCTM
) : Diffable<Long> {

    /**
     * When another item of this type carries different data, the new RecommendedCTM is returned as
     * the payload; any other case falls back to the default payload from Diffable.
     */
    override fun getChangePayload(other: Diffable<*>): Any? {
        if (other is RecommendedCTMBlockItem && recommendedCTM != other.recommendedCTM) {
            return recommendedCTM
        }
        return super.getChangePayload(other)
    }

    companion object {
        // Scroll position of the horizontal list, restored on the next setup
        var savedLayoutState: Parcelable? = null

        fun delegate(
            scrollEvent: () -> Unit,
            openLink: (String, String, String) -> Unit,
            onRemoveFavorite: (product: ProductSmall, navigatedFrom: String, childCategoryName: String) -> Unit,
            onAddFavorite: (product: ProductSmall, navigatedFrom: String, childCategoryName: String) -> Unit,
            onRemoveFromBasket: (product: ProductSmall) -> Unit,
            onAddToBasket: (product: ProductSmall, navigatedFrom: String, childCategoryName: String) -> Unit,
            onClickCard: (productId: ProductSmall, navigatedFrom: String, childCategoryName: String) -> Unit,
        ): AdapterDelegate<Diffable<*>> {
            // The matcher accepts an item only by its type; the two other lambda arguments are
            // ignored.
            val builder = DelegateBuilder<RecommendedCTMBlockItem, BlockRecommendedCtmBinding>(
                BlockRecommendedCtmBinding::inflate
            ) { item, _, _ ->
                item is RecommendedCTMBlockItem
            }

            // The outer adapter's stable ids come from the item's id, so the same block keeps its
            // identity across list updates.
            builder.stableId { item ->
                item.id
            }

            // Creates a new adapter; each view holder this delegate makes gets its own, so every
            // block submits into its own list.
            val recommendedCTMAdapter = {
                asyncListDifferDelegationAdapter(
                    RecommendedCTMInfoItem.createDelegate(openLink = { link ->
                        openLink(link, "блок СТМ", "СТМ")
                    }),
                    ProductCardItem.delegate(
                        onRemoveFavorite = onRemoveFavorite,
                        onAddFavorite = onAddFavorite,
                        onRemoveFromBasket = { product, _ -> onRemoveFromBasket(product) },
                        onAddToBasket = onAddToBasket,
                        onClickCard = onClickCard,
                        seenEvent = { _, _, _ -> }
                    )
                )
            }
            // setRV also submits the nested list, so the first bind submits the same content a
            // second time for the differ to compare.
            builder.init {
                binding.setRV(item.recommendedCTM, scrollEvent, recommendedCTMAdapter())
            }
            builder.bind {
                // The nested list is rebuilt on every bind. Example: a product with amount 2 and
                // inStock 0 is dropped. A product id such as "x1" does not parse as a Long and
                // becomes -1, so several such cards share that id.
                binding.setBackground(item.recommendedCTM)
                (binding.recyclerView.adapter as AsyncListDifferDelegationAdapter<Diffable<*>>).submitList(
                    listOf(
                        RecommendedCTMInfoItem(RecommendedCTMInfo(item.recommendedCTM))
                    ) + item.recommendedCTM.products.map { product ->
                        ProductCardItem(
                            id = product.id.toLongOrNull() ?: -1,
                            product = product
                        )
                    }.filter { it.product.amount > 0 && it.product.inStock > 0 })
            }
            return builder.build()
        }

        private fun BlockRecommendedCtmBinding.setRV(
            recommendedCTM: RecommendedCTM,
            scrollEvent: () -> Unit,
            itemsAdapter: AsyncListDifferDelegationAdapter<Diffable<*>>
        ) {
            // A zero change duration makes rebinding a visible card apply at once, with no
            // cross-fade.
            recyclerView.itemAnimator?.changeDuration = 0
            with(recyclerView) {
                // The guard stops a repeated setup on the same view from stacking spacing
                // decorations.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        SpaceItemDecoration(
                            space = context.getDimenPixelSize(
                                R.dimen.dimen_4
                            ),
                            orientation = SpaceItemDecoration.Orientation.HORIZONTAL,
                        )
                    )
                }
                // Listeners are cleared before adding one, so only the listener holding this
                // call's scrollEvent fires.
                clearOnScrollListeners()
                addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)

                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                // The position goes into the companion field shared by every
                                // block, so the last block that stops scrolling overwrites any
                                // earlier value.
                                savedLayoutState = recyclerView.layoutManager?.onSaveInstanceState()
                                scrollEvent()
                            }
                        }
                    }
                )
                adapter = itemsAdapter
                itemsAdapter.submitList(listOf(RecommendedCTMInfoItem(RecommendedCTMInfo(recommendedCTM))) + recommendedCTM.products.map { product ->
                    ProductCardItem(
                        id = product.id.toLongOrNull() ?: -1,
                        product = product
                    )
                }.filter { it.product.amount > 0 && it.product.inStock > 0 })
                // On the first setup a fresh horizontal manager starts at the beginning. The saved
                // position is restored only when the view already has a manager.
                if (layoutManager == null) {
                    layoutManager = LinearLayoutManager(
                        context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                } else {
                    layoutManager?.onRestoreInstanceState(savedLayoutState)
                }
            }

        }

        /**
         * With an image, the background comes from Glide; a cleared or failed load falls back to
         * white. Without an image, the block is painted white directly.
         */
        private fun BlockRecommendedCtmBinding.setBackground(recommendedCTM: RecommendedCTM) {
            recommendedCTM.bgImage?.let {
                Glide.with(root).load(it).into(object : CustomViewTarget<View, Drawable>(root) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        root.background = resource
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        root.setBackgroundColor(root.context.getColorFromRes(R.color.color_white))
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        root.setBackgroundColor(root.context.getColorFromRes(R.color.color_white))
                    }

                })
            } ?: run {
                // Clearing any request tied to root stops a load started for an earlier item on
                // this recycled view from replacing the white background later.
                Glide.with(root).clear(root)
                root.setBackgroundColor(root.context.getColorFromRes(R.color.color_white))
            }
        }
    }

}
