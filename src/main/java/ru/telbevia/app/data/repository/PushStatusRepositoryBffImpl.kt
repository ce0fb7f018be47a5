/*
 * Reports push delivery status through the BFF service. The id, status and status time are copied
 * into an UpdatePushStatusBffNetModel and sent with a freshly generated idempotency key.
 */
package ru.telbevia.app.data.repository

import java.util.UUID
import ru.telbevia.app.data.global.network.BffApiService
import ru.telbevia.app.data.global.network.model.push.UpdatePushStatusBffNetModel

class PushStatusRepositoryBffImpl(
    private val service: BffApiService,
) : PushStatusRepository {

    override suspend fun sendStatus(status: String?, id: String?, statusDT: String?) {
        val model = UpdatePushStatusBffNetModel(notificationId = id, deliveryStatus = status, statusDT = statusDT)

        // A new random UUID is made on every call, so two calls never share a key, even for the
        // same notification and status.
        service.updatePushStatus(model, idempotencyKey = UUID.randomUUID().toString())
    }
}
