/*
 * Binds the product page header: an image gallery pager with a tab indicator and position and
 * count labels, a purchased-status label, and 360, video and AR preview buttons. The delegate
 * builds a nested image adapter once per view holder and wires the pager to it in init. Each bind
 * then replaces the images and refreshes labels, visibility and click listeners from the current
 * item.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductKt3BlockHeaderBinding
import ru.telbevia.core_ui.setVisibleOrGone

data class ProductHeaderBlockItem(
    val purchasedStatus: String,
    val images: List<String>,
    val previewVideo: String,
    val preview360: String,
    val previewAr: String
) : Diffable<Long> {

    /**
     * The id is the header layout's resource id, so every header item shares one stable id and the
     * differ treats any two as the same row.
     */
    override val id: Long = R.layout.item_product_kt3_block_header.toLong()

    companion object {
        fun createDelegate(
            onImageClick: (imageUrl: String) -> Unit,
            onPreview360Click: (url: String) -> Unit,
            onPreviewVideoClick: (url: String) -> Unit,
            onPreviewArClick: (url: String) -> Unit,
            onImageSwipe: (url: String) -> Unit,
            onArInfoClick: (url: String) -> Unit
        ): AdapterDelegate<Diffable<Long>> = stableIdDelegate<ProductHeaderBlockItem, ItemProductKt3BlockHeaderBinding>(
            ItemProductKt3BlockHeaderBinding::inflate
        ) {

            // One nested adapter per view holder, created with the holder and reused across binds.
            val imageItem = asyncListDifferDelegationAdapter(ProductImageItem.createDelegate(onImageClick))

            init {
                binding.vpGallery.adapter = imageItem
                // The mediator needs the pager's adapter already set, so this must follow the
                // previous line; the empty tab lambda leaves tabs unlabelled.
                TabLayoutMediator(binding.tlIndicator, binding.vpGallery) { _, _ ->

                }.attach()

                binding.vpGallery.registerOnPageChangeCallback(
                    object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            // Converts the zero-based page to one-based, so page 0 shows "1".
                            binding.tvImagePosition.text = (position + 1).toString()
                            // The page index is used directly on the nested adapter's current
                            // list.
                            onImageSwipe(imageItem[position].id)
                        }
                    }
                )
            }

            bind {
                imageItem.setItems(
                    item.images.map { images ->
                        ProductImageItem(images)
                    }
                )
                // Shows the pager's current page, one-based and capped at images.size. An empty
                // list shows "0".
                binding.tvImagePosition.text =
                    (binding.vpGallery.currentItem + 1).coerceAtMost(item.images.size).toString()
                binding.tvPurchasedStatus.text = item.purchasedStatus
                binding.tvImagesCount.text = item.images.size.toString()
                // Each optional part shows only when its string is non-empty; an empty previewAr
                // hides the whole AR row.
                binding.tvPurchasedStatus.setVisibleOrGone(item.purchasedStatus.isNotEmpty())
                binding.img360.setVisibleOrGone(item.preview360.isNotEmpty())
                binding.imgVideo.setVisibleOrGone(item.previewVideo.isNotEmpty())
                binding.llAr.setVisibleOrGone(item.previewAr.isNotEmpty())

                // Listeners are reset on every bind so a recycled holder reports this item's URLs;
                // the info icon also sends previewAr.
                binding.imgArInfo.setOnClickListener { onArInfoClick(item.previewAr) }
                binding.img360.setOnClickListener { onPreview360Click(item.preview360) }
                binding.imgVideo.setOnClickListener { onPreviewVideoClick(item.previewVideo) }
                binding.llAr.setOnClickListener { onPreviewArClick(item.previewAr) }
            }

        }
    }
}
