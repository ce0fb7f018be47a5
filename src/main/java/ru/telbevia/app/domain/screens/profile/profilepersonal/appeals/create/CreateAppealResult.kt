/*
 * Wraps the outcome of creating an appeal: either the saved data or the throwable that stopped it.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

sealed class CreateAppealResult {
    data class Success(
        val data: CreateAppealData
    ) : CreateAppealResult()

    data class Error(
        val throwable: Throwable
    ) : CreateAppealResult()
}
