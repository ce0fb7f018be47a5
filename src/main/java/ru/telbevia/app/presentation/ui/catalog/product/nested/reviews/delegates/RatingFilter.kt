/*
 * Models one review-rating filter chip as a diffable list item and builds the adapter delegate
 * that draws it. The id is both the row's stable key and the star value shown, and total fills the
 * count label. Clicks only hand the id to the caller, so changing the highlight means supplying
 * new items with different isSelected values.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates

import androidx.core.content.ContextCompat
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemReviewRatingBinding

class RatingFilter(
    override val id: Long,
    val total: Int,
    val isSelected: Boolean
) : Diffable<Long> {

    /**
     * Compares every field, so a change in count or selection counts as changed content and the
     * row is rebound.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is RatingFilter -> false
        id != other.id -> false
        total != other.total -> false
        isSelected != other.isSelected -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + total.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString() = "RatingFilter(id=$id, total=$total, isSelected=$isSelected)"

    companion object {
        fun delegate(onClick: (Long) -> Unit) = DelegateBuilder<RatingFilter, ItemReviewRatingBinding>(
            ItemReviewRatingBinding::inflate,
            { item, _, _ -> item is RatingFilter },
        ).run {
            stableId { it.id }
            bind {
                // Reports the id rather than the adapter position.
                binding.root.setOnClickListener { onClick(item.id) }

                if (item.isSelected) {
                    binding.root.setBackgroundResource(R.drawable.bg_filter_selected_redesign)
                    binding.ratingsCount.setTextColor(
                        ContextCompat.getColor(context, R.color.white_FFFFFF)
                    )
                } else if (!item.isSelected) {
                    binding.root.setBackgroundResource(R.drawable.bg_filter_unselected_redesign)
                    binding.ratingsCount.setTextColor(ContextCompat.getColor(context, R.color.black))
                }

                // The id becomes the star rating; for example, id 4 shows four stars.
                binding.srbRating.rating = item.id.toFloat()
                // For example, a total of 12 shows "(12)".
                binding.ratingsCount.text = "(${item.total})"
            }
            build()
        }
    }
}
