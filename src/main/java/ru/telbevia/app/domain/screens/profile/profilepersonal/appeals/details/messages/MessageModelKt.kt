/*
 * Rebuilds a message with a new status, id or date, each defaulting to the current value. Outgoing
 * kinds keep their text or attachments, but an IncomeTextMessage comes back as a plain copy that
 * ignores all three arguments.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages

import java.time.LocalDateTime

fun MessageModel.update(
    newStatus: SendStatus = status,
    id: String = this.id,
    date: LocalDateTime = this.date
): MessageModel {
    return when (this) {
        is MessageModel.IncomeTextMessage -> copy()
        is MessageModel.OutgoingAttachmentMessage -> MessageModel.OutgoingAttachmentMessage(
            id,
            attachments,
            newStatus,
            date
        )
        is MessageModel.OutgoingTextMessage -> MessageModel.OutgoingTextMessage(
            id,
            this.text,
            newStatus,
            date
        )
    }
}
