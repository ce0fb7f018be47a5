package ru.telbevia.adapterdelegates.library.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.adapterdelegates.library.RecyclerViewCallback

/**
 * An abstract class that defines the structure for delegation-based adapters.
 *
 * @param T The type of items managed by the adapter.
 * @param L The type of iterable collection containing items.
 *
 * This class extends [RecyclerView.Adapter] and implements both [ItemProvider] and [RecyclerViewCallback].
 * It cannot be instantiated directly, requiring subclasses that manage data and delegates.
 */
public abstract class DelegationAdapter<T : Any, L : Iterable<T>> :
    RecyclerView.Adapter<ViewHolder>(),
    ItemProvider<T>,
    RecyclerViewCallback<T> {

    /**
     * The message lives here so that adapters which do not extend `DelegationAdapter`, such as the
     * `ListAdapter`-based ones, can throw the same error from their `setHasStableIds` overrides.
     */
    public companion object {
        /**
         * Error message returned when an attempt is made to override [setHasStableIds].
         *
         * This ensures stable IDs are handled correctly through delegation.
         */
        @InternalAdapterDelegatesManager
        public val STABLE_IDS_ERROR: String =
            "Overriding setHasStableIds is not supported! Instead, declare your delegates with stableId { it.id }"
    }
}
