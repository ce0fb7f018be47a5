/*
 * Carries three independent update flags, each false unless set.
 */
package ru.telbevia.app.domain.global.models

data class UpdatedProfileModel(
    val isUpdatedProfile: Boolean = false,
    val isUpdatedAuthUser: Boolean = false,
    val isUpdatedProfileGlobal : Boolean = false
)
