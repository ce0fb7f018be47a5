// Stand-in for com.vk.lists.RecyclerPaginatedView of VK's lists library, which no registry serves: a list view
// that pages, here a plain frame holding its RecyclerView; pull-to-refresh is taken and not applied.
package com.vk.lists

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class RecyclerPaginatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val recyclerView: RecyclerView = RecyclerView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }

    fun setSwipeRefreshEnabled(enabled: Boolean) {
    }
}

/** Builds the pager for this list and loads its first page. */
fun PaginationHelper.Builder.attachTo(view: RecyclerPaginatedView): PaginationHelper =
    build().also { it.reload() }
