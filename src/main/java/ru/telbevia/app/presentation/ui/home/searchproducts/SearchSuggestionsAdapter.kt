/*
 * Lists search suggestions, bolds the typed prefix in each one and passes a tapped suggestion to
 * the callback. updateSuggestions stores the list and the query and redraws every row. Binding
 * reads the shared query, and a click looks up its string in the shared list by position.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemSearchSuggestionBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater

class SearchSuggestionsAdapter(
    private val onSearchHistoryClicked: (String) -> Unit,
) : RecyclerView.Adapter<SearchSuggestionsAdapter.SearchSuggestionsViewHolder>() {

    private val suggestions = mutableListOf<String>()
    private var query: String? = null

    inner class SearchSuggestionsViewHolder(
        private val binding: ItemSearchSuggestionBinding
    ) : BaseViewHolder<String>(binding.root) {

        init {
            binding.tvQuery.rootView.setOnClickListener {
                // The position is read when the click happens rather than captured in bind, so the
                // lookup follows the row's current slot. NO_POSITION means the row is no longer
                // tied to data, and the click is then ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onSearchHistoryClicked(suggestions[position])
                }
            }
        }

        override fun bind(item: String) {
            val spannableString = SpannableString(item)
            query?.let { query ->
                if (query.isNotEmpty() && item.startsWith(query, true)) {
                    // Matching ignores case and only a prefix counts, so startIndex is always 0.
                    // For example, query "mil" on "Milk" bolds "Mil", from 0 to 3.
                    val startIndex = item.indexOf(query, 0, true)
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        startIndex + query.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding.tvQuery.text = spannableString
        }
    }

    fun updateSuggestions(list: List<String>, query: String) {
        suggestions.clear()
        // The first letter is upper-cased before storing, so the click callback receives the
        // capitalized text, for example "Milk" for "milk".
        val readyList = list.map {
            it.replaceFirstChar { first -> first.uppercase() }
        }
        suggestions.addAll(readyList)
        // The query is trimmed so that " mil" still matches "Milk". An empty result turns bolding
        // off.
        this.query = query.trim()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = suggestions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchSuggestionsViewHolder {
        val binding =
            ItemSearchSuggestionBinding.inflate(parent.inflater(), parent, false)
        return SearchSuggestionsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchSuggestionsViewHolder, pos: Int) {
        holder.bind(suggestions[pos])
    }
}
