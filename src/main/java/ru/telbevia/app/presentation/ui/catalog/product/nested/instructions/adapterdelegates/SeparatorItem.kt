/*
 * Models a separator row in the instructions list, identified and compared only by its id, with a
 * delegate that inflates its layout and binds nothing.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.adapterdelegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.ItemKt3InstructionsSeparatorBinding

class SeparatorItem(
    override val id: String = "2131558928"
) : Diffable<String> {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true

            other !is SeparatorItem -> false

            id != other.id -> false

            else -> true
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "SeparatorItem(id=$id)"
    }

    companion object {
        fun createDelegate() = DelegateBuilder<SeparatorItem, ItemKt3InstructionsSeparatorBinding>(
            ItemKt3InstructionsSeparatorBinding::inflate
        ) { item, _, _ -> item is SeparatorItem }.build()
    }
}
