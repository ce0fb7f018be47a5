/*
 * Builds the list adapter delegate that renders a SearchHorizontalProductItem as a horizontal
 * product card. Click listeners are attached once in init, and name, image, prices and
 * availability are refreshed on every bind. Tapping the basket button first swaps it for a
 * progress spinner and then reports to onAddToBasket. The next bind hides that spinner again
 * through bindAvailability.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductHorizontalBinding
import ru.telbevia.app.presentation.utills.extension.applyRelativeSize
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.core_ui.drawover.utils.loadForDraw
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.utils.MathUtils
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable

/**
 * isSingle decides whether an unavailable product shows its "not available" label. id also serves
 * as the stable id.
 */
data class SearchHorizontalProductItem(
    override val id: Long,
    val product: ProductSmall,
    val isSingle: Boolean
) : Diffable<Long> {
    companion object {
        fun delegate(
            onAddToBasket: (productSmall: ProductSmall, isProgressBar: Boolean, anyData: Any?) -> Unit,
            onClickCard: (productSmall: ProductSmall, anyData: Any?) -> Unit
        ): AdapterDelegate<Diffable<*>> {
            return DelegateBuilder<SearchHorizontalProductItem, ItemProductHorizontalBinding>(
                ItemProductHorizontalBinding::inflate,
                { item, _, _ -> item is SearchHorizontalProductItem }
            ).apply {
                stableId { item -> item.id }

                init {
                    // OR-ing keeps the view's existing paint flags and adds only the
                    // strike-through.
                    binding.oldPriceTextView.paintFlags = binding.oldPriceTextView.paintFlags.or(Paint.STRIKE_THRU_TEXT_FLAG)
                    binding.productImageView.clipToOutline = true

                    // item is read inside the listener when the click happens, not captured when
                    // init runs.
                    binding.root.setOnClickListener {
                        onClickCard(item.product, null)
                    }

                    binding.addInBasket.setOnClickListener {
                        // The loading state is applied before the callback, so the spinner is
                        // already visible while the add request is handled.
                        bindQuantityState(binding, item.product)
                        onAddToBasket(item.product, true, null)
                    }
                }

                bind {
                    binding.bindName(item.product)
                    binding.setupSingleImage(getProductImage(item.product))
                    binding.bindPrices(item.product)
                    binding.bindAvailability(item.product, item.isSingle)
                }
            }.build()
        }

        private fun bindQuantityState(binding: ItemProductHorizontalBinding, product: ProductSmall) {

            // A null or zero quantity shows the spinner; a quantity of 1 or more hides it. Either
            // way the button becomes invisible.
            val isLoading = product.quantity.orZeroInt() < 1

            binding.progressAddInBasket.setVisibleOrGone(isLoading)
            binding.addInBasket.makeInvisible()
        }

        private fun getProductImage(item: ProductSmall): String {
            // Uses the main image first, then the first gallery image, and otherwise an empty
            // string.
            return item.image ?: item.images?.firstOrNull() ?: ""
        }

        private fun ItemProductHorizontalBinding.bindName(item: ProductSmall) {
            nameTextView.text = item.name
        }

        private fun ItemProductHorizontalBinding.bindAvailability(
            item: ProductSmall,
            isSingle: Boolean
        ) {
            if (!item.isAvailable) {
                addInBasket.makeInvisible()
                // The button is made invisible rather than gone, so the card layout keeps its
                // space.
                notAvailableTextView.setVisibleOrGone(isSingle)
            } else {
                addInBasket.show()
                notAvailableTextView.hideGone()
            }
            // Resets any spinner left over from a basket tap on a recycled view.
            progressAddInBasket.makeInvisible()
        }

        private fun ItemProductHorizontalBinding.bindPrices(
            item: ProductSmall
        ) {
            // Both views are shown first because an earlier bind of this recycled view may have
            // hidden them.
            discountTextView.show()
            oldPriceTextView.show()

            priceTextView.text = root.context.getString(
                R.string.item_product_price, item.prices.new.formatNumberRu()
            )

            // Scales only the last character of the formatted price to 90% of its size.
            priceTextView.applyRelativeSize(
                priceTextView.text.length - 1, priceTextView.text.length,
                0.9f
            )

            oldPriceTextView.text = root.context.getString(
                R.string.item_product_price, item.prices.old.formatNumberRu()
            )
            // A discount is shown only for a real reduction, for example new 800 against old 1000.
            // When the prices are equal or the new one is higher, both labels are hidden.
            if (item.prices.new < item.prices.old) {
                discountTextView.text = root.context.getString(
                    R.string.item_product_discount, MathUtils.discount(
                        item.prices.new, item.prices.old
                    )
                )
            } else if (item.prices.new >= item.prices.old) {
                discountTextView.hideGone()
                oldPriceTextView.hideGone()
            }
        }


        private fun ItemProductHorizontalBinding.setupSingleImage(imageUrl: String) {
            productImageView.loadForDraw(imageUrl) {
                // Hardware bitmaps are turned off, and the same flat colour is used while loading
                // and when there is no image.
                crossfade(true)
                allowHardware(false)
                fallback(ColorDrawable(0xFFF1F4F9.toInt()))
                placeholder(ColorDrawable(0xFFF1F4F9.toInt()))
            }
            productImageView.show()
        }

    }
}
