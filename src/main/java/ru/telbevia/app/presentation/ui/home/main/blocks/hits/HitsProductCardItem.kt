/*
 * Wraps a hits product as a diffable list item and builds the adapter delegate that binds it to a
 * product card layout. On each bind the delegate sets the card height, name and click handler,
 * then the image area, the favourite button and the price block, in that order. The image area
 * uses a single image view for zero or one image and a pager with a tab indicator for two to five.
 * The indicator's mediator is kept as a view tag so that a later bind of the same view can detach
 * it first. Favourite taps only call the caller's callbacks, chosen by the flag of the product
 * from the latest bind.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.hits

import android.graphics.Paint
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import coil.dispose
import coil.load
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.random.Random
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemCardProductHitsBinding
import ru.telbevia.app.presentation.global.adapters.ImagesSliderNewAdapter
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.isNullOrZero
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.setHeightFromDimen
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.Hits

class HitsProductCardItem(val product: Hits.HitsProduct) : Diffable<Long> {

    /**
     * Parses the articul as a Long; when it is null or not numeric, a random Long is used, so each
     * new wrapper of such a product gets a different id.
     */
    override val id = product.articul?.toLongOrNull() ?: Random.nextLong()

    companion object {

        fun createDelegate(
            onClickItemCard: (Hits.HitsProduct) -> Unit,
            onRemoveFavorite: (Hits.HitsProduct) -> Unit,
            onAddFavorite: (Hits.HitsProduct) -> Unit,
        ): AdapterDelegate<Diffable<*>> {
            // The predicate accepts only HitsProductCardItem instances, and the layout is inflated
            // through the generated binding.
            return DelegateBuilder<HitsProductCardItem, ItemCardProductHitsBinding>(
                ItemCardProductHitsBinding::inflate,
                { item: Diffable<*>, _: ItemProvider<*>, _: Int ->
                    item is HitsProductCardItem
                }
            ).apply {
                // The stable id is the item's id, so a random id from a missing or non-numeric
                // articul also changes the stable id whenever the item is recreated.
                stableId {
                    it.id
                }
                init { }
                // Every step below runs on each bind, so recycled views are fully overwritten
                // rather than relying on state left by a previous item.
                bind {
                    applyRootWidth(binding)
                    with(binding) {
                        nameTextView.text = item.product.name

                        rootContainer.setOnClickListener {
                            onClickItemCard(item.product)
                        }

                        setupImages(
                            binding = binding,
                            product = item.product,
                            onClickCard = onClickItemCard
                        )

                        setupFavoriteButton(
                            binding = binding,
                            product = item.product,
                            onRemoveFavorite = onRemoveFavorite,
                            onAddFavorite = onAddFavorite
                        )

                        setupPrices(binding, item.product)
                    }
                }
            }.build()
        }

        private fun setupFavoriteButton(
            binding: ItemCardProductHitsBinding,
            product: Hits.HitsProduct,
            onRemoveFavorite: (Hits.HitsProduct) -> Unit,
            onAddFavorite: (Hits.HitsProduct) -> Unit,
        ) {
            with(binding) {
                // The selected state mirrors the favourites flag at bind time; the listener
                // captures this same product.
                favoritesImageView.isSelected = product.favorites
                favoritesImageView.setOnClickListener {
                    onFavoriteClick(product, onRemoveFavorite, onAddFavorite, it)
                }
            }
        }

        private fun onFavoriteClick(
            product: Hits.HitsProduct,
            onRemoveFavorite: (Hits.HitsProduct) -> Unit,
            onAddFavorite: (Hits.HitsProduct) -> Unit,
            view: View
        ) {
            // Chooses the callback from the captured flag, e.g. favorites true calls
            // onRemoveFavorite and false calls onAddFavorite.
            if (product.favorites) {
                onRemoveFavorite(product)
            } else {
                onAddFavorite(product)
            }
        }

        private fun applyRootWidth(binding: ItemCardProductHitsBinding) {
            // Sets the root container's height, not its width, from the dimen_186 resource.
            binding.rootContainer.setHeightFromDimen(R.dimen.dimen_186)
        }

        private fun setupImages(
            binding: ItemCardProductHitsBinding,
            product: Hits.HitsProduct,
            onClickCard: (Hits.HitsProduct) -> Unit
        ) {
            val context = binding.root.context

            // Caps the slider at five images; a product with eight images shows only its first
            // five.
            val imagesList = product.images.take(5) // Возьмем только первые 5 изображений

            when {
                // With no images nothing is loaded (a load pending from an earlier bind is
                // cancelled), and only the background colour fills the image area.
                imagesList.isEmpty() -> {
                    binding.imagesViewPager.makeInvisible()
                    binding.imagesRecyclerIndicator.makeInvisible()
                    binding.productImageView.show()
                    binding.productImageView.dispose()
                    binding.productImageView.setImageDrawable(null)
                    binding.productImageView.setBackgroundColor(
                        context.getColorFromRes(R.color.primary_background)
                    )
                }

                imagesList.size == 1 -> {
                    binding.imagesViewPager.makeInvisible()
                    binding.imagesRecyclerIndicator.makeInvisible()
                    binding.productImageView.show()
                    // Loads the single image with a crossfade.
                    binding.productImageView.load(imagesList.first()) {
                        crossfade(true)
                    }
                }

                else -> {
                    // A new adapter is built on every bind, with recycling off, and a tap on any
                    // slide opens the product.
                    val imagesAdapter = ImagesSliderNewAdapter(
                        imageList = imagesList,
                        isNeedRecycling = false,
                        toProductListener = { onClickCard(product) }
                    )

                    // Отключаем вложенную прокрутку у внутреннего RecyclerView пейджера
                    binding.imagesViewPager.children.find { it is RecyclerView }?.let { view ->
                        (view as RecyclerView).isNestedScrollingEnabled = false
                    }

                    binding.imagesViewPager.adapter = imagesAdapter
                    binding.imagesRecyclerIndicator.show()
                    val indicator = binding.imagesRecyclerIndicator
                    (indicator.getTag(indicator.id) as? TabLayoutMediator)?.detach()
                    // The tab configuration lambda is empty, so tabs get no text or icon and act
                    // only as page dots.
                    val mediator = TabLayoutMediator(
                        indicator,
                        binding.imagesViewPager
                    ) { _, _ -> }
                    mediator.attach()
                    // Stores the mediator under the indicator's own id as key, so the next bind
                    // can find it.
                    indicator.setTag(indicator.id, mediator)

                    binding.imagesViewPager.show()
                    binding.productImageView.hideGone()

                    // Jumps to the first page without animation, so a recycled card does not keep
                    // the previous item's page.
                    binding.imagesViewPager.setCurrentItem(0, false)
                }
            }
        }

        private fun setupPrices(binding: ItemCardProductHitsBinding, product: Hits.HitsProduct) {
            // The discount is shown only when maxDiscount is neither null nor zero, formatted into
            // the item_product_discount string.
            val isMaxDiscountNullOrZero =
                product.maxDiscount.isNullOrZero()

            if (!isMaxDiscountNullOrZero) {
                binding.discountTextView.text = binding.root.context.getString(
                    R.string.item_product_discount,
                    product.maxDiscount
                )
                binding.discountTextView.show()
            } else {
                binding.discountTextView.makeInvisible()
            }

            // A new price of 0 hides the price text.
            if (product.prices.new != 0) {
                binding.priceTextView.text = binding.root.context.getString(
                    R.string.item_product_price,
                    product.prices.new.formatNumberRu()
                )
                binding.priceTextView.show()
            } else {
                binding.priceTextView.makeInvisible()
            }

            // Shows the old price only when it is nonzero and above the new one: new 900 and old
            // 1200 shows it, equal prices hide it; the strike-through flag is added with OR and
            // never cleared.
            if (product.prices.old != 0 && product.prices.new < product.prices.old) {
                binding.oldPriceTextView.paintFlags =
                    binding.oldPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.oldPriceTextView.text = binding.root.context.getString(
                    R.string.item_product_price,
                    product.prices.old.formatNumberRu()
                )
                binding.oldPriceTextView.show()
            } else {
                binding.oldPriceTextView.makeInvisible()
            }
        }
    }

    /**
     * When the favourites flag differs between the two items, returns this item's product as the
     * payload; any other change uses the Diffable default.
     */
    override fun getChangePayload(other: Diffable<*>): Any? {
        return when {
            other is HitsProductCardItem && product.favorites != other.product.favorites -> {
                product
            }

            else -> super.getChangePayload(other)
        }
    }

    /**
     * Equality compares only the wrapped product, so two items with equal products are equal even
     * if their random ids differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HitsProductCardItem) return false

        if (product != other.product) return false

        return true
    }

    /**
     * Derived from the product alone, which matches equals.
     */
    override fun hashCode(): Int {
        return product.hashCode()
    }

    override fun toString(): String {
        return "HitsProductCardItem(product=$product)"
    }
}
