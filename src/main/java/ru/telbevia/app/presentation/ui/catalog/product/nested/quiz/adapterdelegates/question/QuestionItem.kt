/*
 * Describes a quiz question as a list entry and builds a delegate that shows its text; unlike
 * answers, questions take no click handler.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.quiz.adapterdelegates.question

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.ItemQuizQuestionBinding

data class QuestionItem(
    override val id: Long,
    val question: String
) : Diffable<Long> {
    companion object {
        fun createDelegate() = DelegateBuilder<QuestionItem, ItemQuizQuestionBinding>(
            ItemQuizQuestionBinding::inflate
        ) { item, _, _ ->
            // The delegate handles only question entries of the list
            item is QuestionItem
        }.run {
            // Only the text is bound; the id is not shown and serves the Diffable contract.
            bind {
                binding.textView.text = item.question
            }

            build()
        }
    }
}
