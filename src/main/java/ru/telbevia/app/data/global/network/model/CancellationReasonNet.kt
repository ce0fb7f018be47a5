package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

/**
 * id and name are required; a missing needInput counts as false.
 */
@Serializable
data class CancellationReasonNet(
    val id: String,
    val name: String,
    val needInput: Boolean? = null
)
