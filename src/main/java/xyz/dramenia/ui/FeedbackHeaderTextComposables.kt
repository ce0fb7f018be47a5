/*
 * Defines the dialog header as a composable lambda. It lays out a top-aligned column with 16 dp
 * bottom padding, showing the scale state's value as a title and its subtitle beneath, each only
 * when non-null. Both texts use the primary colour for borders and take the dialog callbacks' URL
 * click handler as their text formatter.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val headerTextLambda: @Composable () -> Unit = {
    Column(Modifier.padding(bottom = 16.dp), Arrangement.Top, Alignment.Start) {
        val scaleState = LocalScaleState.current
        val theme = LocalFeedbackStore.current
        val dialogCallbacks = LocalDialogCallbacks.current

        // The title uses the title text size and white selected-text colour.
        scaleState.value?.let { headerText ->
            FeedbackText(
                text = headerText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 6.dp),
                fontSize = theme.titleTextSize,
                selectedTextColor = theme.white,
                borderColor = theme.primaryColor,
                applyTextFormat = dialogCallbacks.urlClick
            )
        }

        // Checked separately from the title, so a subtitle can appear on its own; its 16 dp top
        // padding spaces it below the title.
        scaleState.subtitle?.let { subtitle ->
            FeedbackText(
                text = subtitle,
                modifier = Modifier
                    .padding(start = 6.dp, top = 16.dp)
                    .fillMaxWidth(),
                fontSize = theme.bodyTextSize,
                selectedTextColor = theme.textLight,
                borderColor = theme.primaryColor,
                applyTextFormat = dialogCallbacks.urlClick
            )
        }
    }
}
