package ru.telbevia.adapterdelegates.library.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.AdapterDelegatesManager
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.adapterdelegates.library.ProvidedDelegatesManager
import ru.telbevia.adapterdelegates.library.RecyclerViewCallback

/**
 * A delegation-based adapter for handling paged lists using [PagingDataAdapter].
 *
 * This adapter is designed for displaying paginated data efficiently while supporting
 * delegate-based view handling via [AdapterDelegate].
 *
 * ### Features:
 * - Implements [PagingDataAdapter] for pagination support.
 * - Uses [AdapterDelegatesManager] to manage view types and delegation logic.
 * - Supports efficient RecyclerView updates using [DiffUtil].
 * - Handles item binding, recycling, and view lifecycle callbacks.
 *
 * ### Usage Example:
 * ```
 * val adapter = PagedDelegationAdapter(diffCallback, delegate)
 * adapter.submitData(PagingData.from(itemsList))
 * ```
 *
 * ### Notes:
 * - The [delegatesManager] is responsible for routing view creation and binding.
 *
 * @param T The type of items in the paged list.
 * @param delegatesManager Manages view types and delegate-based behavior.
 * @param diffCallback The callback used to determine item differences in the list.
 */
public open class PagedDelegationAdapter<T : Any>(
    private val delegatesManager: AdapterDelegatesManager<T>,
    diffCallback: DiffUtil.ItemCallback<T>,
) : PagingDataAdapter<T, ViewHolder>(diffCallback), ItemProvider<T?>, RecyclerViewCallback<T> {

    /**
     * Secondary constructor for convenience, allowing delegates to be passed directly.
     *
     * @param diffCallback The callback used to determine item differences in the list.
     * @param delegates A vararg list of [AdapterDelegate] instances.
     */
    public constructor(
        diffCallback: DiffUtil.ItemCallback<T>,
        vararg delegates: AdapterDelegate<T>
    ) : this(ProvidedDelegatesManager(*delegates), diffCallback)

    /**
     * Forwards the recycle event for the given provider to the delegates manager.
     */
    override fun onViewRecycled2(provider: ItemProvider<*>, holder: ViewHolder) {
        // Forwards the supplied provider unchanged, so item lookups during recycling go through
        // that provider.
        delegatesManager.onViewRecycled2(provider, holder)
    }

    /**
     * Forwards the attach event for the given provider to the delegates manager.
     */
    override fun onViewAttachedToWindow2(provider: ItemProvider<*>, holder: ViewHolder) {
        // The attach event is routed with the caller's provider. `onViewAttachedToWindow` below
        // passes `this` instead.
        delegatesManager.onViewAttachedToWindow2(provider, holder)
    }

    /**
     * Forwards the detach event for the given provider to the delegates manager.
     */
    override fun onViewDetachedFromWindow2(provider: ItemProvider<*>, holder: ViewHolder) {
        // The detach event is routed with the caller's provider. `onViewDetachedFromWindow` below
        // passes `this` instead.
        delegatesManager.onViewDetachedFromWindow2(provider, holder)
    }

    /**
     * Handles the recycling of a view holder.
     *
     * Delegates the recycling logic to the corresponding [AdapterDelegate].
     *
     * @param holder The view holder being recycled.
     */
    override fun onViewRecycled(holder: ViewHolder): Unit =
        delegatesManager.onViewRecycled2(this, holder)

    /**
     * Retrieves the item at the given position.
     *
     * Uses the [get] method from [ItemProvider], ensuring safe access.
     *
     * @param position The index of the item to retrieve.
     * @return The item at the given position, or `null` if it is not accessible.
     */
    override fun get(position: Int): T? = runCatching { getItem(position) }.getOrNull()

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
     * Binds the view holder with data at the given position.
     *
     * Delegates the binding process to the corresponding [AdapterDelegate].
     *
     * @param holder The view holder to be bound.
     * @param position The index of the item to bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Items come from `get`, which returns `null` both for Paging placeholders and for
        // positions where `getItem` throws. Delegates therefore must accept a `null` item. Calling
        // `getItem` here also lets Paging track access and load nearby pages.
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
        // Payloads are passed through unchanged, and the item may be `null` here just as in the
        // full bind.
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
     * Determines whether a view holder can be recycled.
     *
     * Defers to the delegates manager for decision-making.
     *
     * @param holder The view holder in question.
     * @return `true` if the holder can be recycled, otherwise `false`.
     */
    override fun onFailedToRecycleView(holder: ViewHolder): Boolean =
        delegatesManager.onFailedToRecycleView(holder)
}
