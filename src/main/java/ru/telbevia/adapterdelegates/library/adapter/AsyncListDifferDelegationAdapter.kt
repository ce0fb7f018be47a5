package ru.telbevia.adapterdelegates.library.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegatesManager
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.adapterdelegates.library.ProvidedDelegatesManager
import ru.telbevia.adapterdelegates.library.RecyclerViewCallback
import ru.telbevia.adapterdelegates.library.stickyheader.StickyHeaderCallback
import ru.telbevia.adapterdelegates.library.stickyheader.StickyHeaders

/**
 * An implementation of [ListAdapter] that enables using [AdapterDelegate] to define item types.
 *
 * This adapter allows managing a list with different item types, using an [AdapterDelegatesManager] to delegate
 * item view type, creation and binding to specific [AdapterDelegate] instances. It uses [DiffUtil] to efficiently
 * manage list updates and ensure rendering consistency.
 *
 * ### Usage Example
 * ```
 * val adapter = AsyncListDifferDelegationAdapter(diffCallback, myDelegate)
 * adapter.submitItems(itemsList)
 * ```
 *
 * ### Key Features:
 * - Built-in support for multiple view types through [AdapterDelegate].
 * - Optimized list updates using [DiffUtil].
 * - Sticky header support via [StickyHeaderCallback].
 * - Efficient view recycling and binding via [AdapterDelegatesManager].
 *
 * ### Notes:
 * - This adapter does not support overriding [setHasStableIds]. Instead, use `stableId` in delegates.
 * - Suitable for RecyclerView implementations requiring optimized list rendering.
 *
 * @param T The type of items in the list.
 * @param diffCallback The callback used to determine item differences in the list.
 * @param delegatesManager The manager responsible for delegating view type, creation, and binding.
 */
public class AsyncListDifferDelegationAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val delegatesManager: AdapterDelegatesManager<T>,
) : ListAdapter<T, ViewHolder>(diffCallback), ItemProvider<T>, RecyclerViewCallback<T>, StickyHeaders {

    /**
     *
     * @param diffCallback The callback used to determine item differences in the list.
     * @param delegates The set of delegates responsible for creating and binding view holders.
     */
    public constructor(
        diffCallback: DiffUtil.ItemCallback<T>,
        vararg delegates: AdapterDelegate<T>
    ) : this(diffCallback, ProvidedDelegatesManager(*delegates))

    /**
     * Secondary constructor to support both delegates and sticky header functionality.
     *
     * This constructor is typically used when implementing sticky headers in the RecyclerView.
     *
     * @param diffCallback The callback used to determine item differences in the list.
     * @param delegates The set of delegates responsible for creating and binding view holders.
     * @param callback The callback that defines sticky header behavior.
     */
    public constructor(
        diffCallback: DiffUtil.ItemCallback<T>,
        delegates: Array<out AdapterDelegate<T>>,
        callback: StickyHeaderCallback
    ) : this(
        diffCallback, ProvidedDelegatesManager(*delegates)
    ) {
        // This body runs after the primary constructor and the property initializer, so the `null`
        // initializer cannot overwrite the callback assigned here. The other constructors leave it
        // `null`, and then header refreshes are skipped.
        stickyHeaderCallback = callback
    }

    /** Stores the callback for managing sticky headers. */
    private var stickyHeaderCallback: StickyHeaderCallback? = null

    /**
     * Initializes the adapter and enables stable IDs if the delegates manager supports them.
     */
    init {
        // Adjusts stable ID support based on the delegates manager's configuration.
        super.setHasStableIds(delegatesManager.hasStableIds())
    }

    /** Item count captured at construction time. */
    @InternalAdapterDelegatesManager
    private val initialItemCount: Int = itemCount

    /**
     * Determines whether the item at the given position is a sticky header.
     *
     * If the item at the specified position implements [StickyHeaders.StickyHeaderItem],
     * it is considered a sticky header.
     *
     * @param position The index of the item in the list.
     * @return `true` if the item is a sticky header, otherwise `false`.
     */
    override fun isStickyHeader(position: Int): Boolean = runCatching {
        // `getItem` throws for positions outside the current list, for example while the list is
        // empty or mid-update. `runCatching` turns any such failure into `false` instead of
        // crashing the header lookup.
        getItem(position) is StickyHeaders.StickyHeaderItem
    }.getOrDefault(false)

    /**
     * Forwards the recycle event for the given provider to the delegates manager.
     */
    override fun onViewRecycled2(provider: ItemProvider<*>, holder: ViewHolder) {
        // Forwards the given provider rather than `this`, so the manager reads items from
        // whichever provider the caller supplies.
        delegatesManager.onViewRecycled2(provider, holder)
    }

    /**
     * Retrieves the item at the given position.
     *
     * @param position The index of the item to retrieve.
     * @return The item at the given position.
     */
    override fun get(position: Int): T = getItem(position)

    /**
     * Retrieves the unique stable ID for the item at the given position.
     *
     * The ID is determined by the configured [AdapterDelegatesManager].
     *
     * @param position The index of the item in the list.
     * @return The stable ID of the item.
     */
    override fun getItemId(position: Int): Long = delegatesManager.getItemId(this, position)

    /**
     * Retrieves the view type for the item at the given position.
     *
     * Determines the view type based on the registered [AdapterDelegate].
     *
     * @param position The index of the item.
     * @return The view type identifier.
     */
    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(this, position)

    /**
     * Forwards the attach event for the given provider to the delegates manager.
     */
    override fun onViewAttachedToWindow2(provider: ItemProvider<*>, holder: ViewHolder) {
        // The window callbacks below pass `this` as the provider. This variant lets a caller route
        // the same event with a different provider.
        delegatesManager.onViewAttachedToWindow2(provider, holder)
    }

    /**
     * Forwards the detach event for the given provider to the delegates manager.
     */
    override fun onViewDetachedFromWindow2(provider: ItemProvider<*>, holder: ViewHolder) {
        // Same as the attach variant: the supplied provider, not this adapter, is handed to the
        // manager.
        delegatesManager.onViewDetachedFromWindow2(provider, holder)
    }

    /**
     * Called when a view is attached to the window.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder): Unit =
        delegatesManager.onViewAttachedToWindow2(this, holder)

    /**
     * Called when a view is detached from the window.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder): Unit =
        delegatesManager.onViewDetachedFromWindow2(this, holder)

    /**
     * Called when a view holder is recycled.
     */
    override fun onViewRecycled(holder: ViewHolder): Unit =
        delegatesManager.onViewRecycled2(this, holder)

    /**
     * Binds the view holder with data at the given position.
     *
     * Delegates the binding process to the corresponding [AdapterDelegate].
     *
     * @param holder The view holder to be bound.
     * @param position The index of the item to bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The manager reads the item back through this adapter as an `ItemProvider`, so binding
        // always sees the list returned by `get`.
        delegatesManager.onBindViewHolder(this, holder, position)
    }

    /**
     * Binds the view holder with data at the given position, including payloads.
     *
     * Delegates the binding process to the corresponding [AdapterDelegate],
     * passing payloads to support partial updates.
     *
     * @param holder The view holder to be bound.
     * @param position The index of the item to bind.
     * @param payloads A list of payloads to optimize partial UI updates.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads are passed through unchanged. Whether an empty list means a full rebind is left
        // to the manager and its delegates.
        delegatesManager.onBindViewHolder(this, holder, position, payloads)
    }

    /**
     * Creates a new view holder for the given view type.
     *
     * The view holder is created by the corresponding [AdapterDelegate] based on the provided view type.
     *
     * @param parent The parent view group.
     * @param viewType The view type identifier.
     * @return A new view holder instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    /**
     * Called when the current list changes.
     *
     * Triggers sticky headers to recalculate if the list has been updated.
     */
    override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {
        // The superclass runs first, and `currentList` already holds the committed list when this
        // is called. Headers are therefore recomputed against the new items, not the previous
        // ones.
        super.onCurrentListChanged(previousList, currentList)
        // The callback is `null` unless the sticky-header constructor was used. In that case list
        // changes never trigger a header refresh.
        stickyHeaderCallback?.refreshHeaders()
    }

    /**
     * Determines whether a view holder can be recycled.
     *
     * Defers to the delegates manager for decision-making.
     *
     * @param holder The view holder in question.
     * @return `true` if the holder can be recycled, otherwise `false`.
     */
    override fun onFailedToRecycleView(holder: ViewHolder): Boolean {
        // The manager's answer is returned as is. When it is `true`, RecyclerView recycles the
        // holder despite its transient state.
        return delegatesManager.onFailedToRecycleView(holder)
    }

    /**
     * Submits a new list of items to the adapter.
     *
     * Asynchronously updates the adapter’s data set.
     *
     * @param items The new list of items to be displayed.
     */
    public fun submitItems(items: List<T>) {
        // `submitList` diffs off the main thread and commits later, so `currentList` and
        // `itemCount` still reflect the old items right after this returns. Submitting the same
        // list instance again is ignored by `ListAdapter`, so pass a new list to trigger a diff.
        submitList(items)
    }

    /**
     * Prevents overriding [setHasStableIds] since stable IDs must be defined using `stableId` in delegates.
     *
     * @throws IllegalStateException if an attempt is made to override [setHasStableIds].
     */
    @InternalAdapterDelegatesManager
    override fun setHasStableIds(hasStableIds: Boolean): Nothing =
        error(DelegationAdapter.STABLE_IDS_ERROR)
}
