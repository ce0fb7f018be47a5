/*
 * Binds one inspiration collection card: an image area plus a horizontal strip of its products,
 * built through a stable-id adapter delegate. Each bind picks a single image or a paged slider
 * from the ideas list, then rebuilds the product list. Listeners, pager callbacks and the tab
 * mediator are removed before new ones are added, so a recycled view never keeps those from an
 * earlier item. The product strip's scroll position is stored in and restored from
 * RecommendedCTMBlockItem.savedLayoutState, which all cards share.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.BlockInspirationCollectionDetailBinding
import ru.telbevia.app.presentation.global.adapters.ImagesInspirationsAdapter
import ru.telbevia.app.presentation.ui.home.main.blocks.reco_blocks_ctm.RecommendedCTMBlockItem
import ru.telbevia.app.presentation.utills.extension.createShimmerDrawable
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.getDimenPixelSize
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.drawover.utils.loadForDraw
import ru.telbevia.domain.models.domain.InspirationProduct

/**
 * Compared by value over all seven properties, so the list differ treats a card as changed when
 * any one of them differs.
 */
class InspirationDetailCollectionBlock(
    override val id: Long,
    val inspirationId: String,
    val name: String?,
    private val imagePreview: String?,
    private val tags: List<String>,
    val products: List<InspirationProduct>,
    val ideas: List<String>,
) : Diffable<Long> {

    /**
     * Helpers are private; only delegate is called from outside, and its bind step runs
     * setupImages and then setRV.
     */
    companion object {

        private fun setRV(
            binding: BlockInspirationCollectionDetailBinding,
            item: InspirationDetailCollectionBlock,
            onClickProduct: (String, String, Int?, List<InspirationProduct>) -> Unit,
            onScrollProduct: (String, String, Int, Double, String) -> Unit,
        ) {
            // A new adapter is made on every bind; lazy defers creating it until it is assigned to
            // the RecyclerView.
            val productsAdapter by lazy {
                asyncListDifferDelegationAdapter(
                    InspirationDetailProductItem.createDelegate(
                        { articul, position ->
                            onClickProduct(item.inspirationId, articul, position?.toIntOrNull(), item.products)
                        },
                    )
                )
            }
            with(binding.recyclerView) {
                itemAnimator?.changeDuration = 0
                // Recycled views keep their decorations, so adding one on every bind would stack
                // spacing between items.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        SpaceItemDecoration(
                            context.getDimenPixelSize(R.dimen.dimen_5),
                            SpaceItemDecoration.Orientation.HORIZONTAL,
                        )
                    )
                }

                // Without this, each rebind would add another listener that still reports scrolls
                // for the previous item.
                clearOnScrollListeners()
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Saved only once scrolling stops, so the shared state holds the last
                            // settled position.
                            RecommendedCTMBlockItem.savedLayoutState =
                                recyclerView.layoutManager?.onSaveInstanceState()
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (dx != 0) {
                            val itemCount = recyclerView.adapter?.itemCount ?: 0
                            // Example: 5 items with position 4 fully visible gives 4 / 4.0 = 1.0;
                            // position 2 gives 2.0; position 1 gives 4.0. When no item is fully
                            // visible the divisor is -1, giving a negative result; position 0 with
                            // more than one item gives infinity.
                            val lastVisibleItem = ((itemCount - 1) / ((this@with.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()
                                ?: -1).toDouble()).toDouble()

                            when {
                                // Reaching the end reports both 0.5 and 1.0, so the 0.5 report is
                                // also sent if the middle was skipped by a fast scroll.
                                lastVisibleItem == 1.0 -> {
                                    onScrollProduct(
                                        item.inspirationId,
                                        item.name.orEmpty(),
                                        itemCount,
                                        0.5,
                                        item.products.map { it.categoryId }.joinToString()
                                    )

                                    onScrollProduct(
                                        item.inspirationId,
                                        item.name.orEmpty(),
                                        itemCount,
                                        1.0,
                                        item.products.map { it.categoryId }.joinToString()
                                    )
                                }
                                // Covers results above 1.0 up to 2.0, such as 2.0 when position 2
                                // of 5 items is fully visible; negative, infinite and NaN results
                                // send nothing.
                                lastVisibleItem in 0.0..2.0 -> {
                                    onScrollProduct(
                                        item.inspirationId,
                                        item.name.orEmpty(),
                                        itemCount,
                                        0.5,
                                        item.products.map { it.categoryId }.joinToString()
                                    )
                                }
                            }
                        }
                    }
                })

                // The adapter is attached before submitList so the differ can post its update to
                // this RecyclerView.
                adapter = productsAdapter
                productsAdapter.submitList(
                    item.products.map {
                        // A non-numeric articul turns into id -1, so several such products share
                        // that id.
                        InspirationDetailProductItem(
                            it.articul.toLongOrNull() ?: -1L,
                            it
                        )
                    }
                )
                // onRestoreInstanceState returns Unit, so run only executes when there is no
                // layout manager yet; in that case a new horizontal manager is created and the
                // saved state is not applied to it.
                layoutManager?.onRestoreInstanceState(RecommendedCTMBlockItem.savedLayoutState)
                    ?: run { layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) }
            }
        }

        private fun setupImages(
            binding: BlockInspirationCollectionDetailBinding,
            item: InspirationDetailCollectionBlock,
            onClickCard: (String) -> Unit,
            onScrollOptions: (Int) -> Unit,
        ) {
            // With zero or one idea a static image is shown: the first idea, or imagePreview when
            // ideas is empty.
            if (item.ideas.size < 2) {
                val image = if (item.ideas.isNotEmpty()) item.ideas.first() else item.imagePreview
                setupSingleImage(binding, image)
            } else {
                setupImageSlider(binding, item, onClickCard, onScrollOptions)
            }
        }

        private fun setupImageSlider(
            binding: BlockInspirationCollectionDetailBinding,
            item: InspirationDetailCollectionBlock,
            onClickCard: (String) -> Unit,
            onScrollOptions: (Int) -> Unit
        ) {
            // ViewPager2 pages through an inner RecyclerView; nested scrolling is turned off on it
            // so the pager does not pass its scrolling on to parent layouts.
            binding.imagesViewPager.children.find { it is RecyclerView }?.let {
                (it as RecyclerView).isNestedScrollingEnabled = false
            }
            binding.imagesViewPager.adapter = ImagesInspirationsAdapter(
                item.ideas,
                false,
                { onClickCard(item.inspirationId) }
            )
            (binding.imagesViewPager.tag as? ViewPager2.OnPageChangeCallback)?.let {
                binding.imagesViewPager.unregisterOnPageChangeCallback(it)
            }
            binding.imagesViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        // Reports a 1-based page number, e.g. page index 2 is sent as 3.
                        onScrollOptions(binding.imagesViewPager.currentItem + 1)
                    }
                }
            }.also { binding.imagesViewPager.tag = it })

            binding.imagesRecyclerIndicator.show()
            binding.indicatorBackground.show()

            (binding.imagesRecyclerIndicator.tag as? TabLayoutMediator)?.detach()
            // The old mediator is detached above before this one attaches; the empty configuration
            // leaves the tabs with no text or icon.
            binding.imagesRecyclerIndicator.tag = TabLayoutMediator(
                binding.imagesRecyclerIndicator,
                binding.imagesViewPager
            ) { _, _ -> }.apply { attach() }

            binding.imagesViewPager.show()
            binding.collectionImage.hideGone()
            // A recycled pager may still be on a later page, so it is reset to the first page with
            // no animation.
            binding.imagesViewPager.setCurrentItem(0, false)
        }

        private fun setupSingleImage(binding: BlockInspirationCollectionDetailBinding, imageUrl: String?) {
            // A shimmer shows while loading, the stub drawable replaces an image that fails, and
            // crossfade fades the result in.
            binding.collectionImage.loadForDraw(imageUrl) {
                crossfade(true)
                allowHardware(false)
                error(R.drawable.stub_image)
                placeholder(createShimmerDrawable())
            }
            // The slider views are hidden so a recycled view that showed a slider keeps only the
            // single image.
            binding.imagesViewPager.hideGone()
            binding.imagesRecyclerIndicator.hideGone()
            binding.indicatorBackground.hideGone()
            binding.collectionImage.show()
        }

        /**
         * The callbacks are shared by every card the delegate binds; isItemsSmallSize picks the
         * image aspect ratio for all of them.
         */
        fun delegate(
            onClickCard: (String) -> Unit,
            onClickProduct: (String, String, Int?, List<InspirationProduct>) -> Unit,
            onScrollProduct: (String, String, Int, Double, String) -> Unit,
            onScrollOptions: (Int) -> Unit,
            isItemsSmallSize: Boolean,
        ) = stableIdDelegate<InspirationDetailCollectionBlock, BlockInspirationCollectionDetailBinding>(
            BlockInspirationCollectionDetailBinding::inflate
        ) {
            // Runs once per view holder, so the click reads the item bound at the time of the
            // click.
            init {
                binding.root.setOnClickListener { onClickCard(item.inspirationId) }
            }

            // The "H," prefix makes height follow width: at 300 px wide the image area is 300 px
            // tall when small, else 390 px (1:1.3).
            bind {
                (binding.imageContainer.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                    if (isItemsSmallSize) "H,1:1" else "H,1:1.3"

                setupImages(
                    binding = binding,
                    item = item,
                    onClickCard = onClickCard,
                    onScrollOptions = onScrollOptions,
                )

                setRV(
                    binding = binding,
                    item = item,
                    onClickProduct = onClickProduct,
                    onScrollProduct = onScrollProduct,
                )
            }
        }
    }

    /**
     * Compares every property, including tags, which none of the bind steps shown read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InspirationDetailCollectionBlock) return false

        if (id != other.id) return false
        if (inspirationId != other.inspirationId) return false
        if (name != other.name) return false
        if (imagePreview != other.imagePreview) return false
        if (tags != other.tags) return false
        if (products != other.products) return false
        if (ideas != other.ideas) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31 multiplier, with 0 for a null name or imagePreview, so equal objects
        // get equal hashes.
        var result = id.hashCode()
        result = 31 * result + inspirationId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (imagePreview?.hashCode() ?: 0)
        result = 31 * result + tags.hashCode()
        result = 31 * result + products.hashCode()
        result = 31 * result + ideas.hashCode()
        return result
    }

    override fun toString(): String =
        "InspirationDetailCollectionBlock(id=$id, inspirationId=$inspirationId, name=$name, imagePreview=$imagePreview, tags=$tags, products=$products, ideas=$ideas)"
}
