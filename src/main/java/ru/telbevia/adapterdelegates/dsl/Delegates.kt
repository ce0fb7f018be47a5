package ru.telbevia.adapterdelegates.dsl

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.diff.DiffableItemCallback
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferEndlessDelegationAdapter

/**
 * A delegate for the items of type [I] (or those [on] takes), with their [Diffable.id] as stable
 * id (a non-Long id by its hash code).
 */
inline fun <reified I : Diffable<*>, B : ViewBinding> stableIdDelegate(
    noinline viewBinding: (LayoutInflater, ViewGroup, Boolean) -> B,
    noinline on: (item: Diffable<*>, provider: ItemProvider<*>, position: Int) -> Boolean = { item, _, _ -> item is I },
    block: DelegateBuilder<I, B>.() -> Unit = {},
): AdapterDelegate<Diffable<*>> =
    DelegateBuilder<I, B>(viewBinding, on).apply {
        stableId { (it.id as? Long) ?: it.id.hashCode().toLong() }
        block()
    }.build()

/**
 * A list adapter over [delegates] that diffs the items by their [Diffable.id]s.
 */
fun <T> asyncListDifferDelegationAdapter(
    vararg delegates: AdapterDelegate<T>,
): AsyncListDifferDelegationAdapter<T> =
    AsyncListDifferDelegationAdapter(DiffableItemCallback(), *delegates)

fun <T> asyncListDifferDelegationAdapter(
    diffCallback: DiffUtil.ItemCallback<T>,
    vararg delegates: AdapterDelegate<T>,
): AsyncListDifferDelegationAdapter<T> =
    AsyncListDifferDelegationAdapter(diffCallback, *delegates)

/**
 * Like [asyncListDifferDelegationAdapter], with the list repeated endlessly.
 */
fun <T> endlessDelegationAdapter(
    vararg delegates: AdapterDelegate<T>,
): AsyncListDifferEndlessDelegationAdapter<T> =
    AsyncListDifferEndlessDelegationAdapter(DiffableItemCallback(), *delegates)
