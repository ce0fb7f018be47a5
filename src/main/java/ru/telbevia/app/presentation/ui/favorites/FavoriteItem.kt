/*
 * Wraps a ProductSmall as a list row that is diffed by its id, and builds the adapter delegate
 * that inflates ItemFavoritesBinding and fills it in. createDelegate claims only FavoriteItem
 * entries. Its bind block calls the private helpers in turn on every bind, and each helper writes
 * one part of the row from the product. Clicks and swipes go to the single Listener given when the
 * delegate is built, along with the product captured at that bind. The product's status decides
 * which right-side action container is shown.
 */
package ru.telbevia.app.presentation.ui.favorites

import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.StringRes
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemFavoritesBinding
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.setOnSwipeCallbacks
import ru.telbevia.app.presentation.utills.extension.setRippleForeground
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.isNotNullOrEmpty
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.utils.MathUtils
import ru.rambler.libs.swipe_layout.SwipeLayout

data class FavoriteItem(override val id: Long, val product: ProductSmall): Diffable<Long> {
    /**
     * Callbacks the host implements; every row built by one delegate reports to this same
     * instance.
     */
    interface Listener {
        fun onSwiped(swipeLayout: SwipeLayout)
        fun onDeleteRequested(product: ProductSmall)
        fun onBasketRequested(product: ProductSmall)
        fun onProductClick(product: ProductSmall)
    }

    companion object {

        /**
         * The matching lambda ignores position and list, so any FavoriteItem in the adapter's
         * items is handled here.
         */
        fun createDelegate(listener: Listener): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<FavoriteItem, ItemFavoritesBinding>(
                ItemFavoritesBinding::inflate
            ) { item, _, _ -> item is FavoriteItem }
            // This runs on every bind, so a recycled view is rewired and its visibility is set
            // again for the new product.
            builder.bind {
                bindClickListeners(binding, item.product, listener)
                bindSwipe(binding, item.product, listener)
                bindNameView(binding, item.product)
                bindContainersView(binding)
                bindImageView(binding, item.product)
                bindArticulView(binding, item.product)
                bindPriceView(binding, item.product)
                bindStatus(binding, item.product)
                bindSizeView(binding, item.product)
            }
            return builder.build()
        }

        //------------------------------- Bind Views --------------------------//

        private fun formatString(binding: ItemFavoritesBinding, @StringRes res: Int, formatArg: Any?): String {
            // A null formatArg goes straight into the format call; for a %s placeholder, Java
            // formatting prints it as "null".
            return binding.root.context.getString(res, formatArg)
        }

        private fun bindStatus(binding: ItemFavoritesBinding, product: ProductSmall) {
            binding.statusTextView.visibility = when {
                product.status != null -> VISIBLE
                else -> GONE
            }
            binding.statusTextView.text = product.status?.text
            // A missing status counts as unavailable. For example, status null gives
            // statusTextView GONE, rightStickContainer GONE and rightStickOnlyDeleteContainer
            // VISIBLE.
            val isAvailable = product.status?.isAvailable ?: false
            // The enabled flag is the state that any state-dependent styling of the text view
            // reacts to.
            binding.statusTextView.isEnabled = isAvailable
            binding.rightStickContainer.visibility = if (isAvailable) VISIBLE else GONE
            binding.rightStickOnlyDeleteContainer.visibility = if (isAvailable) GONE else VISIBLE
        }

        /**
         * onSwipeD only passes the layout to the listener. onSwipeC first resets the layout and
         * acts only when a status exists, so with a null status the swipe just springs back.
         */
        private fun bindSwipe(binding: ItemFavoritesBinding, product: ProductSmall, listener: Listener) {
            binding.swipe.setOnSwipeCallbacks(
                onSwipeD = { layout, direction -> listener.onSwiped(layout) },
                onSwipeC = { layout, direction ->
                    layout.animateReset()
                    product.status?.let {
                        // Any value other than true takes the else branch.
                        if (it.isAvailable == true)
                            listener.onDeleteRequested(product)
                        else {
                            listener.onBasketRequested(product)
                        }
                        layout.animateReset()
                    }
                }
            )
        }

