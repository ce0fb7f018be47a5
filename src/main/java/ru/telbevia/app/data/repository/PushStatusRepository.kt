/*
 * Declares one suspending call that reports a push notification's delivery status.
 */
package ru.telbevia.app.data.repository

interface PushStatusRepository {

    suspend fun sendStatus(status: String?, id: String?, statusDT: String? = null)

}
