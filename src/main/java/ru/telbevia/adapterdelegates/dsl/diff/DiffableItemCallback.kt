package ru.telbevia.adapterdelegates.dsl.diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Items are the same when they are of one class and have equal [Diffable.id]s; their contents are
 * the same when they are equal.
 */
class DiffableItemCallback<T> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
        if (oldItem is Diffable<*> && newItem is Diffable<*>) {
            oldItem::class == newItem::class && oldItem.id == newItem.id
        } else {
            oldItem == newItem
        }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: T & Any, newItem: T & Any): Any? =
        if (oldItem is Diffable<*> && newItem is Diffable<*>) newItem.getChangePayload(oldItem) else null
}
