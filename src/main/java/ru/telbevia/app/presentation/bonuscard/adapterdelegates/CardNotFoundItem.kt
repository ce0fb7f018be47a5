/*
 * Models a single "card not found" list row and builds its delegate. The delegate inflates the
 * layout and sets a click listener that calls a no-argument callback. It has no bind block, so
 * nothing on the row changes per item. Identity rests only on id, which defaults to -1.
 */
package ru.telbevia.app.presentation.bonuscard.adapterdelegates

import android.view.View
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemCardNotFoundBinding

class CardNotFoundItem(
    override val id: Long = -1L
) : Diffable<Long> {

    companion object {
        fun createDelegate(cardSelectionListener: () -> Unit): AdapterDelegate<Diffable<*>> {
            return DelegateBuilder<CardNotFoundItem, ItemCardNotFoundBinding>(
                ItemCardNotFoundBinding::inflate,
                { item, _, _ -> item is CardNotFoundItem }
            ).apply {
                init {
                    // The click only forwards to the callback and carries no item data.
                    binding.root.setOnClickListener {
                        onCardClick(cardSelectionListener, it)
                    }
                }
            }.build()
        }

        private fun onCardClick(
            cardSelectionListener: () -> Unit,
            view: View?
        ) {
            cardSelectionListener()
        }
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardNotFoundItem) return false

        // Only id is compared, so any two rows built with the default id are equal.
        return id == other.id
    }

    final override fun hashCode(): Int {
        // Hashes only id, matching equals.
        return id.hashCode()
    }

    override fun toString(): String {
        return "CardNotFoundItem(id=$id)"
    }
}
