/*
 * Routes RecyclerView adapter calls to delegates stored by integer view type. Construction
 * registers the given delegates under the lowest free view types, in argument order.
 * getItemViewType asks each delegate, in ascending view-type order, whether it handles the item at
 * a position, and bind and create then resolve a delegate from that type. Each created holder is
 * remembered with its view type in a weak map, so attach, detach, recycle and failed-recycle
 * callbacks reach the delegate that built it. One view type is reserved for a fallback delegate
 * that takes items no delegate claims.
 */
package ru.telbevia.adapterdelegates.library

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

class ProvidedDelegatesManager<T>(
        vararg delegates: AdapterDelegate<T>
) : AdapterDelegatesManager<T> {

    companion object {
        /**
         * ViewType used for any item for which [.getItemViewType] could not find a delegate.
         */
        private const val ITEM_VIEW_TYPE_FALLBACK_AD: Int = Int.MAX_VALUE - 1

        private const val overflowMessage: String = (
                "Oops, we are very close to Integer.MAX_VALUE.\n"
                        + "It seems that there are no more free and unused view type integers left to add another "
                        + "AdapterDelegate.\n"
                )
    }

    /**
     * Keyed by view type; SparseArrayCompat keeps keys sorted, so index order here is ascending
     * view-type order.
     */
    private val delegates = SparseArrayCompat<AdapterDelegate<T>>()

    /**
     * Делегат для элементов, которые не подошли ни одному другому делегату;
     * для него используется view type [ITEM_VIEW_TYPE_FALLBACK_AD].
     **/
    private var fallbackDelegate: AdapterDelegate<T>? = null

    /**
     * The view type each holder was created with. Inside a ConcatAdapter, holder.itemViewType is
     * the concat adapter's own type, not this manager's.
     */
    private val holderViewTypes = WeakHashMap<RecyclerView.ViewHolder, Int>()

    init {
        // добавляем делегатов
        for (delegate in delegates) {
            // The loop reads the constructor's vararg, which shadows the property of the same name
            // here; starting empty, each call gets the next free type, so delegates get 0, 1, 2 in
            // argument order.
            addDelegateAtNextViewType(delegate)
        }
    }

    private fun getDelegateOrThrow(viewType: Int): AdapterDelegate<T> =
            getDelegateForViewType(viewType)
                ?: throw IllegalArgumentException(
                    "No AdapterDelegate added for ViewType $viewType"
                )

    override fun onViewRecycled2(provider: ItemProvider<*>, holder: RecyclerView.ViewHolder) {
        // NO_POSITION means the holder is no longer bound to an item.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return

        // The delegate is chosen from the view type the holder was created with, not from the
        // item now at the holder's position.
        getDelegateForHolder(holder).onViewRecycled2(provider, holder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = getDelegateForHolder(holder).onFailedToRecycleView(holder)

    /**
     * Prefers the type recorded in onCreateViewHolder and falls back to itemViewType for holders
     * not in the map; it throws only when neither a matching delegate nor a fallback delegate
     * exists.
     */
    private fun getDelegateForHolder(holder: RecyclerView.ViewHolder): AdapterDelegate<T> =
            getDelegateForViewType(holderViewTypes[holder] ?: holder.itemViewType)
                ?: throw IllegalArgumentException(
                        "No delegate found for $holder" +
                                " for item at position = ${holder.bindingAdapterPosition}" +
                                " for viewType = ${holder.itemViewType}"
                )

    override fun onViewAttachedToWindow2(provider: ItemProvider<*>, holder: RecyclerView.ViewHolder) {
        // Unlike recycle and detach, this forwards without checking the holder's position.
        getDelegateForHolder(holder).onViewAttachedToWindow2(provider, holder)
    }

    override fun hasStableIds(): Boolean {
        // Returns true only when every registered delegate reports stable IDs, and true when none
        // are registered; fallbackDelegate is not consulted.
        for (i in 0 until delegates.size()) {
            if (!delegates.valueAt(i).hasStableIds()) {
                return false
            }
        }
        return true
    }

    override fun getItemViewType(provider: ItemProvider<*>, position: Int): Int {
        for (index in 0 until delegates.size()) {
            // The first claiming delegate wins: if delegates at types 0 and 3 both accept the
            // item, it gets type 0.
            if (delegates.valueAt(index).isForViewType(provider, position)) return delegates.keyAt(index)
        }

        // Unclaimed items get the reserved type only when a fallback delegate exists; otherwise
        // this throws.
        return when (fallbackDelegate) {
            null -> throw IllegalStateException(
                    "No AdapterDelegate added for item at position=$position. item=${provider[position]}"
            )
            else -> ITEM_VIEW_TYPE_FALLBACK_AD
        }
    }

    override fun addDelegate(
            viewType: Int,
            delegate: AdapterDelegate<T>,
            allowReplacingDelegate: Boolean
    ): ProvidedDelegatesManager<T> {

        if (viewType == ITEM_VIEW_TYPE_FALLBACK_AD) {
            throw IllegalArgumentException(
                    "The view type = $ITEM_VIEW_TYPE_FALLBACK_AD is reserved for fallback adapter delegate " +
                            "(see setFallbackDelegate() ). Please use another view type."
            )
        }


        // @formatter:off
        if (!allowReplacingDelegate && delegates[viewType] != null) {
            throw IllegalArgumentException(
                    "An AdapterDelegate is already registered for the viewType = $viewType. "
                            + "Already registered AdapterDelegate is ${delegates[viewType]}")
        }

        // With allowReplacingDelegate true, this overwrites any delegate already at this type.
        delegates.put(viewType, delegate)

        return this
        // @formatter:on
    }

    fun addDelegateAtNextViewType(delegate: AdapterDelegate<T>): ProvidedDelegatesManager<T> {
        // Probing starts at the current count: with delegates at types 2 and 3 the count is 2,
        // both are taken, so the new delegate gets 4.
        var viewType = delegates.size()
        while (delegates[viewType] != null) {
            viewType++
            require(viewType != ITEM_VIEW_TYPE_FALLBACK_AD) { overflowMessage }
        }
        // The cast holds because addDelegate in this class returns this.
        return addDelegate(viewType, delegate, false) as ProvidedDelegatesManager<T>
    }

    /**
     * Any view type without its own delegate resolves to fallbackDelegate, which may be null.
     */
    override fun getDelegateForViewType(viewType: Int): AdapterDelegate<T>? =
            delegates[viewType] ?: fallbackDelegate

    override fun onBindViewHolder(provider: ItemProvider<*>, holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // The view type is computed again from the current item, not read from the holder.
        getDelegateOrThrow(getItemViewType(provider, position)).onBindViewHolder(provider, position, holder, payloads)
    }

    /**
     * The weak map drops an entry once its holder is no longer referenced elsewhere.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = getDelegateOrThrow(viewType).onCreateViewHolder(parent).also { holderViewTypes[it] = viewType }

    override fun onViewDetachedFromWindow2(provider: ItemProvider<*>, holder: RecyclerView.ViewHolder) {
        // NO_POSITION means the holder is no longer bound to an item.
        if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return

        getDelegateForHolder(holder).onViewDetachedFromWindow2(provider, holder)
    }
}
