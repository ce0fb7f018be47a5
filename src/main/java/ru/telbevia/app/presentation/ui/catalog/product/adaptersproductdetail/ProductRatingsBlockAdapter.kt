/*
 * Shows a product's rating block: a star bar, the numeric score and a pluralised review count,
 * with taps on the count passed to a callback. The adapter hands that callback to each holder it
 * creates. The holder attaches the listener once in init and fills the views on each bind.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.view.View
import android.view.ViewGroup

import kotlin.math.roundToInt

import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemRatingBlockBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.Product

class ProductRatingsBlockAdapter(
    model: Product.RatingBlock,
    private val toRatingClicked: () -> Unit
) : BaseConcatBlockAdapter<Product.RatingBlock>(model) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRatingBlockBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(binding, toRatingClicked)
    }

    class ViewHolder(
        private val itemBinding: ItemRatingBlockBinding,
        private val toRatingClicked: () -> Unit,
    ) : BaseViewHolder<Product.RatingBlock>(itemBinding.root) {

        /**
         * This listener is built once and reused across binds, so it reads the currently bound
         * item at tap time. If no item is bound or its count is null, the count is treated as zero
         * and the tap is dropped.
         */
        private val clickListener = View.OnClickListener { view ->
            // Nothing to open when there are no reviews
            if (item?.feedBackCount.orZero() == 0) return@OnClickListener
            toRatingClicked()
        }

        init {
            itemBinding.apply {
                feedBackCount.setOnClickListener(clickListener)
            }
        }

        override fun bind(item: Product.RatingBlock) {
            super.bind(item)
            itemBinding.apply {
                // The star bar takes a whole number, so 4.5 and 4.6 both show 5 stars and 4.4
                // shows 4, while the text beside it keeps the unrounded value.
                rating.rating = item.rating.roundToInt()
                ratingValue.text = item.rating.toString()
                // The count both selects the plural form and fills the format argument, so 1 and 5
                // can get different wording.
                feedBackCount.text = root.resources.getQuantityString(
                    R.plurals.product_details_reviews_count,
                    item.feedBackCount,
                    item.feedBackCount
                )
            }
        }
    }
}
