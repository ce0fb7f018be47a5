/*
 * Describes one outgoing text message in an appeal conversation and builds the list adapter
 * delegate that renders it. The delegate's predicate accepts only items of this type. Its bind
 * block fills the message text, send time and status icon from the bound item, and sends both link
 * taps and plain taps back through the callbacks given to delegate.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.databinding.ItemAppealMessageOutgoingBinding
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base.AppealMessage
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base.MessageSendStatus
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.utils.sendStatusIconRes
import ru.telbevia.core_ui.makeLinksClickable
import ru.telbevia.core_ui.setHtmlText

data class OutgoingTextMessageDelegate(
    override val id: String,
    val message: String,
    val sendTime: String,
    val sendStatus: MessageSendStatus,
    val model: MessageModel
) : AppealMessage {

    companion object {

        /**
         * onUrlClicked receives links tapped inside the message text.
         * outgoingMessageOnClickListener receives the whole item when the text or the row is
         * tapped.
         */
        fun delegate(
            onUrlClicked: (String) -> Unit,
            outgoingMessageOnClickListener: (OutgoingTextMessageDelegate) -> Unit
        ): AdapterDelegate<Diffable<*>> {
            // Handles only outgoing text messages
            val builder = DelegateBuilder<OutgoingTextMessageDelegate, ItemAppealMessageOutgoingBinding>(
                ItemAppealMessageOutgoingBinding::inflate
            ) { item: Diffable<*>, _: ItemProvider<*>, _: Int ->
                item is OutgoingTextMessageDelegate
            }
            builder.bind {

                binding.text.setHtmlText(item.message)
                binding.text.makeLinksClickable(onLinkClick = onUrlClicked, onClick = {
                    outgoingMessageOnClickListener(item)
                })

                binding.date.text = item.sendTime

                binding.status.setImageResource(item.sendStatus.sendStatusIconRes())

                // Taps outside the text reach the same listener as plain taps on the text, so the
                // whole row acts as one click target.
                binding.root.setOnClickListener {
                    outgoingMessageOnClickListener(item)
                }
            }
            return builder.build()
        }
    }
}
