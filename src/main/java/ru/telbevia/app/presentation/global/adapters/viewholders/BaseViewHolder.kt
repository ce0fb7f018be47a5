package ru.telbevia.app.presentation.global.adapters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<in T>(itemView: View) : RecyclerView.ViewHolder(
    itemView
) {
    /**
     * Holds the last bound item. Overrides that skip super.setItem, as ProgressHolder does, leave
     * it unset.
     */
    private var item: Any? = null

    open fun setItem(item: T) {
        this.item = item
    }

    /**
     * The binding entry most holders override; it stores the item the same way as setItem.
     */
    open fun bind(item: T) {
        setItem(item)
    }

    /**
     * Clears the row's selection; a holder acts when it shows the filter [id] or on [fullReset].
     */
    open fun reset(id: String?, fullReset: Boolean = false) {}
}
