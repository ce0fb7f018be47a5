/*
 * Builds a cart list row that is only blank vertical space: the item carries a dimension resource,
 * and on each bind its pixel size becomes the inflated root's height.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import androidx.core.view.updateLayoutParams
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.databinding.ItemCartSpaceBinding
import ru.telbevia.core_ui.getDimenPixelSize

data class CartSpaceItem(
    override val id: Long,
    val heightRes: Int
) : Diffable<Long> {

    companion object {

        fun delegate() = stableIdDelegate<CartSpaceItem, ItemCartSpaceBinding>(ItemCartSpaceBinding::inflate) {
            bind {
                binding.root.updateLayoutParams {
                    // Set on every bind, not once at inflation, because a recycled row can receive
                    // an item with a different heightRes.
                    height = context.getDimenPixelSize(item.heightRes)
                }
            }
        }
    }
}
