package xyz.dramenia.ui

import androidx.compose.runtime.Composable

/**
 * The body of a header or text field: the field's text and subtitle, drawn with the dialog's theme
 * and callbacks.
 */
internal object TextFieldSample {
    val content: @Composable () -> Unit = {
        FieldTextLambda(LocalScaleState.current, LocalFeedbackStore.current, LocalDialogCallbacks.current)()
    }
}
