package ru.telbevia.adapterdelegates.library

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Manages [AdapterDelegate]s
 */
interface AdapterDelegatesManager<T> : RecyclerViewCallback<T> {

    /**
     * The corresponding method in the [RecyclerView.Adapter] must return true,
     * if this method returns true for any AdapterDelegate.
     *
     * @return true, if any delegate has stable IDs
     */
    fun hasStableIds(): Boolean

    /**
     * @param provider items data provider
     * @param position position in adapter
     * @return The stable id for the item at `position` of the adapters data set.
     */
    fun getItemId(provider: ItemProvider<*>, position: Int): Long {
        // Return "no_id" if fetching the objectId is not possible not to break contract
        val object_ = provider.get(position) ?: return -1L

        // Find the AdapterDelegate for this view type and return its itemId
        val delegate = getDelegateForItem(provider, position) ?: return -1L

        // Reached only with a non-null item and a resolved delegate. Both early returns give -1,
        // the value RecyclerView uses for "no id".
        return delegate.getItemId(object_)
    }

    /**
     * @param provider items data provider
     * @param position position in adapter
     * @return The type of the view to be shown at `position`.
     */
    fun getItemViewType(provider: ItemProvider<*>, position: Int): Int

    /**
     * Adds an [AdapterDelegate] to be registered under the given `viewType`.
     *
     * @param viewType viewType for which the delegate is to be registered.
     * @param delegate The delegate itself.
     * @param allowReplacingDelegate If true, it allows to [.addDelegate] to replace an already added AdapterDelegate.
     * @return self
     */
    fun addDelegate(viewType: Int, delegate: AdapterDelegate<T>, allowReplacingDelegate: Boolean = false): AdapterDelegatesManager<T>

    /**
     * @param viewType viewType for the ViewHolder to be created in [RecyclerView.Adapter.createViewHolder].
     * @return The [AdapterDelegate] for the given viewType. Returns `null`, if no delegate is found.
     */
    fun getDelegateForViewType(viewType: Int): AdapterDelegate<T>?

    /**
     * Must be called from [RecyclerView.Adapter.onBindViewHolder].
     * Internally it find the first [AdapterDelegate] which [AdapterDelegate.isForViewType]
     * returns true in order to bind the item to its ViewHolder.
     *
     */
    fun onBindViewHolder(provider: ItemProvider<*>, holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any> = emptyList())

    /**
     * The delegate is found through the view type rather than by asking delegates directly. An
     * implementation whose getItemViewType throws for unmatched items makes getItemId throw too,
     * instead of returning -1.
     */
    fun getDelegateForItem(provider: ItemProvider<*>, position: Int): AdapterDelegate<T>? {
        return getDelegateForViewType(getItemViewType(provider, position))
    }

    /**
     * Must be called from [RecyclerView.Adapter.createViewHolder].
     * The created ViewHolder will be handled by the delegate with the provided viewType.
     *
     * @param parent ViewGroup from [RecyclerView.Adapter.createViewHolder]
     * @param viewType ViewType from [RecyclerView.Adapter.createViewHolder]
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
}
