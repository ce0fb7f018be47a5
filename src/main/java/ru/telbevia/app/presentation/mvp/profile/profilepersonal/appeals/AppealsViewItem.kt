/*
 * Defines the item types of the appeals list: two fixed label objects and one appeal row. Each
 * item carries an id so the list can tell items apart.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals

import java.util.UUID
import ru.telbevia.domain.models.domain.AppealStatusColorById

sealed class AppealsViewItem(
    val id: String,
) {
    object ActiveAppealsLabel : AppealsViewItem("ACTIVE_APPEALS_LABEL_ID")
    /**
     * The id prefers treatmentIDValue, then treatmentUIDValue. When both are null, every new
     * instance gets a new random UUID, so the same appeal built again has a different id.
     */
    data class AppealModel(
        val treatmentUIDValue: String?,
        val treatmentIDValue: String?,
        val treatmentStatusValue: String?,
        val treatmentStatusIdValue: AppealStatusColorById,
        val treatmentCreatedDateValue: String?,
        val treatmentControlDateValue: String?,
        val treatmentModifiedDateValue: String?,
        val treatmentSalesIDValue: String?,
        val clientIDValue: String?,
        val treatmentCauseValue: String?,
        val treatment2StatusValue: String?,
        val treatment2Anchor: AnchorType,
        val isCallAvailable: Boolean,
    ) : AppealsViewItem(
        treatmentIDValue ?: treatmentUIDValue ?: UUID.randomUUID().toString(),
    )

    object ClosedAppealsLabel : AppealsViewItem("CLOSED_APPEALS_LABEL_ID")
}
