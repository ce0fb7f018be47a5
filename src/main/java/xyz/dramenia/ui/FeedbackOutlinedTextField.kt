/*
 * Draws a feedback screen's outlined text input, styled from the composition locals. Typed text
 * goes into a remembered string state and is forwarded to the caller. That state and the
 * forwarding callback are registered with the value binder under the screen title. When the
 * field's height changes while typing, the shared field state scrolls by the difference.
 */
package xyz.dramenia.ui

import android.graphics.Typeface
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp

@Composable
internal fun FeedbackOutlinedTextField(
    resultCallback: (String) -> Unit,
) {
    val screen = LocalScaleState.current
    // Without input settings there is nothing to draw, so the field renders nothing.
    val content = screen.inputSettings ?: return
    val config = LocalFeedbackStore.current
    val isAlertEnabled = LocalErrorState.current
    val dialogCallbacks = LocalDialogCallbacks.current
    // Single mode starts at one visible line and multi mode at two; both grow to at most five.
    val minLines = when (content.mode) {
        SelectionMode.Single -> 1
        SelectionMode.Multi -> 2
    }
    // Remembered per callback so the binding below keeps the same lambda across recompositions.
    val result = remember(resultCallback) { { it: String -> resultCallback(it) } }
    val field = ComposeLocals.LocalFieldState.current
    var size by remember { mutableStateOf(IntSize.Zero) }
    // Height baseline for scrolling; zero means nothing has been recorded yet, so the first edit
    // only stores the current height.
    var oldSize by remember { mutableStateOf(0) }

    // Binds the edit state and callback under the field title.
    val scaleState = LocalScaleState.current
    val valueBinder = LocalValueBinder.current
    // Keyed on the callback, so passing a new callback starts the field empty again.
    val state = remember(resultCallback) { mutableStateOf("") }
    @Suppress("UNCHECKED_CAST")
    val binding = remember(state, result) { StateAndCallbackLambda(state as MutableState<Any>, result as (Any) -> Unit) }
    // Runs on every recomposition, using the screen title turned into a string as the key.
    valueBinder.register("${scaleState.title}", binding)
    val sp = config.bodyTextSize

    // The error outline shows only when the screen is required and the error state is on.
    OutlinedTextField(
        value = state.value,
        onValueChange = { value ->
            state.value = value
            result(value)
            if (oldSize == 0) oldSize = size.height
            else if (oldSize != size.height) {
                // Example: a baseline of 120 and a current height of 168 scroll by 48, and 168
                // then becomes the baseline.
                field.scrollTo(size.height - oldSize)
                oldSize = size.height
            }
        },
        modifier = Modifier.fillMaxWidth()
            .onGloballyPositioned { size = it.size }.onFocusChanged {
                // Only gaining focus starts an interaction; losing focus does nothing.
                if (it.isFocused) dialogCallbacks.startInteraction()
            },
        isError = screen.requirement?.isRequired == true && isAlertEnabled.value,
        textStyle = TextStyle(fontSize = sp.size.value.sp, fontFamily = FontFamily(sp.withTypeface(Typeface.DEFAULT))),
        placeholder = {
            ButtonLabel(content.placeholder, Modifier.fillMaxWidth(), sp, config.grayText, TextAlign.Start)
        },
        shape = RoundedCornerShape(config.spacing.toDp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = config.white.toColor(),
            unfocusedTextColor = config.white.toColor(),
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedBorderColor = config.linkColor.toColor(),
            unfocusedBorderColor = config.textDim.toColor(),
            cursorColor = config.linkColor.toColor(),
            errorBorderColor = config.badgeColor.toColor(),
        ),
        maxLines = 5,
        minLines = minLines
    )
}
