package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManagerContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel

/**
 * A picked file with the attachment that stands for it in the appeal.
 */
typealias AppealAttachment = Pair<AttachmentsManagerContract.LocalFile, MessageModel.Attachment>
