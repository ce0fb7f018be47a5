/*
 * Contract for reporting a push notification's status, where statusDT defaults to null.
 */
package ru.telbevia.app.domain.useCase.push

public interface PushStatusUseCase {
    public suspend fun updateStatus(
        status: String,
        pushId: String,
        statusDT: String? = null
    )
}
