/*
 * Shows the product image header as one block in a concatenated product-detail list. The block
 * holds a horizontally snapping image pager with a page indicator, 360, video and AR buttons, the
 * article label and a purchases counter. The outer adapter holds the header model and every
 * callback. Its inner ViewHolder loads the model's images once, in init, and wires the click
 * listeners, while bind sets texts and visibility from the item it receives. Image clicks, swipes,
 * copy and AR taps all go back through the constructor lambdas.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.os.Build
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductImageHeaderBinding
import ru.telbevia.app.presentation.global.adapters.ProductImagesAdapter
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.utills.extension.doOnScroll
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setSize
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.Product

/**
 * Wraps a single Product.ImageHeader. copyArticul and isArSupportedDevice are not passed to the
 * holder; the holder reads them directly because it is an inner class.
 */
class ProductHeaderBlockAdapter(
    model: Product.ImageHeader,
    private val imageSelected: (Int, RecyclerView, images: List<String>) -> Unit,
    private val watchVideo: (linkVideo: String) -> Unit,
    private val watch360: () -> Unit,
    private val openAr: () -> Unit,
    private val openArInfo: () -> Unit,
    private val isArSupportedDevice: Boolean,
    private val displayWidth: Int,
    private val onSwipe: (type: String) -> Unit,
    private val copyArticul: (articul: String) -> Unit
) : BaseConcatBlockAdapter<Product.ImageHeader>(model) {

    /**
     * The holder's init fills the pager from this constructor model, not from the item passed to
     * bind later.
     */
    val imageHeader: Product.ImageHeader = model

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemProductImageHeaderBinding.inflate(parent.inflater(), parent, false),
            imageSelected,
            watchVideo,
            watch360,
            openAr,
            openArInfo,
            displayWidth,
            onSwipe
        )
    }

    private companion object

    /**
     * Изображение товара
     */
    inner class ViewHolder(
        private val itemBinding: ItemProductImageHeaderBinding,
        private val imageSelected: (Int, RecyclerView, images: List<String>) -> Unit,
        private val watchVideo: (linkVideo: String) -> Unit,
        private val watch360: () -> Unit,
        private val openAr: () -> Unit,
        private val openArInfo: () -> Unit,
        private val displayWidth: Int,
        private val onSwipe: (type: String) -> Unit
    ) : BaseViewHolder<Product.ImageHeader>(itemBinding.root) {

        /**
         * The first visible pager position from the previous scroll callback. It stays null until
         * the first callback, so the first scroll only records a position and reports no swipe.
         */
        private var lastPosition: Int? = null

        /**
         * The click lambda reads item when the click happens and falls back to an empty list if
         * nothing has been bound yet.
         */
        private val imagesAdapter: ProductImagesAdapter by lazy {
            ProductImagesAdapter(
                arrayListOf(),
                onImageClick = { imageSelected(it, itemBinding.imagesPager, item?.images ?: emptyList()) }
            )
        }

        init {
            // The list is cleared before the model's images are added, so the pager holds only
            // this header's images.
            imagesAdapter.items.let {
                it.clear()
                it.addAll(imageHeader.images)
            }

            itemBinding.imagesPager.adapter = imagesAdapter
            itemBinding.root.setSize(width = displayWidth)
            // Snapping makes each swipe settle on one image, and the indicator follows the same
            // pager.
            PagerSnapHelper().attachToRecyclerView(itemBinding.imagesPager)
            itemBinding.imagePagerIndicator.attachToRecyclerView(itemBinding.imagesPager)
            // With zero or one entry the pager stays at its start. Otherwise it jumps to itemCount
            // / 2 rounded down to a multiple of items.size. For example, itemCount 10 with 3
            // images gives 5 - 5 % 3 = 3.
            if (imagesAdapter.itemCount == 0 || imagesAdapter.itemCount == 1) {
                // do nothing
            } else {
                itemBinding.imagesPager.scrollToPosition(
                    imagesAdapter.itemCount / 2 - imagesAdapter.itemCount / 2 % imagesAdapter.items.size
                )
            }

            itemBinding.ic360.setOnClickListener { watch360() }
            // An empty link is passed when no item is bound yet.
            itemBinding.icVideo.setOnClickListener { watchVideo(item?.previewVideo ?: "") }
            itemBinding.arContainer.setOnClickListener { openAr() }
            itemBinding.arInfo.setOnClickListener { openArInfo() }
            itemBinding.copyContainer.setOnClickListener { copyArticul(item?.articul ?: "") }
        }

        override fun bind(item: Product.ImageHeader) {
            super.bind(item)

            itemBinding.articul.text = itemBinding.root.context.getString(R.string.product_details_article, item.articul)
            // The 360 and video buttons depend only on whether their preview strings are
            // non-blank.
            itemBinding.ic360.setVisible(!item.preview360.isNullOrBlank())
            itemBinding.icVideo.setVisible(!item.previewVideo.isNullOrBlank())
            itemBinding.articul.setVisibleOrGone(!item.articul.isNullOrBlank())
            // AR needs both device support and a non-blank previewAr, and divider2 follows the
            // same flag.
            val isArVisible = isArSupportedDevice && !item.previewAr.isNullOrBlank()
            itemBinding.arContainer.setVisibleOrGone(isArVisible)
            itemBinding.divider2.setVisible(isArVisible)
            // Swipe reporting is only registered on API 23 (M) and newer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemBinding.imagesPager.doOnScroll { _, _, _ ->
                    // swipe
                    val currentPosition = (itemBinding.imagesPager.layoutManager as? LinearLayoutManager)
                        ?.findFirstVisibleItemPosition().orZero()

                    // With a last position of 2 and a current position of 3, "swipe_left" is
                    // reported. With 3 then 2, "swipe_right" is reported. Equal positions report
                    // nothing.
                    if (lastPosition == null || currentPosition == lastPosition) {
                        // do nothing
                    } else {
                        onSwipe(if (currentPosition > lastPosition.orZero()) "swipe_left" else "swipe_right")
                    }

                    // The position is recorded on every callback, including the first one and
                    // unchanged ones.
                    lastPosition = currentPosition
                }
            }

            with(itemBinding.purhasedTimes.root) {
                isVisible = item.numberPurchasedBlockEnabled
                // numberPurchases both selects the plural form and fills the format placeholder.
                itemBinding.purhasedTimes.purchasedTimesText.text = itemBinding.root.resources.getQuantityString(
                    R.plurals.product_purchased_times,
                    item.numberPurchases,
                    item.numberPurchases
                )
            }
        }
    }
}
