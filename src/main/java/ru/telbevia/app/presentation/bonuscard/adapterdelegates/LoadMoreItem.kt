/*
 * Builds a list row that either asks for more transactions or hides them, depending on showMore.
 * createDelegate returns an adapter delegate that claims LoadMoreItem entries, sets the row's
 * label from the flag and sends each click to one of the two supplied callbacks.
 */
package ru.telbevia.app.presentation.bonuscard.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemLoadMoreBinding

data class LoadMoreItem(
    override val id: Long = R.id.transactionsLoadMoreItem.toLong(),
    val showMore: Boolean
) : Diffable<Long> {

    companion object {

        fun createDelegate(
            loadMoreClickListener: () -> Unit,
            hideOtherClickListener: () -> Unit
        ): AdapterDelegate<Diffable<*>> {
            // The predicate ignores the position and list arguments and claims an entry by its
            // type alone.
            val builder = DelegateBuilder<LoadMoreItem, ItemLoadMoreBinding>(ItemLoadMoreBinding::inflate) { item, _, _ ->
                item is LoadMoreItem
            }

            builder.bind {
                with(binding) {
                    // showMore true picks the load-more title and false picks the hide title, so
                    // the label names the callback the click will run.
                    loadMoreTextView.text = root.context.getString(
                        if (item.showMore) R.string.my_cards_load_more_transactions_button_title
                        else R.string.my_cards_hide_transactions_button_title
                    )

                    // The item's state is read at click time, not at bind time.
                    loadMoreTextView.setOnClickListener {
                        if (item.showMore) loadMoreClickListener()
                        else hideOtherClickListener()
                    }
                }
            }

            return builder.build()
        }
    }

    /**
     * Equality checks only showMore, not id, so two rows with the same flag compare equal during
     * diffing.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LoadMoreItem) return false

        return showMore == other.showMore
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + showMore.hashCode()
        return result
    }
}
