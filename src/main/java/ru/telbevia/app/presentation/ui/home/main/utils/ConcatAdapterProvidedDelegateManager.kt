/*
 * Implements the adapter-delegates manager so that view types come from the registered delegates'
 * isForViewType checks. View holder creation, binding and lifecycle callbacks all go through
 * getDelegateForViewType to the constructor delegate. Delegates added later only change which view
 * type an item reports and the result of hasStableIds. getItemId and getDelegateForItem use the
 * interface's default behaviour.
 */
package ru.telbevia.app.presentation.ui.home.main.utils

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegatesManager
import ru.telbevia.adapterdelegates.library.ItemProvider

/**
 * Delegate manager in which delegates are registered under view types, while every
 * view type resolves to the single delegate passed to the constructor.
 */
class ConcatAdapterProvidedDelegateManager<T>(private var defaultDelegate: AdapterDelegate<T>) :
    AdapterDelegatesManager<T> {

    /**
     * Keyed by view type. Only getItemViewType and hasStableIds read the values, and they walk
     * them in ascending key order.
     */
    private val delegates = SparseArrayCompat<AdapterDelegate<T>>()

    init {
        // The map is still empty here, so the default delegate is stored under view type 0.
        addDelegate(defaultDelegate)
    }

    private fun delegateForViewType(viewType: Int): AdapterDelegate<T> {
        return getDelegateForViewType(viewType)
    }

    private fun delegateForHolder(holder: RecyclerView.ViewHolder): AdapterDelegate<T> {
        return getDelegateForViewType(holder.itemViewType)
    }

    /**
     * Registers [delegate] for [viewType].
     *
     * @throws java.lang.IllegalArgumentException if a delegate is already registered for [viewType]
     * and [allowReplacingDelegate] is false.
     */
    override fun addDelegate(
        viewType: Int,
        delegate: AdapterDelegate<T>,
        allowReplacingDelegate: Boolean
    ): ConcatAdapterProvidedDelegateManager<T> {
        // Without permission to replace, a taken view type is an error rather than a silent
        // overwrite.
        if (!allowReplacingDelegate && delegates[viewType] != null) {
            throw IllegalArgumentException(
                "An AdapterDelegate<Diffable<*>> is already registered for the viewType = " + viewType + ". " +
                        "Already registered AdapterDelegate<Diffable<*>> is " + delegates[viewType]
            )
        }
        delegates.put(viewType, delegate)
        return this
    }

    /**
     * Registers [delegate] under the first free view type, starting from the current
     * number of registered delegates.
     */
    fun addDelegate(delegate: AdapterDelegate<T>): ConcatAdapterProvidedDelegateManager<T> {
        // Starts at the current count and steps past taken keys. For example, with delegates at 0
        // and 2 the size is 2, key 2 is taken, so the new delegate gets 3.
        var viewType = delegates.size()
        while (delegates[viewType] != null) viewType++
        return addDelegate(viewType, delegate, false)
    }


    /**
     * Returns true only if every registered delegate, including the default one, reports stable
     * ids.
     */
    override fun hasStableIds(): Boolean {
        for (i in 0 until delegates.size()) {
            if (!delegates.valueAt(i).hasStableIds()) {
                return false
            }
        }
        return true
    }

    /**
     * The viewType is ignored, so the holder-based callbacks below use defaultDelegate even when
     * getItemViewType matched another delegate.
     */
    override fun getDelegateForViewType(viewType: Int): AdapterDelegate<T> {
        return defaultDelegate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return delegateForViewType(viewType).onCreateViewHolder(parent)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return delegateForHolder(holder).onFailedToRecycleView(holder)
    }

    override fun onViewAttachedToWindow2(provider: ItemProvider<*>, holder: RecyclerView.ViewHolder) {
        delegateForHolder(holder).onViewAttachedToWindow2(provider, holder)
    }

    override fun onViewDetachedFromWindow2(provider: ItemProvider<*>, holder: RecyclerView.ViewHolder) {
        delegateForHolder(holder).onViewDetachedFromWindow2(provider, holder)
    }

    override fun onViewRecycled2(provider: ItemProvider<*>, holder: RecyclerView.ViewHolder) {
        delegateForHolder(holder).onViewRecycled2(provider, holder)
    }

    override fun getItemId(
        provider: ItemProvider<*>,
        position: Int
    ): Long {
        return super.getItemId(provider, position)
    }

    override fun onBindViewHolder(
        provider: ItemProvider<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // The delegate takes position before holder, which is the reverse of this method's own
        // parameter order.
        delegateForHolder(holder).onBindViewHolder(provider, position, holder, payloads)
    }

    override fun getItemViewType(
        provider: ItemProvider<*>,
        position: Int
    ): Int {
        // The first match in ascending view-type order wins, so an item accepted by several
        // delegates gets the lowest key.
        for (i in 0 until delegates.size()) {
            val delegate = delegates.valueAt(i)
            if (delegate.isForViewType(provider, position)) {
                return delegates.keyAt(i)
            }
        }
        // Reached when no registered delegate accepts the item; the message includes the item
        // fetched from the provider.
        throw IllegalStateException(
            "No AdapterDelegate<Diffable<*>> added for item at position=" + position
                    + ". item=" +  provider[position]
        )
    }

    override fun getDelegateForItem(
        provider: ItemProvider<*>,
        position: Int
    ): AdapterDelegate<T>? {
        return super.getDelegateForItem(provider, position)
    }
}
