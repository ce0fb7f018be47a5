/*
 * Supplies a list item that shows an add-files button, matched by type, identified by id, and
 * forwarding taps to a caller-given callback.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.ItemAppealAddFilesBinding

/**
 * Being a data class holding only id, two instances with equal ids compare equal.
 */
data class AddFiles(override val id: Long) : Diffable<Long> {

    companion object {
        fun createDelegate(onAddFilesClicked: () -> Unit) =
            DelegateBuilder<AddFiles, ItemAppealAddFilesBinding>(
                ItemAppealAddFilesBinding::inflate
            ) { item, _, _ -> item is AddFiles }.apply {
                // Items are identified by their id for stable adapter ids
                stableId { it.id }
                init {
                    // Each tap invokes the callback with no item data.
                    binding.addFilesButton.setOnClickListener { onAddFilesClicked() }
                }
            }.build()
    }
}
