package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductNameBlockBinding
import ru.telbevia.core_ui.addItemOffsets
import ru.telbevia.core_ui.dimenPxSize

/**
 * Header block of the product page: name, articul, rating, review count, status and tags.
 */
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
     * Every instance shares this id, so the differ always treats any two name blocks as the same
     * row and rebinds only when their contents differ.
     */
    override val id: Long = R.layout.item_product_name_block.toLong()

    companion object {

        fun createDelegate(
            onCopyArticulClick: (articul: String) -> Unit,
            onTagClick: (tag: ProductTagItem) -> Unit,
            onReviewCountClick: () -> Unit,
        ): AdapterDelegate<Diffable<Long>> {
            val builder = DelegateBuilder<ProductNameBlockItem, ItemProductNameBlockBinding>(
                ItemProductNameBlockBinding::inflate,
                { item, _, _ -> item is ProductNameBlockItem },
            )
            builder.id { it.id }
            // Created once per delegate, outside init, so every view holder built by this delegate
            // shares this one tag adapter.
            val productTagDelegationAdapter = asyncListDifferAdapter(ProductTagItem.createDelegate(onTagClick))
            builder.init {
                viewBinding.rvTags.apply {
                    adapter = productTagDelegationAdapter
                    layoutManager = LinearLayoutManager(viewBinding.root.context, LinearLayoutManager.HORIZONTAL, false)
                    val horizontalSpaceSmall = context.dimenPxSize(R.dimen.dimen_8)
                    val horizontalSpaceBig = context.dimenPxSize(R.dimen.dimen_16)
                    // Outer edges of the tag row get the bigger spacing, gaps between tags the smaller one
                    addItemOffsets { outRect, view, parent, _ ->
                        val adapterPosition = parent.getChildAdapterPosition(view)
                        if (adapterPosition == 0) {
                            outRect.left = horizontalSpaceBig
                        }
                        // Checks the bound item's tag count, not the adapter's. With 3 tags,
                        // positions 0 and 1 get dimen_8 on the right and position 2 gets dimen_16.
                        val lastPosition = parent.getChildAdapterPosition(view) == item.productTagItems.size - 1
                        when {
                            lastPosition -> outRect.right = horizontalSpaceBig
                            !lastPosition -> outRect.right = horizontalSpaceSmall
                        }
                    }
                }
                // OR-ing the flag keeps any paint flags already set and adds the underline.
                viewBinding.tvReviewCount.paintFlags =
                    viewBinding.tvReviewCount.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                viewBinding.tvReviewCount.setOnClickListener {
                    onReviewCountClick()
                }

                viewBinding.tvRating.setOnClickListener {
                    onReviewCountClick()
                }

                viewBinding.srbRating.setOnClickListener {
                    onReviewCountClick()
                }

                viewBinding.tvReviewCount.setOnClickListener {
                    onReviewCountClick()
                }

                viewBinding.tvArticul.setOnClickListener {
                    onCopyArticulClick(item.articul)
                }
            }
            builder.bind {
                productTagDelegationAdapter.w(item.productTagItems)
                viewBinding.tvName.text = item.productName
                viewBinding.tvArticul.text = context.getString(
                    R.string.product_details_article,
                    item.articul
                )
                viewBinding.srbRating.rating = item.rating
                viewBinding.tvRating.text = item.ratingText
                // reviewCount is passed twice: once to pick the plural form and once as the format
                // argument.
                viewBinding.tvReviewCount.text =
                    context.resources.getQuantityString(
                        R.plurals.product_details_reviews_count,
                        item.reviewCount,
                        item.reviewCount,
                    )
                viewBinding.tvStatus.text = item.statusText
                // statusTextColor is a color resource id resolved here, not a ready ARGB value.
                viewBinding.tvStatus.setTextColor(
                    ContextCompat.getColor(context, item.statusTextColor)
                )
            }
            return builder.build()
        }
    }
}
