/*
 * Converts a network response about activating a user session into the domain session model,
 * copying the success flag, the session id from the data block and the error unchanged.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.servicevgh.ActivateSessionResponse
import ru.telbevia.domain.models.domain.ActivateSessionModel

/**
 * Маппер, создающий [ActivateSessionModel] на основе ответа по активации сессии пользователя
 */
internal class ActivateSessionMapper {
    /**
     * Builds a new model on each call and passes the error through as is, without checking
     * isSuccess first.
     */
    fun toActivateSessionModel(response: ActivateSessionResponse) = ActivateSessionModel(
        isSuccess = response.isSuccess,
        data = ActivateSessionModel.Data(
            sessionId = response.data.sessionId,
        ),
        error = response.error
    )
}
