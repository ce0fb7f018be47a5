/*
 * Defines a single loading row item and the adapter delegate that shows it as an indeterminate
 * progress bar. The delegate accepts any Loader item and reports the item's id as its stable id.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates

import android.view.View
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemProgressBinding

// The default id is a fixed resource value, so every loader item shares one stable id.
data class Loader(override val id: Long = 2131559022L) : Diffable<Long> {

    companion object {
        fun createDelegate(): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<Loader, ItemProgressBinding>(
                ItemProgressBinding::inflate
            ) { item, _, _ -> item is Loader }
            builder.stableId { it.id as Long }
            builder.bind {
                // Both the visibility and the indeterminate mode are set on every bind, so a
                // recycled progress view always shows the spinner.
                binding.progress.visibility = View.VISIBLE
                binding.progress.isIndeterminate = true
            }
            return builder.build()
        }
    }
}
