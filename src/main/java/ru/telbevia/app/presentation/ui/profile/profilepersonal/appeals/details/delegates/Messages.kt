/*
 * Supplies the appeal-details list row that holds a single messages button, whose label is picked
 * from the item's message counts. The delegate inflates the row binding and claims only Messages
 * items. It sets up the click handler in init and sets the label in bind. On click, the caller
 * receives the label text currently shown on the button.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemAppealMessagesBinding

data class Messages(
    override val id: Long,
    val unReadMessagesCount: Int,
    val totalMessageCount: Int
) : Diffable<Long> {

    companion object {
        fun delegate(onShowMessagesClicked: (String) -> Unit) =
            DelegateBuilder<Messages, ItemAppealMessagesBinding>(
                { layoutInflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean ->
                    ItemAppealMessagesBinding.inflate(
                        layoutInflater,
                        root,
                        attachToRoot
                    )
                },
                { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is Messages }
            ).apply {
                // The id field doubles as the adapter's stable id, so two Messages rows with the
                // same id are treated as the same row.
                stableId { it.id }

                init {
                    binding.openMessagesButton.setOnClickListener {
                        // Reads the label at click time, so the callback gets whatever text bind
                        // last set, not the counts themselves.
                        onShowMessagesClicked.invoke(binding.openMessagesButton.text.toString())
                    }
                }

                bind {
                    // totalMessageCount is checked first, so a total of 0 gives the send-message
                    // label even if unReadMessagesCount is nonzero. With total 5 and unread 0 the
                    // plain open label shows. With total 5 and unread 2 the template is formatted
                    // with 2.
                    binding.openMessagesButton.text = if (this.item.totalMessageCount == 0) {
                        this.context.getString(R.string.appeal_detail_send_message)
                    } else if (this.item.unReadMessagesCount == 0) {
                        this.context.getString(R.string.appeal_detail_open_messages)
                    } else {
                        this.context.getString(
                            R.string.appeal_detail_open_messages_template,
                            this.item.unReadMessagesCount
                        )
                    }
                }
            }.build()
    }
}
