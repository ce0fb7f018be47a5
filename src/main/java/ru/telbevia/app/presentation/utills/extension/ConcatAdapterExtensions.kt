/*
 * Resolves a global position's view type from the child adapter that owns it, using the local
 * offset.
 */
package ru.telbevia.app.presentation.utills.extension

import androidx.recyclerview.widget.ConcatAdapter

fun ConcatAdapter.getGlobalItemViewType(globalItemPosition: Int): Int {
    var position = 0
    adapters.forEach { adapter ->
        val oldPosition = position
        position += adapter.itemCount
        // With sizes 3 and 5, global position 4 asks the second adapter for position 1.
        if (oldPosition <= globalItemPosition && globalItemPosition < position) {
            return adapter.getItemViewType(globalItemPosition - oldPosition)
        }
    }
    return getItemViewType(globalItemPosition)
}
