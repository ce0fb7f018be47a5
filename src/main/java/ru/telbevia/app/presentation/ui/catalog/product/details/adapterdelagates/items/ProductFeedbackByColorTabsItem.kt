/*
 * Holds a list item model and the adapter delegate that draws it as two tappable cards: one
 * showing the current image, and one showing the pair of images for all. A tap reports true for
 * the all card and false for the current card. The host then supplies an item with a new
 * selectedAll, and bind restyles the cards so exactly one looks selected. Every instance reports
 * the same id, taken from a layout resource.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import androidx.core.content.ContextCompat
import coil.load
import com.google.android.material.card.MaterialCardView
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3FeedbackColorTabsBinding
import ru.telbevia.core_ui.getDimenPixelSize

data class ProductFeedbackByColorTabsItem(
    val imgCurrent: String,
    val imgAll: Pair<String, String>,
    val selectedAll: Boolean,
) : Diffable<Long> {

    /**
     * Derived from a layout constant rather than from the item's fields, so all instances share
     * this value.
     */
    private val itemId = R.layout.item_kt3_feedback_color_tabs.hashCode().toLong()

    override val id: Long get() = itemId

    companion object {

        fun delegate(
            onFeedbackByColorClick: (isAll: Boolean) -> Unit,
        ) = DelegateBuilder<ProductFeedbackByColorTabsItem, ItemKt3FeedbackColorTabsBinding>(
            ItemKt3FeedbackColorTabsBinding::inflate,
            // Handles only items of this type
            { item, _, _ -> item is ProductFeedbackByColorTabsItem },
        ).apply {
            // Listeners are attached once per view holder rather than in bind, so they read no
            // item data and only report which card was tapped.
            init {
                binding.apply {
                    cardAll.setOnClickListener {
                        onFeedbackByColorClick.invoke(true)
                    }
                    cardCurrent.setOnClickListener {
                        onFeedbackByColorClick.invoke(false)
                    }
                }
            }

            bind {
                binding.apply {

                    imgCurrent.load(item.imgCurrent)
                    imgFirst.load(item.imgAll.first)
                    imgSecond.load(item.imgAll.second)

                    // The two calls get opposite flags, so selectedAll true highlights cardAll and
                    // false highlights cardCurrent.
                    setCardSelected(cardAll, item.selectedAll)
                    setCardSelected(cardCurrent, !item.selectedAll)
                }
            }
        }.build()

        private fun setCardSelected(
            view: MaterialCardView,
            selected: Boolean,
        ) {
            if (selected) {
                view.strokeColor = ContextCompat.getColor(view.context, R.color.black)
                view.strokeWidth = view.context.getDimenPixelSize(R.dimen.dimen_1_5)
                view.setCardBackgroundColor(ContextCompat.getColor(view.context, R.color.white_FFFFFF))
            } else {
                // Stroke color is left unchanged here; a zero width hides the black stroke set
                // when the card was selected.
                view.strokeWidth = view.context.getDimenPixelSize(R.dimen.dimen_0)
                view.setCardBackgroundColor(ContextCompat.getColor(view.context, R.color.gray_F1F1F1))
            }
        }
    }
}
