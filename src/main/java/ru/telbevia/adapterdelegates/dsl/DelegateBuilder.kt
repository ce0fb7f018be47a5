/*
 * Turns a set of lambdas into one AdapterDelegate for a delegation-based RecyclerView adapter.
 * Callers configure the builder through stableId, init, bind, onViewRecycled and callback, then
 * call build(). build() copies the current settings into locals and returns an anonymous delegate.
 * The delegate creates ViewBindingScope holders and stores the item and payloads on a holder
 * before each bind. It runs init once per holder and bind every time, and forwards the remaining
 * RecyclerViewCallback methods to the built callback.
 */
package ru.telbevia.adapterdelegates.dsl

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.viewbinding.ViewBindingScope
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.adapterdelegates.library.RecyclerViewCallback
import ru.telbevia.adapterdelegates.library.RecyclerViewCallbackBuilder

/**
 * Builds an [AdapterDelegate] for items of type [I] shown with the view binding [B].
 *
 * @param bindingInflater the binding's `inflate(inflater, parent, attachToParent)`
 * @param isForViewType whether the delegate takes the item at the given position
 */
class DelegateBuilder<I : Any, B : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> B,
    private val isForViewType: (item: Diffable<*>, provider: ItemProvider<*>, position: Int) -> Boolean,
) {

    /**
     * Null means the delegate reports no stable ids and getItemId returns RecyclerView.NO_ID.
     */
    private var stableId: ((I) -> Long)? = null

    /**
     * All three blocks default to doing nothing, so a delegate built without them just inflates
     * its binding.
     */
    private var init: ViewBindingScope<B, I>.() -> Unit = {}

    private var bind: ViewBindingScope<B, I>.() -> Unit = {}

    private var recycled: ViewBindingScope<B, I>.() -> Unit = {}

    /**
     * Every callback() call runs its block on this one builder, so several calls configure the
     * same object.
     */
    private val callback = RecyclerViewCallbackBuilder<Diffable<*>>()

    /**
     * Gives the delegate stable ids, taken from each item by [selector].
     */
    fun stableId(selector: (I) -> Long) {
        stableId = selector
    }

    /**
     * Runs once per view holder, on its first bind, before [bind].
     */
    fun init(block: ViewBindingScope<B, I>.() -> Unit) {
        init = block
    }

    /**
     * Runs on every bind; `payloads` is empty for a full bind.
     */
    fun bind(block: ViewBindingScope<B, I>.() -> Unit) {
        bind = block
    }

    /**
     * Runs when the view holder is recycled.
     */
    fun onViewRecycled(block: ViewBindingScope<B, I>.() -> Unit) {
        recycled = block
    }

    fun callback(block: RecyclerViewCallbackBuilder<Diffable<*>>.() -> Unit) {
        callback.block()
    }

    fun build(): AdapterDelegate<Diffable<*>> {
        // This snapshots the settings. The returned object captures these locals, so calling
        // stableId(), bind() or the others after build() leaves a built delegate unchanged.
        // callback.build() runs once per build() call.
        val bindingInflater = bindingInflater
        val isForViewType = isForViewType
        val stableId = stableId
        val init = init
        val bind = bind
        val recycled = recycled
        val callback: RecyclerViewCallback<Diffable<*>> = callback.build()
        return object : AdapterDelegate<Diffable<*>>, RecyclerViewCallback<Diffable<*>> by callback {

            override fun isForViewType(provider: ItemProvider<*>, position: Int): Boolean {
                // Items that are not Diffable are never claimed, so the predicate only ever sees
                // Diffable items.
                val item = provider[position] as? Diffable<*> ?: return false
                return isForViewType(item, provider, position)
            }

            // attachToParent is false because RecyclerView attaches holder views itself.
            override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
                ViewBindingScope<B, I>(bindingInflater(LayoutInflater.from(parent.context), parent, false))

            @Suppress("UNCHECKED_CAST")
            override fun onViewRecycled2(provider: ItemProvider<*>, holder: RecyclerView.ViewHolder) {
                // The built callback's recycle hook runs before the onViewRecycled block.
                callback.onViewRecycled2(provider, holder)
                (holder as ViewBindingScope<B, I>).recycled()
            }

            // True only when a selector was set before build().
            override fun hasStableIds(): Boolean = stableId != null

            @Suppress("UNCHECKED_CAST")
            override fun getItemId(item: Any): Long = stableId?.invoke(item as I) ?: RecyclerView.NO_ID

            @Suppress("UNCHECKED_CAST")
            override fun onBindViewHolder(
                provider: ItemProvider<*>,
                position: Int,
                holder: RecyclerView.ViewHolder,
                payloads: List<Any>,
            ) {
                val scope = holder as ViewBindingScope<B, I>
                // item and payloads are set before init so that the init block can already read
                // the first bound item.
                scope.item = provider[position] as I
                scope.payloads = payloads
                // The flag lives on the holder, so init runs once per holder, not once per item: a
                // holder recycled and bound to a second item skips init and runs only bind.
                if (!scope.initialized) {
                    scope.initialized = true
                    scope.init()
                }
                scope.bind()
            }
        }
    }
}
