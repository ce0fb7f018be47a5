package xyz.dramenia.ui

/**
 * privacyPages may hold null entries, so consumers must handle missing pages.
 */
data class FeedbackFieldPrivacy(
    val declaration: String,
    val privacyPages: List<String?>,
    val transformType: TransformType,
    val type: FieldType
)
