/*
 * Base view holder for friends-list rows that binds one item type T; subclasses create their row
 * views through inflateView.
 */
package com.vk.superapp.browser.internal.ui.friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<T : Item>(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T)

    protected companion object {
        @JvmStatic
        protected fun inflateView(parent: ViewGroup, @LayoutRes layoutRes: Int): View {
            // The parent is passed only for layout params with attachToRoot false, since
            // RecyclerView attaches the row itself.
            return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    }
}
