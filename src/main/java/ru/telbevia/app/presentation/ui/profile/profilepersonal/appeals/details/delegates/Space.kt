/*
 * Pairs a spacer row model that holds only an id with a delegate that inflates
 * ItemAppealSpaceBinding, with no listeners or bound data.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemAppealSpaceBinding

data class Space(override val id: Long) : Diffable<Long> {
    companion object {
        fun createDelegate(): AdapterDelegate<Diffable<*>> {
            return kotlin.run {
                // The type check matches only Space instances, so this delegate handles nothing
                // else.
                DelegateBuilder<Space, ItemAppealSpaceBinding>(
                    { inflater, parent, attachToRoot -> ItemAppealSpaceBinding.inflate(inflater, parent, attachToRoot) },
                    { i, _, _ -> i is Space }
                ).apply {
                    // The stable id comes straight from id, so spacers in one list need different
                    // ids.
                    stableId { it.id }
                }.build()
            }
        }
    }
}
