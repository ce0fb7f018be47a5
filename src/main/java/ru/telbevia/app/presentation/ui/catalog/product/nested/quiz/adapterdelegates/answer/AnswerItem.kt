/*
 * Describes one quiz answer as a list entry and builds the adapter delegate that inflates its
 * layout, shows its text and SVG icon, and reports taps by answer id.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.quiz.adapterdelegates.answer

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.ItemQuizAnswerBinding
import ru.telbevia.app.presentation.utills.extension.loadSvgImage

data class AnswerItem(
    override val id: Long,
    val answer: String,
    val icon: String
) : Diffable<Long> {
    companion object {
        fun createDelegate(
            onClick: (id: Long) -> Unit
        ) = DelegateBuilder<AnswerItem, ItemQuizAnswerBinding>(
            ItemQuizAnswerBinding::inflate
        ) { item, _, _ ->
            // The delegate handles only answer entries of the list
            item is AnswerItem
        }.run {
            init {
                // The listener is set once at creation and reads item.id only when the tap
                // happens, so the caller gets just the id.
                binding.root.setOnClickListener {
                    onClick(item.id)
                }
            }

            bind {
                binding.nameText.text = item.answer
                // The icon string goes to loadSvgImage unchanged, so it must point to an SVG
                // image.
                binding.imgIcon.loadSvgImage(item.icon)
            }

            build()
        }
    }
}
