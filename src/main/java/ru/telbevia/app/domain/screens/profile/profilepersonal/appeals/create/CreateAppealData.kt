/*
 * Carries what the appeal-creation steps collect: the selections in Body, the comment text and an
 * optional outgoing attachment.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectOrderStepContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectProductsStepContract
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.details.messages.MessageModel

/**
 * appealId defaults to null, while attachments has no default and must be passed, even as null.
 */
data class CreateAppealData(
    val appealId: String? = null,
    val body: Body,
    val comment: String,
    val attachments: MessageModel.OutgoingAttachmentMessage?
) {
    /**
     * No selected products is an empty list; only the order, problem type and issue point may be
     * null.
     */
    data class Body(
        val subjectId: String,
        val problemTypeId: String?,
        val issuePointId: String?,
        val orderId: SelectOrderStepContract.OrderId?,
        val products: List<SelectProductsStepContract.ProductId>,
        val needAttachments: Boolean
    )
}
