/*
 * Reports a push status through the repository, sending only status and pushId, so the statusDT
 * argument is not passed on.
 */
package ru.telbevia.app.domain.useCase.push

import ru.telbevia.app.data.repository.PushStatusRepository

public class PushStatusUseCaseImpl(
    private val repository: PushStatusRepository
) : PushStatusUseCase {

    override suspend fun updateStatus(
        status: String,
        pushId: String,
        statusDT: String?
    ) {
        repository.sendStatus(status, pushId)
    }
}
