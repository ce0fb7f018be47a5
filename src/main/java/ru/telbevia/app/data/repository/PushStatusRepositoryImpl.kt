/*
 * Reports push delivery status through ApiService. It wraps the notification id and status in an
 * UpdatePushStatusNetModel and suspends until updatePushStatus returns.
 */
package ru.telbevia.app.data.repository

import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.push.UpdatePushStatusNetModel

class PushStatusRepositoryImpl(
    private val service: ApiService,
) : PushStatusRepository {

    override suspend fun sendStatus(status: String?, id: String?, statusDT: String?) {
        service.updatePushStatus(
            UpdatePushStatusNetModel(
                id = id,
                status = status
            )
        )
    }
}