        private fun bindArticulView(binding: ItemFavoritesBinding, product: ProductSmall) {
            // The text is still formatted with "" when articul is null, so the format argument is
            // never null here.
            binding.articulTextView.visibility = when {
                product.articul.isNotNullOrEmpty() -> VISIBLE
                else -> GONE
            }
            binding.articulTextView.text =
                formatString(binding, R.string.favorites_product_ariticul, product.articul ?: "")
        }

        /**
         * The listeners are replaced on each bind and capture that bind's product, so a recycled
         * view reports the item it currently shows.
         */
        private fun bindClickListeners(binding: ItemFavoritesBinding, product: ProductSmall, listener: Listener) {
            binding.addToBasket.setOnClickListener {
                listener.onDeleteRequested(product)
                binding.swipe.animateReset()
            }
            binding.delete.setOnClickListener {
                listener.onBasketRequested(product)
                binding.swipe.animateReset()
            }
            // Unlike the two buttons above, this one does not reset the swipe layout.
            binding.deleteOnly.setOnClickListener {
                listener.onBasketRequested(product)
            }
            binding.productContainer.setOnClickListener {
                listener.onProductClick(product)
            }
        }

        /**
         * Coil loads product.image in the background and sets it on the ImageView; enqueue returns
         * without waiting for the image.
         */
        private fun bindImageView(binding: ItemFavoritesBinding, product: ProductSmall) {
            val imageView = binding.productImage
            val imageLoader = Coil.imageLoader(imageView.context)
            val builder = ImageRequest.Builder(imageView.context)
                .data(product.image)
                .target(imageView)
            builder.crossfade(true)
            // The error and the placeholder use the same solid color, so a failed load looks the
            // same as a pending one.
            builder.error(ColorDrawable(0xFFF1F4F9.toInt()))
            builder.placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
            // The corner radius is 4 times Utils.getDensity(); with a value of 3 it is 12.
            builder.transformations(RoundedCornersTransformation(4 * Utils.getDensity()))
            imageLoader.enqueue(builder.build())
        }

        private fun bindNameView(binding: ItemFavoritesBinding, product: ProductSmall) {
            binding.nameTextView.text = product.name
        }

        private fun bindPriceView(binding: ItemFavoritesBinding, product: ProductSmall) {
            // OR-ing in the strike-through flag keeps it set across repeated binds and leaves the
            // other paint flags alone.
            binding.oldPriceTextView.paintFlags = binding.oldPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Both views are shown first because the else branch below may have hidden them when
            // this recycled view was last bound.
            binding.oldPriceTextView.show()
            binding.discountPriceTextView.show()
            binding.priceTextView.text = binding.root.context.resources.getString(
                R.string.item_product_price, product.prices.new.formatNumberRu()
            )
            binding.oldPriceTextView.text = binding.root.context.resources.getString(
                R.string.item_product_price, product.prices.old.formatNumberRu()
            )
            // For example, new 900 and old 1000 differ, so the discount badge and the struck old
            // price are shown; equal prices hide both, leaving only priceTextView.
            if (product.prices.new != product.prices.old) {
                binding.discountPriceTextView.setBackgroundResource(R.drawable.product_discount_bg)
                binding.discountPriceTextView.text = formatString(
                    binding, R.string.item_product_discount, MathUtils.discount(product.prices.new, product.prices.old)
                )
                binding.oldPriceTextView.show()
            } else {
                binding.discountPriceTextView.hideGone()
                binding.oldPriceTextView.hideGone()
            }
        }

        /**
         * Gives ripple feedback to the product area and the two swipe buttons; deleteOnly gets
         * none.
         */
        private fun bindContainersView(binding: ItemFavoritesBinding) {
            binding.productContainer.setRippleForeground()
            binding.delete.setRippleForeground()
            binding.addToBasket.setRippleForeground()
        }

        private fun bindSizeView(binding: ItemFavoritesBinding, product: ProductSmall) {
            // The text is formatted even when size is null or empty; the view is then hidden just
            // after.
            binding.sizeTextView.text = formatString(binding, R.string.favorites_product_size, product.size)
            binding.sizeTextView.visibility = when {
                product.size.isNotNullOrEmpty() -> VISIBLE
                else -> GONE
            }
        }
    }
}
