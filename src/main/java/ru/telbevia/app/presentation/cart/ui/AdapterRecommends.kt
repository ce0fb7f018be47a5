/*
 * Lists recommended products in a RecyclerView and reports taps to an ActionListener supplied by
 * the caller. AdapterDiffCallback matches products by id and emits a true payload whenever the
 * favorites flag differs. For that payload, the three-argument onBindViewHolder calls bindFavorite
 * instead of the full setItem. Each RecommendsViewHolder attaches its click listeners once in
 * init. It keeps the last bound product in a field, which those listeners read when tapped.
 */
package ru.telbevia.app.presentation.cart.ui

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import coil.load
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductRecommendationBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.utils.MathUtils

/**
 * Адаптер для отображения рекомендованных товаров
 *
 */
@Suppress("NAME_SHADOWING")
class AdapterRecommends(
    private val actionListener: ActionListener
) : ListAdapter<ProductSmall, AdapterRecommends.RecommendsViewHolder>(AdapterDiffCallback) {

    /**
     * Интерфейс коллбэка нажатий на итем
     */
    interface ActionListener {
        /**
         * Нажатие на итем
         *
         * @param product Товар
         */
        fun onItemClick(product: ProductSmall)

        /**
         * Нажатие на кнопку удаления
         *
         * @param product Товар
         */
        fun onDeleteClick(product: ProductSmall?)

        /**
         * Нажатие на кнопку в избранное
         *
         * @param product Товар
         */
        fun onFavoriteClick(product: ProductSmall?, isDelete: Boolean)
    }

    /**
     * DiffCallback для обновления списка
     */
    object AdapterDiffCallback : DiffUtil.ItemCallback<ProductSmall>() {
        /**
         * Identity is the product id, so a product whose price or favorite state changes keeps its
         * position and view holder.
         */
        override fun areItemsTheSame(oldItem: ProductSmall, newItem: ProductSmall): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ProductSmall, newItem: ProductSmall): Boolean {
            return oldItem == newItem
        }

        /**
         * Returns true whenever favorites differs between the two items; otherwise it defers to
         * the default implementation, which supplies no payload.
         */
        override fun getChangePayload(oldItem: ProductSmall, newItem: ProductSmall): Any? {
            return if (oldItem.favorites != newItem.favorites) true
            else super.getChangePayload(oldItem, newItem)
        }
    }

    override fun onBindViewHolder(holder: RecommendsViewHolder, position: Int) {
        holder.setItem(getItem(position))
    }

    override fun onBindViewHolder(
        holder: RecommendsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind: super routes it to the two-argument
        // onBindViewHolder, which calls setItem. A first payload of true, coming from
        // getChangePayload, refreshes only the favorite icon, e.g. favorites going from false to
        // true reselects the icon without reloading the image or prices.
        when {
            payloads.isEmpty() -> super.onBindViewHolder(holder, position, payloads)
            payloads[0] == true -> holder.bindFavorite(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendsViewHolder {
        val binding =
            ItemProductRecommendationBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        return RecommendsViewHolder(binding)
    }

    /**
     * ViewHolder для итема
     */
    inner class RecommendsViewHolder(private val binding: ItemProductRecommendationBinding) :
        BaseViewHolder<ProductSmall>(binding.root) {

        /**
         * Продукт
         */
        private var product: ProductSmall? = null

        /**
         * Skips the callback while no product has been bound yet.
         */
        private fun onRootClick(holder: RecommendsViewHolder, adapter: AdapterRecommends, view: View) {
            holder.product?.let { product ->
                adapter
                    .actionListener
                    .onItemClick(product)
            }
        }

        private fun onDeleteClick(adapter: AdapterRecommends, holder: RecommendsViewHolder, view: View) {
            // Passes the product even when it is null, since onDeleteClick accepts a nullable
            // product.
            adapter
                .actionListener
                .onDeleteClick(holder.product)
        }

        private fun onFavoriteClick(adapter: AdapterRecommends, holder: RecommendsViewHolder, view: View) {
            // isDelete is the product's current favorite state: a product already in favorites is
            // reported with true, one not in favorites with false, and a null product gives false
            // through orFalse.
            val product = holder.product
            adapter
                .actionListener
                .onFavoriteClick(
                    product,
                    product?.favorites.orFalse()
                )
        }

        /**
         * Listeners are attached once per holder rather than on each bind; they read the product
         * field at click time, so they act on whatever setItem or bindFavorite stored last.
         */
        init {
            // A tap on the add-to-cart image is reported through onDeleteClick.
            binding
                .addToCartImageView
                .setOnClickListener { view ->
                    onDeleteClick(this@AdapterRecommends, this, view)
                }
            binding
                .favoriteImageView
                .setOnClickListener { view ->
                    onFavoriteClick(this@AdapterRecommends, this, view)
                }
            binding.root.setOnClickListener { view ->
                onRootClick(this@RecommendsViewHolder, this@AdapterRecommends, view)
            }
        }

        override fun setItem(item: ProductSmall) {
            // Stored first so the listeners attached in init act on this item.
            this.product = item
            val product = binding.productImageView
            product.let {
                product.load(item.image)
            }
            val binding = binding
            // The discount text comes from MathUtils.discount of the new and old prices but shows
            // only when the old price is higher, e.g. old 1000 and new 800 show the discount and
            // the struck-through old price, while equal prices hide both.
            binding.discountPriceTextView.text = binding.root.context.getString(
                    R.string.item_product_discount,
                    MathUtils.discount(item.prices.new, item.prices.old)
                )
            binding.discountPriceTextView.setVisibleOrGone(item.prices.old > item.prices.new)
            // Both prices go through formatNumberRu into the same price string resource.
            binding.priceTextView.text = binding.root.context.getString(
                R.string.item_product_price,
                item.prices.new.formatNumberRu()
            )
            binding.oldPriceTextView.text = binding.root.context.getString(
                R.string.item_product_price,
                item.prices.old.formatNumberRu()
            )
            // OR-ing the flag keeps the view's other paint flags and changes nothing on repeated
            // binds, since the bit is already set.
            binding.oldPriceTextView.paintFlags =
                binding.oldPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.oldPriceTextView.setVisibleOrGone(item.prices.old > item.prices.new)
            binding.titleTextView.text = item.name
            binding.ratingTextView.text = item.rating.toString()
            // numberOfReviews is a string; a null or non-numeric value becomes 0, and the same
            // count picks the plural form and fills the placeholder, e.g. "12" gives 12 for both.
            binding.reviewsTextView.text = binding.root.resources.getQuantityString(
                R.plurals.product_details_reviews_count,
                item.numberOfReviews?.toIntOrNull() ?: 0,
                item.numberOfReviews?.toIntOrNull() ?: 0
            )
            binding.reviewsTextView.paintFlags =
                binding.reviewsTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // isSelected mirrors favorites; bindFavorite repeats this for payload-only updates.
            binding.favoriteImageView.isSelected = item.favorites
        }

        /**
         * Метод для обновления признака избранного у товара
         *
         * @param item Товар
         */
        fun bindFavorite(item: ProductSmall) {
            // Updating the field keeps the favorite listener's isDelete value in step with the new
            // state, because that listener reads favorites from it.
            this.product = item
            binding.favoriteImageView.isSelected = item.favorites
        }
    }
}
