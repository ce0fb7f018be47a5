package ru.telbevia.adapterdelegates.dsl.viewbinding

import android.content.Context
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The view holder a delegate built with the DSL creates; the receiver of its `init` and `bind`
 * blocks. [item] and [payloads] are those of the last bind.
 */
class ViewBindingScope<B : ViewBinding, I : Any>(
    val binding: B,
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var item: I
        internal set

    var payloads: List<Any> = emptyList()
        internal set

    internal var initialized: Boolean = false

    val context: Context
        get() = binding.root.context

    fun getString(@StringRes resId: Int): String = context.getString(resId)

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String = context.getString(resId, *formatArgs)
}
