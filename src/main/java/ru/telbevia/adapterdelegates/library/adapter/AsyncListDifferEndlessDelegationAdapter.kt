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
import ru.telbevia.adapterdelegates.library.stickyheader.StickyHeaders

/**
 * An adapter that provides endless list functionality using [ListAdapter] and [AdapterDelegate].
 *
 * This adapter supports dynamic list updates while ensuring efficient rendering with DiffUtil.
 * It allows infinite scrolling by wrapping item positions when they exceed the list size.
 *
 * @param T The type of items in the list.
 * @param diffCallback The callback used to compare items for DiffUtil.
 * @property delegatesManager Manages view types and delegates for item rendering.
 */
public class AsyncListDifferEndlessDelegationAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val delegatesManager: AdapterDelegatesManager<T>,
) : ListAdapter<T, ViewHolder>(diffCallback), ItemProvider<T>, RecyclerViewCallback<T>, StickyHeaders {

    /**
     * Secondary constructor allowing delegates to be passed directly.
     *
     * @param diffCallback The callback used to compare items for DiffUtil.
     * @param delegates The set of delegates responsible for creating and binding view holders.
     */
    public constructor(
        diffCallback: DiffUtil.ItemCallback<T>,
        vararg delegates: AdapterDelegate<T>
    ) : this(diffCallback, ProvidedDelegatesManager(*delegates))

    /**
     * Initializes the adapter with stable ID settings from the delegates manager.
     */
    init {
        // This calls the superclass directly because this class's own `setHasStableIds` always
        // throws. It runs during construction, before any observer is registered, which is when
        // RecyclerView allows the flag to change.
        super.setHasStableIds(delegatesManager.hasStableIds())
    }

    /** The maximum number of items that can be displayed in endless mode. */
    private val itemCountLimit = Int.MAX_VALUE

    /**
     * Returns the endless item count.
     *
     * An empty list gives 0 and a single item gives 1; otherwise [itemCountLimit] is used.
     */
    override fun getItemCount(): Int = when (currentList.size) {
        // An empty list reports no positions, so `get` is never asked to compute `position % 0`.
        0 -> 0
        // A single item is shown once instead of repeating. Only two or more items switch to the
        // near-infinite count.
        1 -> 1
        else -> itemCountLimit
    }

    /**
     * Determines if the item at the given position is a sticky header.
     *
     * @param position The position of the item to check.
     * @return `true` if the item implements [StickyHeaders.StickyHeaderItem], otherwise `false`.
     */
    override fun isStickyHeader(position: Int): Boolean = runCatching {
        // This uses the wrapped position from `get`, so header items are sticky in every
        // repetition. With 3 items, position 7 checks item 7 % 3 = 1.
        get(position) is StickyHeaders.StickyHeaderItem
    }.getOrDefault(false)

    /**
     * Forwards the recycle event for the given provider to the delegates manager.
     */
    override fun onViewRecycled2(provider: ItemProvider<*>, holder: ViewHolder) {
        // Forwards the supplied provider unchanged. The manager does not read from this adapter
        // unless it is the provider passed in.
        delegatesManager.onViewRecycled2(provider, holder)
    }

    /**
     * Retrieves the unique stable ID for the item at the given position.
     *
     * @param position The position of the item.
     * @return The stable ID of the item.
     */
    override fun getItemId(position: Int): Long = delegatesManager.getItemId(this, position)

    /**
     * Retrieves the view type for the item at the given position.
     *
     * @param position The position of the item.
     * @return The view type ID.
     */
    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(this, position)

    /**
     * Retrieves the item at the given position, implementing endless scrolling by wrapping indexes.
     *
     * @param position The position of the item.
     * @return The item at the corresponding endless position.
     */
    override fun get(position: Int): T = getItem(position % currentList.size)

    /**
     * Forwards the attach event for the given provider to the delegates manager.
     */
    override fun onViewAttachedToWindow2(provider: ItemProvider<*>, holder: ViewHolder) {
        // The attach event is routed with the caller's provider, not necessarily this adapter.
        delegatesManager.onViewAttachedToWindow2(provider, holder)
    }

    /**
     * Forwards the detach event for the given provider to the delegates manager.
     */
    override fun onViewDetachedFromWindow2(provider: ItemProvider<*>, holder: ViewHolder) {
        // The detach event is routed with the caller's provider, not necessarily this adapter.
        delegatesManager.onViewDetachedFromWindow2(provider, holder)
    }

    /**
     * Called when a view holder is recycled.
     */
    override fun onViewRecycled(holder: ViewHolder): Unit =
        delegatesManager.onViewRecycled2(this, holder)

    /**
     * Binds the view holder at the given position to the corresponding data.
     *
     * @param holder The view holder to bind.
     * @param position The position of the item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The manager fetches the item through `get`, which wraps the position. With 3 items,
        // position 7 binds item 7 % 3 = 1.
        delegatesManager.onBindViewHolder(this, holder, position)
    }

    /**
     * Binds the view holder at the given position with partial updates, using payloads.
     *
     * @param holder The view holder to bind.
     * @param position The position of the item.
     * @param payloads A list of payloads for partial updates.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads are passed through untouched. The item they refer to is also resolved via the
        // wrapped position in `get`.
        delegatesManager.onBindViewHolder(this, holder, position, payloads)
    }

    /**
     * Creates a new view holder for the given view type.
     *
     * @param parent The parent view group.
     * @param viewType The view type ID.
     * @return A new instance of [ViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    /**
     * Determines whether a view holder can be recycled.
     *
     * @param holder The view holder in question.
     * @return `true` if the holder can be recycled, otherwise `false`.
     */
    override fun onFailedToRecycleView(holder: ViewHolder): Boolean =
        delegatesManager.onFailedToRecycleView(holder)

    /**
     * Submits a new list of items to the adapter.
     *
     * @param items The new list of items.
     */
    public fun submitItems(items: List<T>) {
        // After the list commits, `getItemCount` follows the new size. Going from 1 item to 2 or
        // more jumps the count from 1 to `Int.MAX_VALUE`.
        submitList(items)
    }

    /**
     * Prevents overriding [setHasStableIds], as stable IDs are managed by delegates.
     *
     * @throws IllegalStateException if attempted.
     */
    @InternalAdapterDelegatesManager
    override fun setHasStableIds(hasStableIds: Boolean): Nothing =
        error(DelegationAdapter.STABLE_IDS_ERROR)
}
