/*
 * The adapter routes each RecyclerView callback to a delegate. A view type is the index of the
 * first delegate that accepts the position, so delegate order settles overlaps. Holder creation
 * indexes delegates by that view type, and binding reads it back from the holder's itemViewType.
 * setItems only stores the list and sends no change notification.
 */
package com.yandex.pay.core.adapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list whose view types are the given delegates, in order: the first
 * delegate that handles a position serves it.
 */
open class ListDelegationAdapter<T : List<*>>(
    vararg delegates: AdapterDelegate<T>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegates: List<AdapterDelegate<T>> = delegates.toList()

    var items: T? = null
        private set

    fun setItems(items: T) {
        this.items = items
    }

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Example: with delegates [header, user], a user row is rejected by header and accepted by
     * user, giving view type 1. A null list or a row that no delegate accepts throws
     * IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int {
        val items = checkNotNull(items)
        val index = delegates.indexOfFirst { it.isForViewType(items, position) }
        check(index >= 0) { "No AdapterDelegate for the item at position $position" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A full bind passes empty payloads, so the delegate rebinds the whole row.
        delegates[holder.itemViewType].onBindViewHolder(checkNotNull(items), position, holder, emptyList())
    }

    /**
     * Partial binds forward RecyclerView's payloads unchanged to the same delegate.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        delegates[holder.itemViewType].onBindViewHolder(checkNotNull(items), position, holder, payloads)
    }
}
