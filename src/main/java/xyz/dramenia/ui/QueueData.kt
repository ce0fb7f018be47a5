/*
 * Pairs a request type with an optional string payload for queuing.
 */
package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.RequestType

internal data class QueueData(
    val requestType: RequestType,
    val data: String?,
)
