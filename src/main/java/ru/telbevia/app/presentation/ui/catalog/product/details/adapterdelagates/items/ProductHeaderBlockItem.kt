/*
 * Binds the product header block of a details list: the data class carries gallery image URLs,
 * preview links and display flags, and its companion builds a stable-id adapter delegate. Each
 * bind fills the header views, shows or hides controls from the item's flags and from empty
 * strings, and wires click callbacks to the given lambdas. The gallery setup creates a new image
 * adapter on every bind. It keeps the page callback and the tab mediator in view tags, so that the
 * next bind can remove them before adding new ones.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3BlockHeaderBinding
import ru.telbevia.core_ui.setVisibleOrGone

/**
 * An empty string in purchasedStatus, previewVideo, preview360 or previewAr hides the matching
 * control. A null mattressHardnessIcon hides the hardness icon.
 */
data class ProductHeaderBlockItem(
    val purchasedStatus: String,
    val images: List<String>,
    val previewVideo: String,
    val preview360: String,
    val previewAr: String,
    val showSimilarProductsBtn: Boolean,
    val showServices: Boolean,
    val hasArSupportedDevice: Boolean,
    val showMattressHardness: Boolean,
    val mattressHardnessLabel: String?,
    val mattressHardnessIcon: Int?,
) : Diffable<Long> {

    // The layout resource id serves as the item's constant id
    override val id: Long = R.layout.item_kt3_block_header.toLong()

    companion object {
        // Every callback is captured by the bind block and read at click time. URL-taking
        // callbacks get the current item's link, and onImageClick gets the tapped index plus the
        // full list.
        fun createDelegate(
            onImageClick: (Int, List<String>) -> Unit,
            onPreview360Click: (String) -> Unit,
            onPreviewVideoClick: (String) -> Unit,
            onPreviewArClick: (String) -> Unit,
            onImageSwipe: (Int) -> Unit,
            onArInfoClick: (String) -> Unit,
            onSimilarProductsBtnClick: () -> Unit,
            onServicesInfoClick: () -> Unit,
            onMattressHardnessClick: () -> Unit,
        ) = stableIdDelegate<ProductHeaderBlockItem, ItemKt3BlockHeaderBinding>(
            viewBinding = { inflater, parent, attacthToParent ->
                ItemKt3BlockHeaderBinding.inflate(inflater, parent, attacthToParent)
            },
        ) {
            bind {
                setupGallery(
                    onImageClick = onImageClick,
                    onImageSwipe = onImageSwipe,
                    onSimilarProductsBtnClick = onSimilarProductsBtnClick,
                    binding = binding,
                    item = item,
                )
                // This shows the first position, or "0" for an empty list. The text changes once a
                // page is selected.
                binding.tvImagePosition.text = item.images.size.coerceAtMost(1).toString()
                binding.tvPurchasedStatus.text = item.purchasedStatus
                binding.tvImagesCount.text = item.images.size.toString()
                binding.llPurchasedStatus.setVisibleOrGone(item.purchasedStatus.isNotEmpty())
                binding.img360.setVisibleOrGone(item.preview360.isNotEmpty())
                binding.imgVideo.setVisibleOrGone(item.previewVideo.isNotEmpty())
                // The AR row needs both conditions. For example, a non-empty previewAr on a device
                // without AR support still leaves the row hidden.
                binding.llAr.setVisibleOrGone(item.previewAr.isNotEmpty() && item.hasArSupportedDevice)
                binding.btnSimilarProducts.setVisibleOrGone(item.showSimilarProductsBtn)
                binding.llMattressHardnessContainer.setVisibleOrGone(item.showMattressHardness)
                binding.imgMattressHardness.setVisibleOrGone(item.mattressHardnessIcon != null)
                // Hides the services group when showServices is false. The four services views
                // below all route to the same onServicesInfoClick.
                binding.gServices.isGone = !item.showServices
                binding.imgArInfo.setOnClickListener { onArInfoClick(item.previewAr) }
                binding.img360.setOnClickListener { onPreview360Click(item.preview360) }
                binding.imgVideo.setOnClickListener { onPreviewVideoClick(item.previewVideo) }
                binding.llAr.setOnClickListener { onPreviewArClick(item.previewAr) }
                binding.tvServicesTitle.setOnClickListener { onServicesInfoClick() }
                binding.imgServices.setOnClickListener { onServicesInfoClick() }
                binding.imgServicesRight.setOnClickListener { onServicesInfoClick() }
                binding.vServices.setOnClickListener { onServicesInfoClick() }
                // A null label sets null text. The container's visibility depends only on
                // showMattressHardness, not on the label.
                binding.tvMattressHardness.text = item.mattressHardnessLabel
                binding.llMattressHardnessContainer.setOnClickListener { onMattressHardnessClick() }
                // With a null icon id this sets a null drawable, and the view is already hidden by
                // the icon check above.
                binding.imgMattressHardness.setImageDrawable(item.mattressHardnessIcon?.let { ContextCompat.getDrawable(binding.root.context, it) })
            }
        }

        // Runs on every bind, so it must clear listeners and mediators left by the previous bind
        // of the same recycled views.
        private fun setupGallery(
            onImageClick: (Int, List<String>) -> Unit,
            onImageSwipe: (Int) -> Unit,
            onSimilarProductsBtnClick: () -> Unit,
            binding: ItemKt3BlockHeaderBinding,
            item: ProductHeaderBlockItem,
        ) {
            with(binding) {
                // The index comes from indexOf on the URL. With duplicate URLs, a tap on the
                // second copy reports the first copy's index.
                val productGalleryImagesAdapter = asyncListDifferDelegationAdapter(
                    ProductImageItem.delegate(
                        onImageClick = {
                            onImageClick(item.images.indexOf(it), item.images)
                        },
                    ),
                )

                productGalleryImagesAdapter.submitItems(item.images.map { ProductImageItem(it) })
                btnSimilarProducts.setOnClickListener { onSimilarProductsBtnClick() }
                (vpGallery.tag as? ViewPager2.OnPageChangeCallback)?.let { vpGallery.unregisterOnPageChangeCallback(it) }
                // The callback from an earlier bind, kept in the pager's tag, is unregistered
                // first. Otherwise each rebind would stack another callback, and older ones would
                // keep calling onImageSwipe.
                val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)

                        // Pages are zero-based but the label is one-based. Selecting position 2 in
                        // a 5-image gallery shows "3" next to the total of 5.
                        tvImagePosition.text = (position + 1).toString()
                        // onImageSwipe only receives positions that exist in the current adapter.
                        if (position < productGalleryImagesAdapter.itemCount) {
                            onImageSwipe(position)
                        }
                    }
                }
                vpGallery.registerOnPageChangeCallback(pageChangeCallback)
                // Saved here so the next bind can find and unregister this callback.
                vpGallery.tag = pageChangeCallback
                // The adapter must be set before the mediator attaches, since attach fails on a
                // pager without an adapter. Any earlier mediator is detached first, and the empty
                // configure lambda leaves the indicator tabs unlabelled.
                vpGallery.adapter = productGalleryImagesAdapter
                (tlIndicator.tag as? TabLayoutMediator)?.detach()
                TabLayoutMediator(binding.tlIndicator, binding.vpGallery) { _, _ -> }
                    .also { tlIndicator.tag = it }
                    .attach()
            }
        }
    }
}
