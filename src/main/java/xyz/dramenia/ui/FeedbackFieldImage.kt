package xyz.dramenia.ui

// Represents an image field in feedback
data class FeedbackFieldImage(
    val url: String, // Image URL
    val position: HeaderPosition?,
    // Image position
    val alignment: Alignment2,
    // Alignment
    val type: SourceType
    // Source type
)
