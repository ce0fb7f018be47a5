package ru.telbevia.adapterdelegates.library

import androidx.recyclerview.widget.RecyclerView

/**
 * An AdapterDelegate implementation for a given type of item.
 *
 * @param I The type of item that this AdapterDelegate can handle
 * @param T The type of items in the data source list
 * @param VH ViewHolder for this AdapterDelegate
 */
abstract class AbsListItemAdapterDelegate<I : T, T, VH : RecyclerView.ViewHolder> : AdapterDelegate<T> {

    /**
     * Called only with a non-null item; a null slot is rejected before this runs.
     */
    abstract fun isForItem(item: T, provider: ItemProvider<*>, position: Int): Boolean

    @Suppress("UNCHECKED_CAST")
    override fun isForViewType(provider: ItemProvider<*>, position: Int): Boolean {
        // A null item yields false, so this delegate never claims an empty position. The cast to T
        // is unchecked, so nothing here verifies the item's runtime type.
        return provider.get(position)?.let { item ->
            isForItem(item as T, provider, position)
        } ?: false
    }

    /**
     * Must be overridden by the subclass to be able to bind items in the view holder.
     *
     * @param item item at position.
     * @param viewHolder ViewHolder
     * @param payloads A non-null list of merged payloads. Can be empty list if requires full update.
     */
    abstract fun bindItem(item: T?, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>)

    /**
     * AdapterDelegatesManager already knows at this point whether this AdapterDelegate can handle
     * the item.
     *
     * @param provider items data provider
     * @param holder ViewHolder
     * @param position adapter position
     * @param payloads A non-null list of merged payloads. Can be empty list if requires full update.
     */
    override fun onBindViewHolder(provider: ItemProvider<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The item can be null here because the cast is to T?. The manager may route a position
        // here without calling this delegate's isForViewType first, for example through its
        // fallback.
        @Suppress("UNCHECKED_CAST")
        bindItem(provider.get(position) as T?, holder, payloads)
    }
}
