package ru.telbevia.adapterdelegates.library

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An AdapterDelegate implementation.
 *
 * @param T The type of items in the data source list
 */
interface AdapterDelegate<in T> : RecyclerViewCallback<T> {

    /**
     * Return true if this delegate handles the item at position. The manager asks delegates in
     * ascending view-type order and takes the first match.
     */
    fun isForViewType(provider: ItemProvider<*>, position: Int): Boolean

    /**
     * This AdapterDelegate is responsible for the ViewHolder returned here.
     *
     * @param parent RecyclerView
     * @return new ViewHolder that holds a View of the given view type
     */
    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * The corresponding method in the [RecyclerView.Adapter] must return true,
     * if this method returns true for any AdapterDelegate.
     *
     * @return true if this AdapterDelegate has stable IDs.
     */
    fun hasStableIds(): Boolean

    /**
     * The manager passes only non-null items here, taken from the provider at the bound position.
     */
    fun getItemId(item: Any): Long

    fun onBindViewHolder(provider: ItemProvider<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>)
}
