/*
 * Builds a Summary from its network model, turning a null positive or negative value into an empty
 * one through orEmpty.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.bff.SummaryNetModel
import ru.telbevia.app.domain.global.models.summary.Summary

class SummaryMapper {
    fun mapSummary(data: SummaryNetModel): Summary = Summary(
        positive = data.positive.orEmpty(),
        negative = data.negative.orEmpty()
    )
}
