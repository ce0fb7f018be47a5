/*
 * Pairs a show-all row model with a delegate whose button passes the row's expandId to a
 * caller-supplied onExpand callback. The listener is attached in init but reads item only when
 * clicked, so it reports whichever item is bound at that moment.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemAppealShowAllBinding

/**
 * id drives stable ids and equality, while expandId is the value handed to onExpand.
 */
data class ShowAll(override val id: Long, val expandId: String) : Diffable<Long> {
    companion object {
        fun createDelegate(
            onExpand: (String) -> Unit
        ): AdapterDelegate<Diffable<*>> {
            return DelegateBuilder<ShowAll, ItemAppealShowAllBinding>(
                { inflater, parent, attachToRoot -> ItemAppealShowAllBinding.inflate(inflater, parent, attachToRoot) },
                { i, _, _ -> i is ShowAll }
            ).apply {
                stableId { it.id }

                init {
                    kotlin.run {
                        // The cast relies on the builder's binding being the
                        // ItemAppealShowAllBinding inflated above.
                        val binding = binding as ItemAppealShowAllBinding
                        kotlin.run { binding.showExchange }.setOnClickListener {
                            // The cast holds because the delegate's type check admits only ShowAll
                            // items.
                            val current = item as ShowAll
                            onExpand(current.expandId)
                        }
                    }
                }
            }.build()
        }
    }
}
