/*
 * Draws the buttons of a screenshot message dialog inside a row, chosen by the action mode. The
 * two delete modes offer keep and delete choices separated by an 8 dp gap; the maximum-count mode
 * shows one full-width acknowledgement button that calls onKeep. Any other mode draws nothing.
 */
package xyz.dramenia.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.ixrenia.sdk.R

class ScreenshotMessagesButtonsLambda(
    private val mode: ScreenshotAction2,
    private val onKeep: () -> Unit,
    private val onDelete: () -> Unit
) {
    /**
     * Suppresses the lint naming rule for this Unit-returning composable, whose name is the
     * lowercase invoke operator.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(scope: RowScope) {
        when (mode) {
            ScreenshotAction2.DELETE_SCREENSHOT,
            ScreenshotAction2.DELETE_FROM_GALLERY -> {
                DialogButton(
                    text = stringResource(R.string.feedback_screenshots_not_delete),
                    onClick = onKeep,
                )
                Spacer(Modifier.width(8.dp))
                DialogButton(
                    text = stringResource(R.string.feedback_screenshots_delete),
                    onClick = onDelete,
                )
            }
            ScreenshotAction2.MAX_SCREENSHOT_NUMBER -> {
                // Full width lets the single button fill the row in this mode.
                DialogButton(
                    text = stringResource(R.string.feedback_screenshots_understand),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onKeep,
                )
            }
            else -> { }
        }
    }
}
