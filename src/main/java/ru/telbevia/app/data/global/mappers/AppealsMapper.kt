package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.MyAppealsResponseNet
import ru.telbevia.domain.models.domain.AppealModel
import ru.telbevia.domain.models.domain.AppealStatusColorById

class AppealsMapper() {

    /**
     * Only the three known status ids get their own colour; any other id, including an empty one,
     * falls back to IdXX.
     */
    private fun mapStatusColor(id: String): AppealStatusColorById = when (id) {
        AppealStatusColorById.Id00.id -> AppealStatusColorById.Id00
        AppealStatusColorById.Id03.id -> AppealStatusColorById.Id03
        AppealStatusColorById.Id06.id -> AppealStatusColorById.Id06
        else -> AppealStatusColorById.IdXX
    }

    /**
     * One AppealModel per treatment entry in the same order; an empty list gives an empty result.
     */
    fun mapAppeals(model: MyAppealsResponseNet): List<AppealModel> =
        model.treatmentList.map {
            AppealModel(
                uid = it.treatmentUIDValue,
                createdDate = it.treatmentCreatedDateValue,
                controlDate = it.treatmentControlDateValue,
                id = it.treatmentIDValue,
                status = it.treatmentStatusValue,
                statusIdColor = mapStatusColor(it.treatmentStatusIdValue),
                modifiedDate = it.treatmentModifiedDateValue,
                salesId = it.treatmentSalesIDValue,
                clientId = it.clientIDValue,
                cause = it.treatmentCauseValue,
                status2Id = it.treatmentStatus2Value,
                status2Url = it.treatmentStatus2UrlValue,
                isCallAvailable = it.isCallAvailable
            )
        }
}
