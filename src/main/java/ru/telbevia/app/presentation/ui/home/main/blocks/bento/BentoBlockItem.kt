/*
 * Describes one home-screen block that holds category tiles and promo entries, and builds the
 * adapter delegate that shows them in a nested horizontal list. The delegate keeps scroll
 * position, source and a seen flag for each view holder, and resets them when the holder is bound
 * to a block with another id. Bind turns the categories into long or small tiles, puts the first
 * promo in front and sends the list to an inner async-diff adapter. The seen callback fires when
 * the holder's view is attached to the window.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.bento

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.BlockPopularBentoBinding
import ru.telbevia.core_ui.applyDefaults
import ru.telbevia.domain.models.domain.BentoType
import ru.telbevia.domain.models.domain.PopularCategoryBento
import ru.telbevia.domain.models.domain.PopularCategoryPromoBento

/**
 * Diffable keyed by id; the equality defined below is what decides whether two versions of a block
 * count as the same content.
 */
class BentoBlockItem(
    override val id: Long,
    var categories: List<PopularCategoryBento>,
    var promo: List<PopularCategoryPromoBento>,
    val title: String?,
    val source: String?,
    val recomBlockId: String?,
) : Diffable<Long> {
    /**
     * Two blocks are equal only when id, both lists (compared element by element) and all three
     * nullable strings match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BentoBlockItem) return false

        if (id != other.id) return false
        if (categories != other.categories) return false
        if (promo != other.promo) return false
        if (title != other.title) return false
        if (source != other.source) return false
        if (recomBlockId != other.recomBlockId) return false

        return true
    }

    /**
     * Uses the same six fields as equals, with null strings counted as 0, so equal blocks always
     * get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + promo.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (recomBlockId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BentoBlockItem(id=$id, categories=$categories, promo=$promo, title=$title, source=$source, recomBlockId=$recomBlockId)"
    }

    companion object {

        /**
         * The first two callbacks get the tapped entry and the block's source, or an empty string
         * when source is null; seenEvent gets merged ids, merged names and source.
         */
        fun  createDelegate(
            onClickCategory: (PopularCategoryBento, String) -> Unit,
            onClickPromo: (PopularCategoryPromoBento, String) -> Unit,
            seenEvent: (String, String, String) -> Unit,

        ): AdapterDelegate<Diffable<*>> {
            // The predicate passes only for BentoBlockItem, so the item casts further down hold.
            return stableIdDelegate<BentoBlockItem, BlockPopularBentoBinding>(BlockPopularBentoBinding::inflate, { i, _, _ -> i is BentoBlockItem }) {

                // Holder-local state that is read and written by init, bind, the scroll listener
                // and the attach callback.
                var seen = false
                var source: String? = null
                var foldersRVState: Parcelable? = null
                var boundId: Long? = null

                /**
                 * Сохранение состояния позиции прокрутки
                 */
                val scrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Saved only when scrolling has stopped, so a fling still in progress
                            // leaves the last idle position in place.
                            foldersRVState = recyclerView.layoutManager?.onSaveInstanceState()
                        }
                    }
                }

                val adapter = asyncListDifferDelegationAdapter<Diffable<*>>(
                    BentoItem.createDelegate {
                        onClickCategory(it, source ?: "")
                    },
                    BentoSmallItem.createDelegate {
                        onClickCategory(it, source ?: "")
                    },
                    BentoPromoItem.delegate {
                        onClickPromo(it, source ?: "")
                    }
                )

                init {
                    // Source is read when the holder is created and refreshed in bind, so click
                    // callbacks use the bound item's value.
                    source = (item as BentoBlockItem).source

                    val itemDecorator = PopularBentoAdapterItemDecoration(context)
                    // Two spans with horizontal orientation lay the tiles out in two rows that
                    // scroll sideways.
                    val lm = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
                    with(binding.categoriesList) {
                        addOnScrollListener(scrollListener)
                        // Turning off nested scrolling keeps the inner list from passing its
                        // scroll on to the outer list.
                        isNestedScrollingEnabled = false
                        layoutManager = lm
                        this.adapter = adapter
                        addItemDecoration(itemDecorator)
                        invalidateItemDecorations()
                        itemAnimator = null
                        applyDefaults()
                    }
                }

                bind {
                    source = (item as BentoBlockItem).source
                    // A new block id clears the saved scroll and the seen flag; binding the same
                    // block again keeps both.
                    if (boundId != (item as BentoBlockItem).id) {
                        boundId = (item as BentoBlockItem).id
                        foldersRVState = null
                        seen = false
                    }
                    // Restore before submitting the list; the state is held for the bound block and
                    // stays null until the first idle scroll.
                    binding.categoriesList.layoutManager?.onRestoreInstanceState(foldersRVState)

                    // LONG categories become wide tiles, and every other type becomes a small
                    // tile.
                    val bento = (item as BentoBlockItem).categories.map {
                        when (it.type) {
                            BentoType.LONG -> BentoItem(it)
                            else -> BentoSmallItem(it)
                        }
                    }

                    // Only the first promo is shown, ahead of all tiles; with no promo the list
                    // holds only tiles.
                    val bentoItems =
                        buildList<Diffable<*>> {
                            (item as BentoBlockItem).promo.firstOrNull()?.let { promo ->
                                add(BentoPromoItem(promo))
                            }
                            addAll(bento)
                        }

                    // The list is submitted only when it differs by equals, so binding the same
                    // content again starts no new diff.
                    if (adapter.currentList != bentoItems)
                        adapter.submitList(bentoItems)

                }

                callback {
                    setOnViewAttachedToWindow { p, vh ->
                        val item =
                            p.get(vh.bindingAdapterPosition) as? BentoBlockItem

                        item?.let {

                            if (!seen) {
                                // Every promo adds the text "null", then the category ids follow,
                                // so two promos and ids 5 and 7 give "null, null,5, 7".
                                val mergedPromoId = item.promo.joinToString(postfix = ",") { "null" } + item.categories.map {it.id}.joinToString()
                                // Promo names end with a comma before the category names, so promo
                                // A and categories X and Y give "A,X, Y"; with no promos the
                                // string starts with ",".
                                val mergedPromoName = item.promo.map { promo -> promo.name }.joinToString(postfix = ",") + item.categories.map {it.name}.joinToString()
                                seenEvent(
                                    mergedPromoId,
                                    mergedPromoName,
                                    item.source ?: ""
                                )
                                // The flag is reset when the holder is bound to another block,
                                // so the event fires once per bound item.
                                seen = true
                            }
                        }
                    }
                }
            }
        }
    }
}
