/*
 * Lifecycle hooks for view holders, forwarded from the adapter; all but the failed-recycle hook
 * also receive the item provider.
 */
package ru.telbevia.adapterdelegates.library

import androidx.recyclerview.widget.RecyclerView

interface RecyclerViewCallback<in T> {

    fun onViewRecycled2(provider: ItemProvider<*>, holder: RecyclerView.ViewHolder)

    fun onViewAttachedToWindow2(provider: ItemProvider<*>, holder: RecyclerView.ViewHolder)

    fun onViewDetachedFromWindow2(provider: ItemProvider<*>, holder: RecyclerView.ViewHolder)

    fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean
}
