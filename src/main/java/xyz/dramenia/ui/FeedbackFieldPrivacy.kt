/*
 * Immutable holder pairing a field's declaration text and privacy pages with its types.
 */
package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.FieldType

data class FeedbackFieldPrivacy(
    val declaration: String,
    val privacyPages: List<String?>,
    val transformType: ReplyChannel,
    val type: FieldType
)
