/*
 * Renders an appeal's message list in a RecyclerView: date headers, an attachment counter,
 * incoming text messages, and outgoing text and attachment messages. Each AppealMessagesViewModel
 * subtype maps to an integer view type, which picks the binding and view holder to create.
 * DiffUtilCallback matches items by id. When a matched item changes, it builds a
 * ChangePayloadCollection listing only the send status, attachment list or read flag changes. The
 * payload-aware onBindViewHolder then redraws just those parts instead of rebinding the whole row.
 * Click callbacks passed to the constructor are handed to the outgoing holders and to successfully
 * sent attachment rows.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages

import ru.telbevia.app.R
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesViewModel
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesViewModel.Attachment
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesViewModel.FileTypeIcon
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesViewModel.MessageSendStatus
import android.content.res.Resources
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import ru.telbevia.app.databinding.ItemAppealMessageAttachmentBinding
import ru.telbevia.app.databinding.ItemAppealMessageAttachmentsBinding
import ru.telbevia.app.databinding.ItemAppealMessageAttachmentsCounterBinding
import ru.telbevia.app.databinding.ItemAppealMessageDateBinding
import ru.telbevia.app.databinding.ItemAppealMessageIncomeBinding
import ru.telbevia.app.databinding.ItemAppealMessageOutgoingBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.MessagesAdapter.MessageItemViewHolder
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesViewModel.AttachmentCounter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesViewModel.AttachmentSendStatus
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesViewModel.Date
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesViewModel.IncomeTextMessage
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesViewModel.OutgoingAttachmentMessage
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details.messages.AppealMessagesViewModel.OutgoingTextMessage
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.show

// Returns true when the lists differ in size or in any element
private fun <T> isContentDifferent(a: List<T>, b: List<T>): Boolean {
    // Different sizes decide the result at once. Otherwise elements are compared pairwise with
    // equals, so [a, b] against [a, c] returns true at index 1, and two empty lists return false.
    if (a.size != b.size) {
        return true
    }
    a.forEachIndexed { index, item ->
        if (item != b[index]) {
            return true
        }
    }
    return false
}

/**
 * Maps each send status to its status drawable; the when has no else branch, so it stops compiling
 * if a status is added without an icon.
 */
private val MessageSendStatus.asDrawableId: Int
    get() = when (this) {
        MessageSendStatus.ERROR -> R.drawable.ic_send_status_error
        MessageSendStatus.SUCCESS -> R.drawable.ic_send_status_ok
        MessageSendStatus.SENDING -> R.drawable.ic_send_status_sending
    }

/**
 * Chooses the attachment drawable from the file type icon; every FileTypeIcon value needs its own
 * branch.
 */
private val Attachment.asDrawableId: Int
    get() = when (this.icon) {
        FileTypeIcon.IMAGE -> R.drawable.ic_attachment_image
        FileTypeIcon.PDF -> R.drawable.ic_attachment_pdf
        FileTypeIcon.DOC -> R.drawable.ic_attachment_doc
        FileTypeIcon.VIDEO -> R.drawable.ic_attachment_video
        FileTypeIcon.RTF -> R.drawable.ic_attachment_rtf
        FileTypeIcon.TXT -> R.drawable.ic_attachment_txt
    }

/**
 * The three listeners are forwarded to the view holders in onCreateViewHolder: one for a tapped
 * attachment, and one each for tapping an outgoing text or attachment message.
 */
