package xyz.dramenia.ui

/**
 * The field image's place as the server names it: "bottom" puts it under the field, anything
 * else above it.
 */
fun String.toFeedbackFieldImagePosition(): HeaderPosition =
    if (equals("bottom", ignoreCase = true)) HeaderPosition.BottomHeader else HeaderPosition.TopHeader

/**
 * "left" and "right" align the image to that side; a missing or other value centres it.
 */
fun String?.toFeedbackFieldImageAlignment(): Alignment2 = when (this?.lowercase()) {
    "left" -> Alignment2.Left
    "right" -> Alignment2.Right
    else -> Alignment2.Center
}

/**
 * "imported" marks an image the campaign brought in; a missing or other value is the default one.
 */
fun String?.toFeedbackFieldImageType(): SourceType =
    if (equals("imported", ignoreCase = true)) SourceType.Imported else SourceType.Default
