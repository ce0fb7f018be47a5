package xyz.dramenia.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent

/**
 * One field of a campaign page, drawn by Compose; [content] is the field as the page describes it.
 */
abstract class FieldComposable(val content: ScreenContent) {
    /** The field's answer. */
    val result = FeedbackFieldResult(content.title)

    private val visibleState = mutableStateOf(true)

    private val errorState = mutableStateOf(false)

    /** Whether the field is shown (and, for a button, enabled); SHOW transforms decide it. */
    var filled: Boolean by visibleState

    /** Whether the field holds the input focus. */
    var focused: Boolean = false

    /** Where the field is laid out in the page's scrolling column. */
    var offset: Offset = Offset.Zero

    /** Whether the field's required-field warning is shown. */
    var isError: Boolean by errorState

    fun showError(shown: Boolean) {
        isError = shown
    }

    /**
     * Draws the field with its content, shown state and warning state read through LocalScaleState,
     * LocalVisibilityState and LocalErrorState; records where it lies and whether it has the focus.
     */
    @Composable
    fun Content() {
        CompositionLocalProvider(
            LocalScaleState provides content,
            LocalVisibilityState provides visibleState,
            LocalErrorState provides errorState
        ) {
            Box(Modifier.onGloballyPositioned { offset = it.positionInParent() }
                .onFocusChanged { focused = it.hasFocus }) {
                OnComposeContent()
            }
        }
    }

    @Composable
    abstract fun OnComposeContent()
}
