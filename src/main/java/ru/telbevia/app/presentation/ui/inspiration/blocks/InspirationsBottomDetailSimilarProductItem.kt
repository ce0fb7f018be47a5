/*
 * Defines a list item for a similar product in the inspiration bottom detail, together with the
 * adapter delegate that renders it. In the delegate's bind step, the price is written first. Then
 * bindProductView chooses between a pager of up to three images with a tab indicator and a single
 * loaded image. Finally, bindProductWithListeners routes card, favorite and cart taps to the
 * caller's callbacks. Because views are recycled, each bind resets which image mode is visible and
 * rebuilds the pager's mediator, which is kept in the indicator's tag.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.InspirationBottomDetailSimilarProductItemBinding
import ru.telbevia.app.presentation.global.adapters.ImagesSliderNewAdapter
import ru.telbevia.app.presentation.utills.extension.createShimmerDrawable
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.drawover.utils.loadForDraw
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.ProductSmall

@Suppress("unused")
data class InspirationsBottomDetailSimilarProductItem(
    /**
     * Уникальный идентификатор элемента.
     */
    override val id: Long,

    /**
     * Товар, отображаемый в элементе.
     */
    val product: ProductSmall,
) : Diffable<Long> {

    /**
     * When the ids differ, the default is used. For the same id, a change in favorites, quantity
     * or isLoading, checked in that order, returns the new product as the payload, so any one of
     * these flags is enough. Any other difference, such as price or images, also falls through to
     * the default.
     */
    override fun getChangePayload(other: Diffable<*>): Any? = when (other) {
        is InspirationsBottomDetailSimilarProductItem -> when {

            other.id != id -> super.getChangePayload(other)
            other.product.favorites != product.favorites -> {
                other.product
            }

            other.product.quantity != product.quantity -> {
                other.product
            }

            other.product.isLoading != product.isLoading -> other.product
            else -> {
                super.getChangePayload(other)
            }
        }

        else -> super.getChangePayload(other)
    }

    companion object {
        fun createDelegate(
            onRemoveFavorite: (ProductSmall) -> Unit,
            onAddFavorite: (ProductSmall) -> Unit,
            onAddToBasket: (ProductSmall) -> Unit,
            onClickCard: (ProductSmall) -> Unit,
        ) = DelegateBuilder<InspirationsBottomDetailSimilarProductItem, InspirationBottomDetailSimilarProductItemBinding>(
            InspirationBottomDetailSimilarProductItemBinding::inflate
        ) { item, _, _ -> item is InspirationsBottomDetailSimilarProductItem }.apply {
            // The item's id doubles as the adapter's stable id.
            stableId { it.id }
            init {}
            bind {
                binding.tvCurrentPrice.text = item.product.prices.new.formatNumberRu()
                binding.bindProductView(item.product, onClickCard)
                // The listeners capture the product from this bind, so a favorite tap decides
                // between remove and add using the favorites value seen here.
                binding.bindProductWithListeners(item.product, onRemoveFavorite, onAddFavorite, onAddToBasket, onClickCard)
            }
            callback {
                setOnViewAttachedToWindow { parent, holder ->
                    parent[holder.bindingAdapterPosition]
                }
            }
        }.build()

        private fun InspirationBottomDetailSimilarProductItemBinding.setupImageSlider(
            images: List<String>,
            product: ProductSmall,
            onClickCard: (ProductSmall) -> Unit
        ) {
            // ViewPager2 hosts its pages in an inner RecyclerView. Turning off that view's nested
            // scrolling keeps the horizontal pager out of the enclosing list's nested scroll.
            imagesViewPager.children.find { it is RecyclerView }?.also { recyclerView ->
                recyclerView.isNestedScrollingEnabled = false
            }
            // A new adapter is built on every bind, and a page tap opens the same product as a
            // card tap.
            imagesViewPager.adapter = ImagesSliderNewAdapter(
                imageList = images,
                isNeedRecycling = false,
                toProductListener = {
                    onClickCard(product)
                }
            )
            // The previous mediator lives in the indicator's tag. Detaching it before a new one is
            // attached keeps a recycled view from holding a mediator tied to the old pager
            // adapter.
            imagesRecyclerIndicator.show()
            (imagesRecyclerIndicator.tag as? TabLayoutMediator)?.detach()
            TabLayoutMediator(
                // Индикатор позиции
                imagesRecyclerIndicator,
                // Связываем ViewPager2 с индикатором
                imagesViewPager
            ) { _, _ -> /* вкладки индикатора не настраиваются */ }.also {
                // attach is what makes the indicator follow the pager. The mediator is then stored
                // so the next bind can detach it.
                it.attach()
                imagesRecyclerIndicator.tag = it
            }
            imagesViewPager.show()
            imgImage.hideGone()
            // Jumps to the first page without animation, so a recycled holder does not open on a
            // page left over from another product.
            imagesViewPager.setCurrentItem(0, false)
        }

        private fun InspirationBottomDetailSimilarProductItemBinding.bindProductView(
            product: ProductSmall,
            onClickCard: (ProductSmall) -> Unit
        ) {
            // Устанавливаем изображение избранного
            imgFavorite.setImageResource(
                if (product.favorites) {
                    R.drawable.ic_favorite_selected_redesign
                } else {
                    R.drawable.ic_favorite_unselected_redesign
                }
            )

            // Настраиваем изображения слайдера
            val images = product.images?.take(3) ?: emptyList()
            // The images list holds at most three entries. If it is null or empty, the view falls
            // back to the single image field, with a null there passed on as an empty string.
            if (images.isEmpty()) {
                setupSingleImage(product.image.orEmpty())
            } else {
                setupImageSlider(images, product, onClickCard)
            }

            // Управляем видимостью элементов корзины
            imgAddToCart.visibility = if (product.isLoading.not()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The cart button and the progress animation are opposites: when isLoading is true,
            // only the progress shows, and when it is false, only the button shows.
            lavCartProgress.visibility = if (product.isLoading) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        private fun InspirationBottomDetailSimilarProductItemBinding.bindProductWithListeners(
            product: ProductSmall,
            onRemoveFavorite: (ProductSmall) -> Unit,
            onAddFavorite: (ProductSmall) -> Unit,
            onAddToBasket: (ProductSmall) -> Unit,
            onClickCard: (ProductSmall) -> Unit
        ) {
            root.setOnClickListener {
                onClickCard(product)
            }
            imgFavorite.setOnClickListener {
                // The favorite tap calls exactly one callback, chosen by the product's current
                // favorites flag.
                if (product.favorites) {
                    onRemoveFavorite(product)
                } else {
                    onAddFavorite(product)
                }
            }
            imgAddToCart.setOnClickListener {
                onAddToBasket(product)
            }
        }

        /**
         * Does the reverse of setupImageSlider: it loads a single image and hides the pager and
         * its indicator.
         */
        private fun InspirationBottomDetailSimilarProductItemBinding.setupSingleImage(
            imageUrl: String
        ) {
            // Настройки запроса загрузки изображения
            imgImage.loadForDraw(imageUrl) {
                // A crossfade is used, and hardware bitmaps are turned off for this request. The
                // shimmer placeholder shows while loading, and the error drawable replaces it if
                // the load fails.
                crossfade(true)
                allowHardware(false)
                error(R.drawable.error_img_loading)
                placeholder(createShimmerDrawable())
            }

            imagesViewPager.hideGone()
            imagesRecyclerIndicator.hideGone()
            imgImage.show()
        }
    }
}
