/*
 * Turns a finished attachments state into the pair of appeal data and request that later steps
 * use, replacing the data's attachments with one outgoing attachment message built from the
 * uploaded attachments.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.attachments.AttachmentsManagerContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.SendStatus

internal class AttachmentsToMessage(
    private val data: CreateAppealData,
    private val request: CreateAppealInteractor.CreateAppealRequest
) : (AttachmentsManagerContract.State) -> Pair<CreateAppealData, CreateAppealInteractor.CreateAppealRequest> {
    override fun invoke(
        it: AttachmentsManagerContract.State
    ): Pair<CreateAppealData, CreateAppealInteractor.CreateAppealRequest> {
        // Only the map's values are kept, in its iteration order; an empty map gives a message
        // with an empty list, and the request is returned as given.
        val newData = data.copy(
            attachments = MessageModel.OutgoingAttachmentMessage(
                status = SendStatus.Ok,
                attachments = it.uploadedAttachments.values.toList()
            )
        )
        return newData to request
    }
}
