/*
 * Holds one search suggestion together with the query that was typed, and builds the delegate that
 * shows the suggestion with the first case-insensitive match of the query in bold. Clicks report
 * the suggestion text to the callback. Because equals includes query, a new query makes otherwise
 * equal rows differ, so they are rebound and the bold range is updated.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts.delegates

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemSearchSuggestionBinding

class SearchSuggestionsItem(
    override val id: Long,
    val suggestionItemValue: String,
    val query: String
) : Diffable<Long> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchSuggestionsItem) return false

        if (id != other.id) return false
        if (suggestionItemValue != other.suggestionItemValue) return false
        if (query != other.query) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + suggestionItemValue.hashCode()
        result = 31 * result + query.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchSuggestionsItem(id=$id, suggestionItemValue=$suggestionItemValue, query=$query)"
    }

    companion object {
        fun createDelegate(
            onSuggestionClicked: (String) -> Unit
        ): AdapterDelegate<Diffable<*>> {
            // Matches items of this type and diffs them by their stable id
            val builder = DelegateBuilder<SearchSuggestionsItem, ItemSearchSuggestionBinding>(
                ItemSearchSuggestionBinding::inflate
            ) { item, _, _ -> item is SearchSuggestionsItem }
            // The id is a Long, so this cast always succeeds.
            builder.stableId { it.id as Long }

            builder.init {
                // This listener is registered in init, not in bind, so it is attached once for
                // each view holder and not on every rebind.
                binding.root.setOnClickListener {
                    onSuggestionClicked(item.suggestionItemValue)
                }
            }

            builder.bind {
                // A new SpannableString is made on each bind, so no bold span from an earlier
                // query carries over.
                val spannable: Spannable = SpannableString(item.suggestionItemValue)
                // Highlight the typed query inside the suggestion
                if (item.query.trim().isNotEmpty() &&
                    item.suggestionItemValue.contains(item.query, true)
                ) {
                    // contains and indexOf both ignore case, so startIndex is never -1 here.
                    // Example: for the suggestion "Milk chocolate" and the query "CHOC",
                    // startIndex is 5 and endIndex is 9, so "choc" is bold. The query is not
                    // trimmed, so " milk" does not match "milk".
                    val startIndex: Int =
                        item.suggestionItemValue.indexOf(item.query, ignoreCase = true)
                    val endIndex: Int = startIndex + item.query.length
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                binding.titleTextView.text = spannable
            }
            return builder.build()
        }
    }
}
