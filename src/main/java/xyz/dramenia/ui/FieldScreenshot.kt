package xyz.dramenia.ui

/**
 * Either caption may be null.
 */
internal data class FeedbackFieldScreenshot(val createCaption: String?, val uploadCaption: String?)
