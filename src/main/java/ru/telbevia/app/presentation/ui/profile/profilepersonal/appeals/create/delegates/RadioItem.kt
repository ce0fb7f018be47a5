/*
 * Wraps any payload in a list row and builds the delegate that renders it. The row shows its
 * title, and a tap hands the payload, not the row, to the caller's callback.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemRadioBinding

data class RadioItem<T>(
    override val id: Long,
    val isSelected: Boolean,
    val title: String,
    val data: T
) : Diffable<Long> {

    companion object {
        fun <T> createDelegate(onClick: (item: T) -> Unit): AdapterDelegate<Diffable<*>> {
            // Type arguments are erased at runtime, so the check uses RadioItem<*> and this
            // delegate claims RadioItem rows of every payload type.
            return DelegateBuilder<RadioItem<T>, ItemRadioBinding>(
                ItemRadioBinding::inflate,
                { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is RadioItem<*> },
            ).apply {
                // The cast always holds because id is declared as Long.
                stableId { it.id as Long }
                init {
                    binding.root.setOnClickListener {
                        onClick.invoke(item.data)
                    }
                }
                bind {
                    // Only the title is bound; isSelected is not applied to the view here.
                    binding.title.text = item.title
                }
            }.build()
        }
    }
}
