/*
 * A single view callback whose implementer displays a feedback dialog.
 */
package ru.telbevia.app.presentation.mvp.global.rateus

interface FeedbackView {
    fun showFeedbackDialog(): Unit
}
