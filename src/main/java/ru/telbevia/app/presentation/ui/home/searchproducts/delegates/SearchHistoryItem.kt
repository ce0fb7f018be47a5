/*
 * Models one search-history entry as a diffable list item and builds the adapter delegate that
 * shows it. The delegate claims only SearchHistoryItem instances and takes stable ids from the
 * item's id. It sets the click listeners in init and the title text in bind, and both callbacks
 * receive the entry's text rather than its id.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemSearchHistoryBinding

class SearchHistoryItem(
    override val id: Long,
    val historyItemValue: String
) : Diffable<Long> {

    /**
     * Two items are equal only when both the id and the text match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchHistoryItem) return false

        if (id != other.id) {
            return false
        }
        if (historyItemValue != other.historyItemValue) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the same two fields equals compares, so equal items always hash alike.
        return id.hashCode() * 31 + historyItemValue.hashCode()
    }

    override fun toString(): String {
        return "SearchHistoryItem(id=$id, historyItemValue=$historyItemValue)"
    }

    companion object {

        fun delegate(
            onSearchHistoryClicked: (String) -> Unit,
            onRemoveHistoryClicked: (String) -> Unit
        ): AdapterDelegate<*> {
            val builder = DelegateBuilder<SearchHistoryItem, ItemSearchHistoryBinding>(
                ItemSearchHistoryBinding::inflate
            ) { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is SearchHistoryItem }

            // Stable ids come from the item's own id
            builder.stableId { it: Diffable<*> -> it.id as Long }

            builder.init {
                // The lambda reads item when clicked, so it reports whichever entry is bound then.
                binding.layoutClickable.setOnClickListener {
                    onSearchHistoryClicked(item.historyItemValue)
                }
                binding.removeImageView.setOnClickListener {
                    onRemoveHistoryClicked(item.historyItemValue)
                }
            }

            builder.bind {
                // Shows the entry with its first letter capitalized
                with(item.historyItemValue) {
                    // For example, "shoes" is shown as "Shoes", while the stored value stays
                    // unchanged.
                    binding.titleTextView.text = replaceFirstChar { it.titlecase() }
                }
            }

            return builder.build()
        }
    }
}
