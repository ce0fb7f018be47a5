/*
 * Defines the product-name block of a product screen as a diffable list item and builds the
 * adapter delegate that shows it. createDelegate wires the click callbacks and the nested
 * horizontal tag list once in init. It then fills the text, rating, review-count and status views
 * from the item in bind. The tag list is driven by a single adapter that receives the item's tags
 * on every bind.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductNameBlockBinding
import ru.telbevia.core_ui.addOffsetDecoration
import ru.telbevia.core_ui.getDimenPixelSize

data class ProductNameBlockItem(
    val articul: String,
    val productName: String,
    val rating: Float,
    val ratingText: String,
    val reviewCount: Int,
    val statusText: String,
    val statusTextColor: Int,
    val productTagItems: List<ProductTagItem>,
) : Diffable<Long> {

    /**
     * The id comes from the layout resource, so every instance of this block has the same id.
     */
    override val id: Long = R.layout.item_product_name_block.toLong()

    companion object {

        // Each callback only forwards data. Copying the article code, tag handling and opening
        // reviews are left to the caller.
        fun createDelegate(
            onCopyArticulClick: (articul: String) -> Unit,
            onTagClick: (tag: ProductTagItem) -> Unit,
            onReviewCountClick: () -> Unit,
        ): AdapterDelegate<Diffable<Long>> {
            val builder = DelegateBuilder<ProductNameBlockItem, ItemProductNameBlockBinding>(
                ItemProductNameBlockBinding::inflate,
                { item, _, _ -> item is ProductNameBlockItem },
            )
            builder.stableId { it.id }
            // This adapter is created once per delegate, outside init, so every view holder built
            // by this delegate shares it.
            val productTagDelegationAdapter = asyncListDifferDelegationAdapter(ProductTagItem.createDelegate(onTagClick))
            builder.init {
                binding.rvTags.apply {
                    adapter = productTagDelegationAdapter
                    layoutManager = LinearLayoutManager(binding.root.getViewHolderContext(), LinearLayoutManager.HORIZONTAL, false)
                    val horizontalSpaceSmall = context.getDimenPixelSize(R.dimen.dimen_8)
                    val horizontalSpaceBig = context.getDimenPixelSize(R.dimen.dimen_16)
                    // Outer edges of the tag row get the bigger spacing, gaps between tags the smaller one
                    addOffsetDecoration { outRect, view, parent, _ ->
                        val adapterPosition = parent.getChildAdapterPosition(view)
                        // The offset lambda reads the adapter position and the item's tag count
                        // each time offsets are computed. It does not use values fixed at init
                        // time.
                        if (adapterPosition == 0) {
                            outRect.left = horizontalSpaceBig
                        }
                        // With three tags, position 0 gets the big left gap, positions 0 and 1 get
                        // the small right gap, and position 2 gets the big right gap. A single tag
                        // gets big gaps on both sides.
                        val lastPosition = parent.getChildAdapterPosition(view) == item.productTagItems.size - 1
                        when {
                            lastPosition -> outRect.right = horizontalSpaceBig
                            !lastPosition -> outRect.right = horizontalSpaceSmall
                        }
                    }
                }
                // OR-ing keeps any flags already set on the paint and only adds the underline.
                binding.tvReviewCount.paintFlags =
                    binding.tvReviewCount.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.tvReviewCount.setOnClickListener {
                    onReviewCountClick()
                }

                // The rating text, the star bar and the review count all lead to the same reviews
                // callback.
                binding.tvRating.setOnClickListener {
                    onReviewCountClick()
                }

                binding.srbRating.setOnClickListener {
                    onReviewCountClick()
                }

                binding.tvReviewCount.setOnClickListener {
                    onReviewCountClick()
                }

                binding.tvArticul.setOnClickListener {
                    // Passes the raw article value, not the formatted text shown in tvArticul.
                    onCopyArticulClick(item.articul)
                }
            }
            builder.bind {
                // Replaces the shared tag adapter's list with this item's tags on every bind.
                productTagDelegationAdapter.setItems(item.productTagItems)
                binding.tvName.text = item.productName
                binding.tvArticul.text = context.getString(
                    R.string.product_details_article,
                    item.articul
                )
                binding.srbRating.rating = item.rating
                binding.tvRating.text = item.ratingText
                // reviewCount is passed twice: once to pick the plural form and once as the format
                // argument.
                binding.tvReviewCount.text =
                    context.resources.getQuantityString(
                        R.plurals.product_details_reviews_count,
                        item.reviewCount,
                        item.reviewCount,
                    )
                binding.tvStatus.text = item.statusText
                // statusTextColor is treated as a color resource id and resolved through
                // ContextCompat, not as a color value.
                binding.tvStatus.setTextColor(
                    ContextCompat.getColor(context, item.statusTextColor)
                )
            }
            return builder.build()
        }
    }
}
