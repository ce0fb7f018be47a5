/*
 * Shows one numbered date row in an adapter-driven list: the data class holds a zero-based
 * position and a date string, and its companion builds the delegate that matches and binds such
 * items. On bind, the date's spaces become line breaks with its month part styled separately, the
 * number is shown one-based, and only the row at position 0 gets a round green gradient badge.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import androidx.core.content.ContextCompat
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.SberSplitDatesItemBinding

data class SberSplitDatesItem(
    val position: Int,
    val date: String,
) : Diffable<Long> {
    /**
     * The stable id comes from the position alone, so two items with the same position share an id
     * when diffing.
     */
    override val id = position.toLong()

    private val isFirstPosition: Boolean
        get() = position == 0

    companion object {
        private fun createGradientBackground(context: Context): GradientDrawable {
            return GradientDrawable().apply {
                colors = intArrayOf(
                    ContextCompat.getColor(context, R.color.green_6AD832),
                    ContextCompat.getColor(context, R.color.green_2BDF6E),
                    ContextCompat.getColor(context, R.color.green_34D8BD),
                )
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
                gradientType = GradientDrawable.LINEAR_GRADIENT
                shape = GradientDrawable.OVAL
            }
        }

        // Text from the first letter (the month) to the end gets its own style.
        private fun createDateText(date: String, context: Context): SpannableString {
            // Swapping each space for a newline keeps the length unchanged, so indices found in
            // the original date still line up, e.g. "15 May" becomes "15\nMay" and the span covers
            // indices 3 to 6.
            val spannableString = SpannableString(date.replaceSpacesWithNewlines())
            val monthStart = date.indexOfFirst { it.isLetter() }
            val monthEnd = date.length
            // A date with no letters gets no span and is shown with the default style.
            if (monthStart != -1) {
                spannableString.setSpan(
                    TextAppearanceSpan(context, R.style.SberSplitDateMonthTextStyle),
                    monthStart,
                    monthEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannableString
        }

        private fun String.replaceSpacesWithNewlines(): String {
            return this.replace(" ", "\n")
        }

        fun createDelegate(): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<SberSplitDatesItem, SberSplitDatesItemBinding>(
                SberSplitDatesItemBinding::inflate,
                { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is SberSplitDatesItem }
            )
            builder.stableId { it.id }
            builder.bind {
                with(binding) {
                    dateTextView.text = createDateText(item.date, context)
                    // Position 0 is displayed as "1".
                    numberTextView.text = (item.position + 1).toString()
                    if (item.isFirstPosition) {
                        numberTextView.background = createGradientBackground(context)
                    } else {
                        // Clearing the background matters because a bound view may be reused from
                        // the first row and would otherwise keep its gradient.
                        numberTextView.background = null
                    }
                }
            }
            return builder.build()
        }
    }
}
