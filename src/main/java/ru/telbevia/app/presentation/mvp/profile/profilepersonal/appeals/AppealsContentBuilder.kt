/*
 * Splits appeals into closed and active groups and flattens them into one list for the appeals
 * screen. Each non-empty group is headed by its label item and sorted with the most recently
 * modified first. An appeal counts as closed when its status id is Id00 or Id06, and everything
 * else counts as active.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals

import ru.telbevia.app.presentation.utills.extension.parseDateTime
import ru.telbevia.app.presentation.utills.extension.toEpochMillis
import ru.telbevia.domain.models.domain.AppealModel
import ru.telbevia.domain.models.domain.AppealStatusColorById

class AppealsContentBuilder {
    companion object {
        private val closedStatuses = listOf(AppealStatusColorById.Id00, AppealStatusColorById.Id06)
        /**
         * A missing or unparsable modified date becomes 0. Such appeals therefore sort after every
         * dated appeal in descending order.
         */
        private val AppealModel.modifiedDateMillis get() = treatmentModifiedDateValue?.parseDateTime()?.toEpochMillis() ?: 0L
    }

    /**
     * Copies the fields one to one, except the raw anchor string, which is parsed into an
     * AnchorType.
     */
    private fun AppealModel.toViewItem() = AppealsViewItem.AppealModel(
        treatmentUIDValue = treatmentUIDValue,
        treatmentIDValue = treatmentIDValue,
        treatmentStatusValue = treatmentStatusValue,
        treatmentStatusIdValue = treatmentStatusIdValue,
        treatmentCreatedDateValue = treatmentCreatedDateValue,
        treatmentControlDateValue = treatmentControlDateValue,
        treatmentModifiedDateValue = treatmentModifiedDateValue,
        treatmentSalesIDValue = treatmentSalesIDValue,
        clientIDValue = clientIDValue,
        treatmentCauseValue = treatmentCauseValue,
        treatment2StatusValue = treatment2StatusValue,
        treatment2Anchor = AnchorType.parse(treatment2Anchor),
        isCallAvailable = isCallAvailable,
    )

    fun build(messages: List<AppealModel>): List<AppealsViewItem> {
        val closedAppeals = messages.filter { it.treatmentStatusIdValue in closedStatuses }
            .sortedByDescending { it.modifiedDateMillis }
        // Membership is checked by equality against the closed list. The sort is stable, so
        // appeals with equal timestamps keep their input order.
        val activeAppeals =
            messages.filter { it !in closedAppeals }.sortedByDescending { it.modifiedDateMillis }
        val finalItems = mutableListOf<AppealsViewItem>()

        // Example: active A modified at 2000 ms and B at 1000 ms, plus closed C, give
        // [ActiveAppealsLabel, A, B, ClosedAppealsLabel, C]. An empty group adds no label, and
        // empty input returns an empty list.
        if (activeAppeals.isNotEmpty()) {
            finalItems.add(AppealsViewItem.ActiveAppealsLabel)
            finalItems.addAll(activeAppeals.map { it.toViewItem() })
        }
        if (closedAppeals.isNotEmpty()) {
            finalItems.add(AppealsViewItem.ClosedAppealsLabel)
            finalItems.addAll(closedAppeals.map { it.toViewItem() })
        }

        return finalItems
    }
}
