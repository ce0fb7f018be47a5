/*
 * Renders the screen's warning text, left-aligned in the theme's small size and error color, when
 * its requirement is required and the local error state is true.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun FeedbackErrorTextField() {
    val checkErrorsState = LocalErrorState.current
    val scaleState = LocalScaleState.current
    val requirement = (scaleState as ScreenContent).requirement
    // Nothing renders if the requirement is null or not required, or the error state is false; the
    // casts throw if the locals hold other types.
    if (requirement?.isRequired == true && checkErrorsState.value) {
        val text = requirement.warning
        val modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
        ButtonLabel(
            text,
            modifier,
            (LocalFeedbackStore.current as ThemeSpec).smallTextSize,
            (LocalFeedbackStore.current as ThemeSpec).errorColor,
            TextAlign.Start,
        )
    }
}
