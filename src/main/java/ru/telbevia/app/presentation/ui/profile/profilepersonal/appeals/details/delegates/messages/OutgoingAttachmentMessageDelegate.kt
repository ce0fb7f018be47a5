/*
 * Renders a user's outgoing appeal message that carries file attachments, as one item in a
 * delegate-driven list. The class holds one message's data, and its companion builds the delegate
 * that binds that data into the attachments layout. When binding, the message row gets its click
 * handler, time and status icon. A fresh row is then inflated for each attachment, with its own
 * status or download icon and a click handler. Finally a pluralised counter is set.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemAppealMessageAttachmentBinding
import ru.telbevia.app.databinding.ItemAppealMessageAttachmentsBinding
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base.AppealMessage
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base.Attachment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base.AttachmentSendStatus
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.base.MessageSendStatus
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.utils.attachmentIconRes
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.delegates.messages.utils.sendStatusIconRes
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.show

/**
 * List item value that the adapter matches by type; identity in lists comes from the overridden
 * equals and hashCode below.
 */
class OutgoingAttachmentMessageDelegate(
    override val id: String,
    val sendTime: String,
    val sendStatus: MessageSendStatus,
    val attachments: List<Attachment>,
    val model: MessageModel
) : AppealMessage {

    /**
     * Folds the same five fields that equals compares, with multiplier 31, so equal items always
     * hash equally.
     */
    override fun hashCode(): Int =
        (((id.hashCode() * 31 + sendTime.hashCode()) * 31 + sendStatus.hashCode()) * 31 +
                attachments.hashCode()) * 31 + model.hashCode()

    /**
     * Two items are equal only when every field matches, including the attachment list, which is
     * compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutgoingAttachmentMessageDelegate) return false
        if (id != other.id) return false
        if (sendTime != other.sendTime) return false
        if (sendStatus != other.sendStatus) return false
        if (attachments != other.attachments) return false
        if (model != other.model) return false

        return true
    }

    companion object {

        private fun bindSendStatus(
            binding: ItemAppealMessageAttachmentBinding,
            sendStatus: AttachmentSendStatus
        ) {
            // Both icons are hidden first so a row never keeps the icon from an earlier bind; each
            // branch then re-shows exactly one.
            binding.download.hideGone()
            binding.status.hideGone()

            // The when covers every status, so error and sending states show the status icon while
            // only SUCCESS exposes the download icon.
            when (sendStatus) {
                AttachmentSendStatus.SENDING -> {
                    binding.status.show()
                    binding.status
                        .setImageResource(R.drawable.ic_attachment_status_sending)
                }
                AttachmentSendStatus.ERROR_COMMON -> {
                    binding.status.show()
                    binding.status
                        .setImageResource(R.drawable.ic_attachment_status_error)
                }
                AttachmentSendStatus.ERROR_VIRUS_DETECTED -> {
                    binding.status.show()
                    binding.status
                        .setImageResource(R.drawable.ic_attachment_status_error_virus)
                }
                AttachmentSendStatus.SUCCESS -> {
                    binding.download.show()
                }
            }
        }

        private fun bindAttachmentList(
            binding: ItemAppealMessageAttachmentsBinding,
            attachments: List<Attachment>,
            attachmentOnClickListener: (Attachment) -> Unit,
        ) {
            // Rebinding a recycled row would otherwise append a second set of attachment rows
            // after the old ones.
            binding.attachmentsContainer.removeAllViews()
            val layoutInflater = binding.attachmentsContainer.context.inflater()
            attachments.forEach { attachment ->
                val attachmentBinding = ItemAppealMessageAttachmentBinding.inflate(layoutInflater)
                // Only delivered attachments open on click; other states clear the listener so a
                // recycled row cannot keep a stale handler.
                when (attachment.status) {
                    AttachmentSendStatus.SUCCESS -> {
                        attachmentBinding.root.setOnClickListener {
                            attachmentOnClickListener(attachment)
                        }
                    }
                    else -> attachmentBinding.root.setOnClickListener(null)
                }
                bindSendStatus(attachmentBinding, attachment.status)
                attachmentBinding.icon.setImageResource(attachment.attachmentIconRes())
                binding.attachmentsContainer.addView(attachmentBinding.root)
            }
        }

        private fun setAttachmentCountText(
            binding: ItemAppealMessageAttachmentsBinding,
            count: Int
        ) {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument. For example, 3 picks the form for three and fills in the number 3.
            binding.counter.text = binding.root.resources.getQuantityString(
                R.plurals.appeal_messages_attachments_count, count, count
            )
        }

        fun createDelegate(
            attachmentOnClickListener: (Attachment) -> Unit,
            outgoingAttachmentMessageOnClickListener: (OutgoingAttachmentMessageDelegate) -> Unit
        ) = DelegateBuilder<OutgoingAttachmentMessageDelegate, ItemAppealMessageAttachmentsBinding>(
            ItemAppealMessageAttachmentsBinding::inflate,
            // Handles only outgoing attachment messages
            { item, _, _ -> item is OutgoingAttachmentMessageDelegate }
        ).apply {
            bind {
                // The whole message row reports the bound item, separately from the per-attachment
                // clicks set up below.
                binding.root.setOnClickListener {
                    outgoingAttachmentMessageOnClickListener(item)
                }
                binding.date.text = item.sendTime
                // This icon reflects the message-level status, distinct from each attachment's own
                // status icon.
                binding.status.setImageResource(item.sendStatus.sendStatusIconRes())
                bindAttachmentList(
                    binding,
                    item.attachments,
                    attachmentOnClickListener
                )
                // The counter uses the list size, so an empty list shows the zero form and adds no
                // rows.
                setAttachmentCountText(binding, item.attachments.size)
            }
        }.build()
    }

    /**
     * Prints all five fields in the order used by equals and hashCode.
     */
    override fun toString(): String {
        return "OutgoingAttachmentMessageDelegate(" +
                "id=$id, " +
                "sendTime=$sendTime, " +
                "sendStatus=$sendStatus, " +
                "attachments=$attachments, " +
                "model=$model" +
                ")"
    }
}
