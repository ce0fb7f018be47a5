package com.yandex.pay.core.adapterdelegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A delegate for items of type I in a list of T, whose rows are a view binding V. on picks the
 * items; initializerBlock runs once per created holder and registers its bind block.
 */
class DslViewBindingListAdapterDelegate<I : T, T, V : ViewBinding>(
    private val binding: (layoutInflater: LayoutInflater, parent: ViewGroup) -> V,
    private val on: (item: T, items: List<T>, position: Int) -> Boolean,
    private val initializerBlock: AdapterDelegateViewBindingViewHolder<I, V>.() -> Unit,
    private val layoutInflater: (parent: ViewGroup) -> LayoutInflater,
) : AdapterDelegate<List<T>>() {

    override fun isForViewType(items: List<T>, position: Int): Boolean =
        on(items[position], items, position)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        AdapterDelegateViewBindingViewHolder<I, V>(binding(layoutInflater(parent), parent)).also {
            initializerBlock(it)
        }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        items: List<T>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        val viewHolder = holder as AdapterDelegateViewBindingViewHolder<I, V>
        viewHolder._item = items[position] as Any
        viewHolder._bind?.invoke(payloads)
    }
}

/**
 * The holder the DSL's blocks run on: the row's binding, the bound item and its context.
 */
class AdapterDelegateViewBindingViewHolder<I, V : ViewBinding>(
    val binding: V,
) : RecyclerView.ViewHolder(binding.root) {

    internal var _item: Any? = null

    internal var _bind: ((payloads: List<Any>) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    val item: I
        get() = _item as I

    val context: Context = binding.root.context

    fun getString(@StringRes resId: Int): String = context.getString(resId)

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String =
        context.getString(resId, *formatArgs)

    fun bind(bindingBlock: (payloads: List<Any>) -> Unit) {
        _bind = bindingBlock
    }
}
