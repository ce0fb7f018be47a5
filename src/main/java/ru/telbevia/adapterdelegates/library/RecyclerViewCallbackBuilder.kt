/*
 * Collects optional lambdas for holder lifecycle events and wraps them in a RecyclerViewCallback.
 * Each hook defaults to a no-op, and failed recycling defaults to false. The built object reads
 * the builder's properties on every call, so a setter called after build still changes that
 * callback's behaviour.
 */
package ru.telbevia.adapterdelegates.library

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewCallbackBuilder<T> {

    private var onViewRecycled: (ItemProvider<*>, RecyclerView.ViewHolder) -> Unit = { _, _ ->
        // no-op
    }

    /**
     * Returning false tells RecyclerView not to keep a holder that failed to recycle.
     */
    private var onFailedToRecycleView: (RecyclerView.ViewHolder) -> Boolean = { _ ->
        false
    }

    private var onViewAttachedToWindow: (ItemProvider<*>, RecyclerView.ViewHolder) -> Unit = { _, _ ->
        // no-op
    }

    private var onViewDetachedFromWindow: (ItemProvider<*>, RecyclerView.ViewHolder) -> Unit = { _, _ ->
        // no-op
    }

    fun build(): RecyclerViewCallback<T> {
        return object : RecyclerViewCallback<T> {

            override fun onViewAttachedToWindow2(provider: ItemProvider<*>, holder: RecyclerView.ViewHolder) {
                onViewAttachedToWindow(provider, holder)
            }

            override fun onViewDetachedFromWindow2(provider: ItemProvider<*>, holder: RecyclerView.ViewHolder) {
                onViewDetachedFromWindow(provider, holder)
            }

            override fun onViewRecycled2(provider: ItemProvider<*>, holder: RecyclerView.ViewHolder) {
                onViewRecycled(provider, holder)
            }

            /**
             * The label is needed because the object's own method has the same name; an
             * unqualified call would recurse into itself.
             */
            override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) = this@RecyclerViewCallbackBuilder.onFailedToRecycleView(holder)
        }
    }

    fun setOnViewAttachedToWindow(block: (ItemProvider<*>, RecyclerView.ViewHolder) -> Unit) {
        onViewAttachedToWindow = block
    }

    fun setOnViewDetachedFromWindow(block: (ItemProvider<*>, RecyclerView.ViewHolder) -> Unit) {
        onViewDetachedFromWindow = block
    }

    fun setOnViewRecycled(block: (ItemProvider<*>, RecyclerView.ViewHolder) -> Unit) {
        onViewRecycled = block
    }
}
