/*
 * Models the product-details header block (name, article code, rating, review count and delivery
 * status) as a list item, and builds the adapter delegate that renders it. The delegate accepts
 * any ProductNameBlockItem. It sets up click handlers and the underline in init, then fills the
 * views on each bind, where the status decides between an alert group, a plain status line, or
 * neither.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import android.graphics.Paint
import androidx.core.content.ContextCompat
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3BlockNameBinding
import ru.telbevia.core_ui.setVisibleOrGone

data class ProductNameBlockItem(
    val articul: String,
    val productName: String,
    val rating: Float,
    val ratingText: String,
    val reviewCount: String,
    val status: DeliveryStatusUI?,
) : Diffable<Long> {

    /**
     * Every instance returns the same id, the layout resource, so the list diff treats any two of
     * these items as the same row.
     */
    override val id: Long
        get() = R.layout.item_kt3_block_name.toLong()

    data class DeliveryStatusUI(
        val title: String,
        val description: String = "",
        val isInformer: Boolean = false,
        val color: Int? = null
    )

    companion object {
        fun createDelegate(
            onCopyArticulClick: (String) -> Unit,
            onReviewCountClick: () -> Unit
        ) = DelegateBuilder<ProductNameBlockItem, ItemKt3BlockNameBinding>(
            ItemKt3BlockNameBinding::inflate,
            { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is ProductNameBlockItem }
        ).apply {
            // Stable ids come from the item's own id
            stableId { it.id as Long }

            init {
                // ORs the underline flag into the existing paint flags, so the flags already set
                // on the view are kept.
                binding.reviewCount.setPaintFlags(
                    binding.reviewCount.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                )
                binding.ratingBarLayer.setOnClickListener { onReviewCountClick() }

                binding.articul.setOnClickListener {
                    // Passes the raw articul, not the formatted text that bind puts in the view.
                    onCopyArticulClick(item.articul)
                }
            }

            bind {
                binding.name.text = item.productName
                binding.articul.text =
                    context.getString(R.string.product_details_article, item.articul)
                binding.ratingBar.rating = item.rating
                binding.rating.text = item.ratingText
                binding.reviewCount.text = item.reviewCount

                // The three branches cover every status case, and each one sets both visibilities
                // so that a reused view never keeps the previous item's state.
                when {
                    item.status?.isInformer == true -> {
                        binding.deliveryAlertGroup.setVisibleOrGone(true)
                        binding.status.setVisibleOrGone(false)

                        binding.deliveryAlertTitle.text = item.status?.title
                        binding.deliveryAlertSubtitle.text = item.status?.description
                    }

                    item.status != null && item.status?.isInformer == false -> {
                        binding.deliveryAlertGroup.setVisibleOrGone(false)
                        binding.status.setVisibleOrGone(true)

                        binding.status.text = item.status?.title
                        // The colour is treated as a resource id. When it is null, the text colour
                        // is left as it was.
                        item.status?.color?.let {
                            binding.status.setTextColor(ContextCompat.getColor(context, it))
                        }
                    }

                    item.status == null -> {
                        binding.deliveryAlertGroup.setVisibleOrGone(false)
                        binding.status.setVisibleOrGone(false)
                    }
                }
            }
        }.build()
    }

}
