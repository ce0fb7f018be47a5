package xyz.dramenia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

/**
 * One field of a campaign page, drawn by Compose; [content] is the field as the page describes it.
 */
abstract class FieldComposable(val content: ScreenContent) {
    /** The field's answer. */
    val result = FeedbackFieldResult(content.title)

    /** Whether the field counts as filled in (or shown, for fields that transforms show). */
    var filled: Boolean = false

    /** Whether the field holds the input focus. */
    var focused: Boolean = false

    /** Where the field is laid out in the page's scrolling column. */
    var offset: Offset = Offset.Zero

    /** Whether the field's required-field warning is shown. */
    var isError: Boolean by mutableStateOf(false)

    fun setVisible(visible: Boolean) {
        isError = visible
    }

    @Composable
    abstract fun OnComposeContent()
}
