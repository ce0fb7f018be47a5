/*
 * A message-list entry that holds only a date label, with its id used as the shown text. The
 * delegate matches items by type and writes the id into the date view, and no stable id is
 * registered for it.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.databinding.ItemAppealMessageDateBinding
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base.AppealMessage

data class DateMessageDelegate(override val id: String) : AppealMessage {
    companion object {
        fun createDelegate(): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<DateMessageDelegate, ItemAppealMessageDateBinding>(ItemAppealMessageDateBinding::inflate) { item, _, _ ->
                item is DateMessageDelegate
            }
            builder.bind {
                // The id is the text shown, so two entries with the same date text are equal data
                // objects.
                binding.date.text = item.id
            }
            return builder.build()
        }
    }
}
