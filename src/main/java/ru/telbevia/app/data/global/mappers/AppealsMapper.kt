/*
 * Turns the network list of appeals into domain appeal models, copying each field and translating
 * the raw status id into a status color value.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.MyAppealsResponseNet
import ru.telbevia.domain.models.domain.AppealModel
import ru.telbevia.domain.models.domain.AppealStatusColorById

class AppealsMapper() {

    /**
     * Matches the id against the ids of three known constants. A null id or any other value falls
     * back to IdXX.
     */
    private fun mapStatusColor(id: String?): AppealStatusColorById = when (id) {
        AppealStatusColorById.Id00.id -> AppealStatusColorById.Id00
        AppealStatusColorById.Id03.id -> AppealStatusColorById.Id03
        AppealStatusColorById.Id06.id -> AppealStatusColorById.Id06
        else -> AppealStatusColorById.IdXX
    }

    /**
     * Maps treatmentList in order. Two fields are renamed: treatmentStatus2Value becomes
     * treatment2StatusValue, and treatmentStatus2UrlValue becomes treatment2Anchor. Call
     * availability is taken from the response item's own isCallAvailable().
     */
    fun mapAppeals(model: MyAppealsResponseNet): List<AppealModel> =
        model.treatmentList.map {
            AppealModel(
                treatmentUIDValue = it.treatmentUIDValue,
                treatmentCreatedDateValue = it.treatmentCreatedDateValue,
                treatmentControlDateValue = it.treatmentControlDateValue,
                treatmentIDValue = it.treatmentIDValue,
                treatmentStatusValue = it.treatmentStatusValue,
                treatmentStatusIdValue = mapStatusColor(it.treatmentStatusIdValue),
                treatmentModifiedDateValue = it.treatmentModifiedDateValue,
                treatmentSalesIDValue = it.treatmentSalesIDValue,
                clientIDValue = it.clientIDValue,
                treatmentCauseValue = it.treatmentCauseValue,
                treatment2StatusValue = it.treatmentStatus2Value,
                treatment2Anchor = it.treatmentStatus2UrlValue,
                isCallAvailable = it.isCallAvailable()
            )
        }
}
