/*
 * Wraps an EntitySuggestion as a list row and builds the adapter delegate that shows it: the
 * delegate claims only SuggestionItem instances, keys rows by id and displays the suggestion's
 * fullName as the root view's text.
 */
package ru.telbevia.app.presentation.checkout.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.ItemEntitySuggestionBinding
import ru.telbevia.app.domain.global.models.EntitySuggestion

data class SuggestionItem(override val id: Long, val suggestionEntity: EntitySuggestion): Diffable<Long> {

    companion object{
        fun createDelegate(onClickSuggestion:(EntitySuggestion)->Unit) =
            DelegateBuilder<SuggestionItem, ItemEntitySuggestionBinding>(ItemEntitySuggestionBinding::inflate) { item, _, _ ->
                item is SuggestionItem
            }.run {

                stableId {
                    it.id
                }

                bind {
                    binding.root.setText(item.suggestionEntity.fullName)
                    // The listener is set again on every bind, so a recycled row reports the
                    // suggestion it shows now, not an earlier one.
                    binding.root.setOnClickListener {
                        onClickSuggestion(item.suggestionEntity)
                    }
                }

                build()
            }
    }
}
