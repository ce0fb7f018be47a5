/*
 * Pairs a header row model that holds only an id with an adapter delegate. The delegate inflates
 * ItemAppealPartsTitleBinding and binds nothing else to the row.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemAppealPartsTitleBinding

/**
 * Because id is the only property of this data class, two headers with the same id compare equal.
 */
data class PartsHeader(override val id: Long) : Diffable<Long> {
    companion object {
        fun createDelegate(): AdapterDelegate<Diffable<*>> {
            return kotlin.run {
                DelegateBuilder<PartsHeader, ItemAppealPartsTitleBinding>(
                    { inflater, parent, attachToRoot -> ItemAppealPartsTitleBinding.inflate(inflater, parent, attachToRoot) },
                    { i, _, _ -> i is PartsHeader }
                ).apply {
                    // The item's id is reused as its stable id, so headers need distinct ids.
                    stableId { it.id }
                }.build()
            }
        }
    }
}
