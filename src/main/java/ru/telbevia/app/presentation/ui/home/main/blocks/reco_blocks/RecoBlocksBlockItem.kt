/*
 * Builds a home-screen list item and its adapter delegate, which shows a titled, horizontally
 * scrolling row of product cards for one recommendation block. The delegate's init wires an inner
 * list whose card callbacks forward to the outer callbacks, adding block values kept in four
 * variables. bind rewrites those variables from the current item, restores the row's remembered
 * scroll offset, sets visibility and submits the cards. Scroll offsets are kept in a map keyed by
 * item id, and an attach callback reports a seen event.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.reco_blocks

import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.databinding.ProductsListItemRedesignBinding
import ru.telbevia.app.presentation.ui.home.main.blocks.product_card.ProductCardItem
import ru.telbevia.core_ui.disableItemAnimations
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.MainRecoBlock
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

/**
 * The id comes from Diffable and also keys the remembered scroll state, so two items with the same
 * id share one scroll offset.
 */
data class RecoBlocksBlockItem(
    override val id: Long,
    val retailRocketType: RetailRocketType,
    var block: MainRecoBlock
) : Diffable<Long> {

    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode and copy; any
     * copy() starts again with true.
     */
    var isLoading: Boolean = true

    companion object {
        fun createDelegate(
            onRemoveFavorite: (ProductSmall, recomBlockId: String?, gaPageName: String?) -> Unit,
            onAddFavorite: (ProductSmall, recomBlockId: String?, gaPageName: String?) -> Unit,
            onRemoveFromBasket: (ProductSmall) -> Unit,
            onAddToBasket: (ProductSmall, operation: String?, blockName: String?, gaPageName: String?) -> Unit,
            onClickCard: (ProductSmall, type: RetailRocketType, blockName: String, gaPageName: String?) -> Unit,
            seenEvent: (type: String, name: String?, id: String?) -> Unit
        ): AdapterDelegate<Diffable<*>> = stableIdDelegate<RecoBlocksBlockItem, ProductsListItemRedesignBinding>(ProductsListItemRedesignBinding::inflate) {
            // Written in bind and read by the card callbacks, so a click or basket action reports
            // the values of the item most recently bound here.
            var retailRocketType = RetailRocketType.UNKNOWN
            var blockName: String? = null
            var gaPageName: String? = null
            var recomBlockId: String? = null

            // Remembers the horizontal scroll position of each block by its id
            val stateMemory = mutableMapOf<Long, Parcelable?>()
            init {
                binding.rvProducts.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.rvProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Saved under the id of the currently bound item at every scroll state
                        // change, so the stored offset follows the last drag or settle.
                        stateMemory[item.id] = recyclerView.layoutManager?.onSaveInstanceState()
                    }
                })
                // The card callbacks drop the extra arguments they receive and pass the
                // block-level values instead, and seen events from single cards are discarded.
                binding.rvProducts.adapter = asyncListDifferDelegationAdapter(
                    ProductCardItem.delegate(
                        onRemoveFavorite = { product, _, _ ->
                            onRemoveFavorite(product, recomBlockId, gaPageName)
                        },
                        onAddFavorite = { product, _, _ ->
                            onAddFavorite(product, recomBlockId, gaPageName)
                        },
                        onRemoveFromBasket = { product, _ ->
                            onRemoveFromBasket(product)
                        },
                        onAddToBasket = { product, _, _ ->
                            onAddToBasket(
                                product,
                                retailRocketType.operation,
                                blockName,
                                gaPageName
                            )
                        },
                        onClickCard = { product, _, _ ->
                            onClickCard(
                                product,
                                retailRocketType,
                                blockName ?: "unknown",
                                gaPageName
                            )
                        },
                        seenEvent = { _, _, _ -> }
                    )
                )
            }

            bind {
                retailRocketType = item.retailRocketType
                blockName = item.block.title
                gaPageName = item.block.source
                recomBlockId = item.block.recomBlockId

                with(binding) {
                    rvProducts.disableItemAnimations()
                    // Runs before the new list is submitted, so a rebound block can return to its
                    // earlier horizontal offset; an id with no saved entry passes null.
                    rvProducts.layoutManager?.onRestoreInstanceState(stateMemory[item.id])
                }

                with(binding) {
                    tvBlockName.text = blockName.orEmpty()

                    val products = item.block.products
                    // Title and row show only when there are products, and the progress view only
                    // when there are none and isLoading is true; with products null and isLoading
                    // false, all three are gone.
                    tvBlockName.setVisibleOrGone(!products.isNullOrEmpty())
                    rvProducts.setVisibleOrGone(!products.isNullOrEmpty())
                    progressRetailRocket.root.setVisibleOrGone(products.isNullOrEmpty() && item.isLoading)

                    (rvProducts.adapter as? AsyncListDifferDelegationAdapter<Diffable<*>>)?.submitList(
                        products?.map {
                            // A product id that does not parse as a Long becomes -1, so several
                            // such products share the id -1.
                            ProductCardItem(
                                id = it.id.toLongOrNull() ?: -1L,
                                product = it
                            )
                        }.orEmpty()
                    )
                }
            }

            callback {
                // Looks up the attached item by its adapter position; when it is not a
                // RecoBlocksBlockItem, the id falls back to the UNKNOWN operation and the source
                // to null.
                setOnViewAttachedToWindow { items, vh ->
                    val it = items[vh.bindingAdapterPosition] as? RecoBlocksBlockItem
                    // The first argument is the block name from the last bind, not a value read
                    // from the attached item, and it is "unknown" when that name is null.
                    seenEvent(blockName ?: "unknown", it?.block?.recomBlockId ?: RetailRocketType.UNKNOWN.operation, it?.block?.source)
                }
            }
        }
    }
}
