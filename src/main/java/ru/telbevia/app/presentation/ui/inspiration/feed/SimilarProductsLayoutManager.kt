/*
 * A two-span grid that reports no vertical scrolling, so its RecyclerView doesn't scroll
 * vertically by itself.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class SimilarProductsLayoutManager(context: Context) : GridLayoutManager(
    context,
    2,
) {
    override fun canScrollVertically(): Boolean = false
}
