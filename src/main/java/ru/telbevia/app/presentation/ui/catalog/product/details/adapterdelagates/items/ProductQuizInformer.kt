/*
 * Defines a quiz informer list item and builds its adapter delegate, which inflates the binding,
 * handles only ProductQuizInformer items, uses the item id as the stable id, wires the click once
 * in init and fills the texts and SVG icon on each bind.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3QuizInformerBinding
import ru.telbevia.app.presentation.utills.extension.loadSvgImage

data class ProductQuizInformer(
    val title: String,
    val subtitle: String,
    val image: String,
    val quizId: Int
) : Diffable<Long> {

    // Stable id shared by every informer item: the layout resource id
    override val id: Long = R.layout.item_kt3_quiz_informer.toLong()

    companion object {
        fun delegate(
            onClick: (quizId: Int) -> Unit,
        ) = DelegateBuilder<ProductQuizInformer, ItemKt3QuizInformerBinding>(
            { inflater, parent, attachToRoot ->
                ItemKt3QuizInformerBinding.inflate(inflater, parent, attachToRoot)
            },
            { item, _, _ -> item is ProductQuizInformer },
        ).apply {

            // Every informer has the same id, so all of them share one stable id.
            stableId { it.id }

            init {
                // The lambda reads item when the click happens, not when the listener is set.
                binding.root.setOnClickListener { onClick(item.quizId) }
            }

            bind {
                binding.tvTitle.text = item.title
                binding.tvSubtitle.text = item.subtitle
                binding.imgIcon.loadSvgImage(item.image)
            }
        }.build()
    }
}
