/*
 * Reports a push status by forwarding status, pushId and the optional statusDT unchanged to the
 * repository.
 */
package ru.telbevia.app.domain.useCase.push

import ru.telbevia.app.data.repository.PushStatusRepository

public class PushStatusUseCaseBffImpl(
    private val repository: PushStatusRepository,
) : PushStatusUseCase {

    override suspend fun updateStatus(
        status: String,
        pushId: String,
        statusDT: String?
    ) {
        repository.sendStatus(status, pushId, statusDT)
    }
}
