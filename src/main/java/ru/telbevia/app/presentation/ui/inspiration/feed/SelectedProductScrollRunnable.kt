package ru.telbevia.app.presentation.ui.inspiration.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationsBottomDetailProductListItem

/**
 * Прокручивает список к первому выбранному товару, либо к началу, если выбранного нет.
 */
class SelectedProductScrollRunnable(
    private val view: View,
    private val list: List<InspirationsBottomDetailProductListItem>,
) : Runnable {
    /**
     * indexOfFirst gives -1 when nothing is selected, so that case scrolls to position 0; the view
     * must be a RecyclerView or the cast throws.
     */
    override fun run() {
        val i = list.indexOfFirst { it.isSelected() }
        (view as RecyclerView).scrollToPosition(if (i > 0) i else 0)
    }
}