class MessagesAdapter(
    private val attachmentOnClickListener: (Attachment) -> Unit,
    private val outgoingMessageOnClickListener: (OutgoingTextMessage) -> Unit,
    private val outgoingAttachmentMessageOnClickListener: (OutgoingAttachmentMessage) -> Unit
) : ListAdapter<AppealMessagesViewModel, MessageItemViewHolder<out AppealMessagesViewModel>>(DiffUtilCallback()) {

    private companion object {

        /**
         * The integer ids are what getItemViewType returns and onCreateViewHolder receives, so
         * they must stay unique.
         */
        @Suppress("unused")
        enum class ViewType(val viewType: Int) {
            DATE(0),
            ATTACHMENT_COUNTER(1),
            INCOME_TEXT_MESSAGE(2),
            OUTGOING_TEXT_MESSAGE(3),
            OUTGOING_ATTACHMENT_MESSAGE(4);

            companion object {
                /**
                 * Reverses the id mapping and throws IllegalStateException for an id that no
                 * constant carries.
                 */
                fun fromViewType(viewType: Int): ViewType {
                    return values()
                        .firstOrNull { type -> type.viewType == viewType } ?: error("Unknown view type - $viewType")
                }

                /**
                 * The when has no else branch, so it compiles only while it covers every subtype
                 * of AppealMessagesViewModel.
                 */
                fun typeOf(message: AppealMessagesViewModel): ViewType {
                    return when (message) {
                        is AttachmentCounter -> ATTACHMENT_COUNTER
                        is Date -> DATE
                        is IncomeTextMessage -> INCOME_TEXT_MESSAGE
                        is OutgoingAttachmentMessage -> OUTGOING_ATTACHMENT_MESSAGE
                        is OutgoingTextMessage -> OUTGOING_TEXT_MESSAGE
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val viewType = ViewType.typeOf(item)
        return viewType.viewType
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: MessageItemViewHolder<out AppealMessagesViewModel>, position: Int) {
        // The casts are sound only because getItemViewType and onCreateViewHolder use the same
        // ViewType mapping, so each item type always meets the holder created for it.
        when (val item = getItem(position)) {
            is AttachmentCounter -> (holder as AttachmentCounterViewHolder).bind(item)
            is Date -> (holder as DateViewHolder).bind(item)
            is IncomeTextMessage -> (holder as IncomeTextMessageViewHolder).bind(item)
            is OutgoingAttachmentMessage -> (holder as OutgoingAttachmentMessageViewHolder).bind(item)
            is OutgoingTextMessage -> (holder as OutgoingTextMessageViewHolder).bind(item)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        holder: MessageItemViewHolder<out AppealMessagesViewModel>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first ChangePayloadCollection in the list is applied; any later payloads in the
        // same list are not read.
        val payload = payloads.filterIsInstance<ChangePayloadCollection>().firstOrNull()
        if (payload == null) {
            // With no collection, for example when getChangePayload returned null, the base
            // adapter falls through to the full onBindViewHolder(holder, position).
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Partial bind: only the parts named in the payload are redrawn. Outgoing messages also
            // refresh their text and send time from the current item.
            when (val item = getItem(position)) {
                is AttachmentCounter -> (holder as AttachmentCounterViewHolder).bindPayload(item, payload)
                is Date -> (holder as DateViewHolder).bindPayload(item, payload)
                is IncomeTextMessage -> (holder as IncomeTextMessageViewHolder).bindReadChanges(item, payload)
                is OutgoingAttachmentMessage -> (holder as OutgoingAttachmentMessageViewHolder)
                    .bindStatusAndAttachmentChanges(item, payload)

                is OutgoingTextMessage -> (holder as OutgoingTextMessageViewHolder).bindStatusChanges(item, payload)
            }
        }
    }

    /**
     * Bindings are inflated with attachToParent set to false, because RecyclerView adds the item
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageItemViewHolder<out AppealMessagesViewModel> {
        val inflater = parent.inflater()
        return when (ViewType.fromViewType(viewType)) {
            ViewType.DATE -> DateViewHolder(ItemAppealMessageDateBinding.inflate(inflater, parent, false))
            ViewType.ATTACHMENT_COUNTER -> AttachmentCounterViewHolder(
                ItemAppealMessageAttachmentsCounterBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            ViewType.INCOME_TEXT_MESSAGE -> IncomeTextMessageViewHolder(
                ItemAppealMessageIncomeBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            ViewType.OUTGOING_TEXT_MESSAGE -> OutgoingTextMessageViewHolder(
                ItemAppealMessageOutgoingBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                outgoingMessageOnClickListener
            )

            ViewType.OUTGOING_ATTACHMENT_MESSAGE -> OutgoingAttachmentMessageViewHolder(
                ItemAppealMessageAttachmentsBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                attachmentOnClickListener,
                outgoingAttachmentMessageOnClickListener
            )
        }
    }

    private class DateViewHolder(
        private val itemBinding: ItemAppealMessageDateBinding
    ) : MessageItemViewHolder<Date>(itemBinding) {
        override fun bind(item: Date) {
            super.bind(item)
            itemBinding.date.text = item.title
        }
    }

    private class AttachmentCounterViewHolder(
        private val itemBinding: ItemAppealMessageAttachmentsCounterBinding
    ) : MessageItemViewHolder<AttachmentCounter>(itemBinding) {
        override fun bind(item: AttachmentCounter) {
            super.bind(item)
            // item.count is passed twice: once to choose the plural form and once as the format
            // argument that fills in the number.
            itemBinding.counter.text = resources.getQuantityString(
                R.plurals.appeal_messages_attachments_count,
                item.count,
                item.count
            )
        }
    }

    private class IncomeTextMessageViewHolder(
        private val itemBinding: ItemAppealMessageIncomeBinding
    ) : MessageItemViewHolder<IncomeTextMessage>(itemBinding) {

        /**
         * A read message hides the unread indicator group, and an unread one shows it.
         */
        private fun updateReadState(isRead: Boolean) {
            if (isRead) {
                itemBinding.unReadGroup.hideGone()
            } else if (!isRead) {
                itemBinding.unReadGroup.show()
            }
        }

        override fun bind(item: IncomeTextMessage) {
            super.bind(item)
            itemBinding.text.text = item.message
            itemBinding.date.text = item.sendTime
            updateReadState(item.isRead)
        }

        /**
         * Redraws the indicator only when the payload holds an IsReadChanged entry, using the
         * first one; otherwise the row is left as it is.
         */
        fun bindReadChanges(item: IncomeTextMessage, payload: ChangePayloadCollection) {
            payload
                .items
                .filterIsInstance<ChangePayload.IsReadChanged>()
                .take(1)
                .map { it.newIsRead }
                .forEach { isRead -> updateReadState(isRead) }
        }
    }

    private class OutgoingTextMessageViewHolder(
        private val itemBinding: ItemAppealMessageOutgoingBinding,
        private val outgoingMessageOnClickListener: (OutgoingTextMessage) -> Unit
    ) : MessageItemViewHolder<OutgoingTextMessage>(itemBinding) {
        override fun bind(item: OutgoingTextMessage) {
            super.bind(item)
            itemBinding.text.text = item.message
            itemBinding.date.text = item.sendTime
            itemBinding.status.setImageResource(getStatusIcon(item.sendStatus))
            // The listener captures this item, so it must be set again whenever a recycled holder
            // shows a different or updated item.
            itemBinding.root.setOnClickListener { outgoingMessageOnClickListener(item) }
        }

        fun bindStatusChanges(item: OutgoingTextMessage, payload: ChangePayloadCollection) {
            // Set again here so a click reports the current item rather than the one captured at
            // the last full bind.
            itemBinding.root.setOnClickListener { outgoingMessageOnClickListener(item) }
            itemBinding.text.text = item.message
            itemBinding.date.text = item.sendTime

            // The status icon changes only if a StatusChanged entry is present.
            payload
                .items
                .filterIsInstance<ChangePayload.StatusChanged>()
                .take(1)
                .map { change -> change.newStatus }
                .map { status -> getStatusIcon(status) }
                .forEach { statusIcon -> itemBinding.status.setImageResource(statusIcon) }
        }
    }

    private class OutgoingAttachmentMessageViewHolder(
        private val itemBinding: ItemAppealMessageAttachmentsBinding,
        private val listener: (Attachment) -> Unit,
        private val outgoingAttachmentMessageOnClickListener: (OutgoingAttachmentMessage) -> Unit
    ) : MessageItemViewHolder<OutgoingAttachmentMessage>(itemBinding) {

        /**
         * Both the download view and the status icon are hidden first, so only the view matching
         * the status is left visible. SUCCESS shows the download view, and the error and sending
         * states show an icon.
         */
        private fun applyStatus(attachmentBinding: ItemAppealMessageAttachmentBinding, sendStatus: AttachmentSendStatus) {
            val downloadProgress = attachmentBinding.download
            downloadProgress.hideGone()

            val statusIcon = attachmentBinding.status
            statusIcon.hideGone()

            when (sendStatus) {
                AttachmentSendStatus.ERROR_VIRUS_DETECTED -> {
                    statusIcon.show()
                    statusIcon.setImageResource(R.drawable.ic_attachment_status_error_virus)
                }

                AttachmentSendStatus.ERROR_COMMON -> {
                    statusIcon.show()
                    statusIcon.setImageResource(R.drawable.ic_attachment_status_error)
                }

                AttachmentSendStatus.SENDING -> {
                    statusIcon.show()
                    statusIcon.setImageResource(R.drawable.ic_attachment_status_sending)
                }

                AttachmentSendStatus.SUCCESS -> downloadProgress.show()
                else -> Unit
            }
        }

        private fun renderAttachments(attachments: List<Attachment>) {
            // The container is cleared and rebuilt from scratch, so the rows always match the
            // given list; an empty list leaves it empty.
            itemBinding.attachmentsContainer.removeAllViews()
            itemBinding.attachmentsContainer.let { parent ->
                val inflater = parent.context.inflater()
                attachments.forEach { attachment ->
                    val attachmentBinding = ItemAppealMessageAttachmentBinding.inflate(inflater)
                    // Only successfully sent attachments react to taps; the others get a null
                    // listener and cannot be clicked.
                    when (attachment.status) {
                        AttachmentSendStatus.SUCCESS -> {
                            attachmentBinding.root.setOnClickListener { listener(attachment) }
                        }

                        else -> attachmentBinding.root.setOnClickListener(null)
                    }
                    applyStatus(attachmentBinding, attachment.status)
                    attachmentBinding.icon.setImageResource(getAttachmentIcon(attachment))
                    parent.addView(attachmentBinding.root)
                }
            }
        }

        /**
         * Unlike the text holders, this row has no message text; it shows the send time, the
         * status icon and one row per attachment.
         */
        override fun bind(item: OutgoingAttachmentMessage) {
            super.bind(item)
            itemBinding.root.setOnClickListener { outgoingAttachmentMessageOnClickListener(item) }
            itemBinding.date.text = item.sendTime
            itemBinding.status.setImageResource(getStatusIcon(item.sendStatus))
            renderAttachments(item.attachments)
        }

        /**
         * The status icon and the attachment rows are redrawn independently, each only when the
         * payload holds the matching entry.
         */
        fun bindStatusAndAttachmentChanges(item: OutgoingAttachmentMessage, payload: ChangePayloadCollection) {
            itemBinding.root.setOnClickListener { outgoingAttachmentMessageOnClickListener(item) }
            itemBinding.date.text = item.sendTime

            payload
                .items
                .filterIsInstance<ChangePayload.StatusChanged>()
                .take(1)
                .map { change -> getStatusIcon(change.newStatus) }
                .forEach { statusIcon -> itemBinding.status.setImageResource(statusIcon) }

            // The attachments are rebuilt from the payload's newAttachments, which
            // getChangePayload takes from the new item.
            payload
                .items
                .filterIsInstance<ChangePayload.AttachmentsChanged>()
                .take(1)
                .map { change -> change.newAttachments }
                .forEach { attachments -> renderAttachments(attachments) }
        }
    }

    /**
     * Base class for every holder in this adapter. bindPayload defaults to the base bind, so
     * holders that do not override it get that base behaviour on a partial update.
     */
    sealed class MessageItemViewHolder<T : AppealMessagesViewModel>(viewBinding: ViewBinding) : BaseViewHolder<T>(viewBinding.root) {

        /**
         * Date and AttachmentCounter holders only reach this default. getChangePayload adds
         * entries only when both items are outgoing text, outgoing attachment or incoming text
         * messages.
         */
        open fun bindPayload(item: T, payload: ChangePayloadCollection) {
            super.bind(item)
        }

        protected val resources: Resources
            get() = itemView.resources

        protected fun getStatusIcon(status: MessageSendStatus): Int = status.asDrawableId

        protected fun getAttachmentIcon(attachment: Attachment): Int = attachment.asDrawableId
    }

    data class ChangePayloadCollection(val items: List<ChangePayload>) {
        /**
         * Lets getChangePayload pass one nullable candidate per check; the nulls are dropped, so
         * items holds only the changes that happened.
         */
        constructor(vararg items: ChangePayload?) : this(items.toList().filterNotNull())
    }

    /**
     * Each entry records the old and new value of one field that changed between two versions of
     * the same item.
     */
    sealed class ChangePayload {
        data class StatusChanged(val oldStatus: MessageSendStatus, val newStatus: MessageSendStatus) : ChangePayload()
        data class AttachmentsChanged(val oldAttachments: List<Attachment>, val newAttachments: List<Attachment>) : ChangePayload()
        data class IsReadChanged(val oldIsRead: Boolean, val newIsRead: Boolean) : ChangePayload()
    }

    class DiffUtilCallback : DiffUtil.ItemCallback<AppealMessagesViewModel>() {
        override fun areItemsTheSame(oldItem: AppealMessagesViewModel, newItem: AppealMessagesViewModel): Boolean {
            // DiffUtil treats two items with equal ids as the same row and then calls
            // areContentsTheSame to decide whether it needs a rebind.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: AppealMessagesViewModel, newItem: AppealMessagesViewModel): Boolean {
            // Relies on equals of the item types. DiffUtil calls getChangePayload only when this
            // returns false for items that share an id.
            return oldItem == newItem
        }

        // Collects the partial changes between both items; null when none of them changed.
        override fun getChangePayload(oldItem: AppealMessagesViewModel, newItem: AppealMessagesViewModel): Any? {
            // Example: an outgoing attachment message goes from SENDING to SUCCESS with unchanged
            // attachments. Only the second check yields a StatusChanged, so items holds one entry.
            // An incoming message whose read flag is unchanged yields none, and the method returns
            // null.
            return ChangePayloadCollection(
                run {
                    // Each check needs both old and new items to be the same message type; if
                    // either cast fails, that candidate is null.
                    val statusChanged = newItem as? OutgoingTextMessage
                    if (statusChanged == null) {
                        null
                    } else {
                        val changePayload = oldItem as? OutgoingTextMessage
                        if (changePayload == null) {
                            null
                        } else {
                            val status = statusChanged.sendStatus
                            val oldStatus = changePayload.sendStatus
                            if (status != oldStatus) ChangePayload.StatusChanged(oldStatus, status) else null
                        }
                    }
                },
                run {
                    // Outgoing attachment messages are checked twice: here for their send status,
                    // and below for their attachment list.
                    val statusChanged = newItem as? OutgoingAttachmentMessage
                    if (statusChanged == null) {
                        null
                    } else {
                        val changePayload = oldItem as? OutgoingAttachmentMessage
                        if (changePayload == null) {
                            null
                        } else {
                            val status = statusChanged.sendStatus
                            val oldStatus = changePayload.sendStatus
                            if (status != oldStatus) ChangePayload.StatusChanged(oldStatus, status) else null
                        }
                    }
                },
                run {
                    val statusChanged = newItem as? OutgoingAttachmentMessage
                    if (statusChanged == null) {
                        null
                    } else {
                        val changePayload = oldItem as? OutgoingAttachmentMessage
                        if (changePayload == null) {
                            null
                        } else {
                            val status = statusChanged.attachments
                            val oldStatus = changePayload.attachments
                            // Uses isContentDifferent on the two lists, so any change in count or
                            // in any element produces an AttachmentsChanged entry.
                            if (isContentDifferent(status, oldStatus)) ChangePayload.AttachmentsChanged(oldStatus, status) else null
                        }
                    }
                },
                run {
                    val statusChanged = newItem as? IncomeTextMessage
                    if (statusChanged == null) {
                        null
                    } else {
                        val changePayload = oldItem as? IncomeTextMessage
                        if (changePayload == null) {
                            null
                        } else {
                            val status = statusChanged.isRead
                            val oldStatus = changePayload.isRead
                            // Incoming messages contribute only a change of the read flag.
                            if (status != oldStatus) ChangePayload.IsReadChanged(oldStatus, status) else null
                        }
                    }
                }
            )
                .takeIf { it.items.isNotEmpty() }
        }
    }
}
