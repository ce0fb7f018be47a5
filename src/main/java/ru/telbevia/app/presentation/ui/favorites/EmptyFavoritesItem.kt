/*
 * Placeholder list item for an empty favorites list, with a factory that builds the adapter
 * delegate rendering it. The delegate wires the container's button to a caller-supplied callback.
 */
package ru.telbevia.app.presentation.ui.favorites

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.EmptyFavoritesContainerBinding
import ru.telbevia.app.presentation.utills.extension.setRippleForeground

/**
 * The id defaults to -1, and equality and hash use only the id, so any two default instances are
 * equal and diffing treats them as one item.
 */
class EmptyFavoritesItem(override val id: Long = -1) : Diffable<Long> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EmptyFavoritesItem && id == other.id
    }

    override fun hashCode(): Int = id.hashCode()
    override fun toString(): String = "EmptyFavoritesItem(id=$id)"

    companion object {
        fun createDelegate(toCatalog: () -> Unit): AdapterDelegate<Diffable<*>> {
            // The match lambda ignores its last two arguments and accepts only EmptyFavoritesItem
            // instances.
            val builder = DelegateBuilder<Diffable<*>, EmptyFavoritesContainerBinding>(
                EmptyFavoritesContainerBinding::inflate,
                { item, _, _ -> item is EmptyFavoritesItem }
            )
            // Runs on each bind, so the ripple and click listener are set again every time a view
            // is reused.
            builder.bind {
                binding.goToCatalogButton.setRippleForeground()
                binding.goToCatalogButton.setOnClickListener { toCatalog() }
            }
            return builder.build()
        }
    }
}
