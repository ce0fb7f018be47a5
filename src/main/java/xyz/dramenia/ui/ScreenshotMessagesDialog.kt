/*
 * Shows a confirmation dialog for a screenshot action. The dialog type picks a title and message
 * string, then a padded row holds the buttons built for that same type. The two delete cases share
 * one title and differ only in their message, while the maximum-count case has its own title and
 * message.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import ru.ixrenia.sdk.R

@Composable
fun ScreenshotMessagesDialog(
    dialogType: ScreenshotAction2,
    negativeCallback: () -> Unit,
    positiveCallback: () -> Unit
) {
    FeedbackScreenshotMessagesDialogBox {
        // Each branch emits exactly one title followed by one message, so the layout is identical
        // across types.
        when (dialogType) {
            ScreenshotAction2.DELETE_SCREENSHOT -> {
                FeedbackScreenshotMessagesDialogTitle(
                    text = stringResource(R.string.feedback_screenshots_delete_title)
                )

                ScreenshotMessagesDialogMessage(
                    messageText = stringResource(R.string.feedback_screenshots_delete_message)
                )
            }

            ScreenshotAction2.DELETE_FROM_GALLERY -> {
                FeedbackScreenshotMessagesDialogTitle(
                    text = stringResource(R.string.feedback_screenshots_delete_title)
                )

                ScreenshotMessagesDialogMessage(
                    messageText = stringResource(R.string.feedback_screenshots_delete_from_gallery_message)
                )
            }

            ScreenshotAction2.MAX_SCREENSHOT_NUMBER -> {
                FeedbackScreenshotMessagesDialogTitle(
                    text = stringResource(R.string.feedback_screenshots_max_screenshot_number_title)
                )

                ScreenshotMessagesDialogMessage(
                    messageText = stringResource(R.string.feedback_screenshots_max_screenshot_number_message)
                )
            }
        }

        // 24 dp padding on every side separates the buttons from the message.
        Row(Modifier.padding(24.dp)) {
            // The helper returns something invoked at once with this row scope, so the buttons lay
            // out inside the row; both callbacks and the dialog type are passed to it unchanged.
            ScreenshotMessagesButtonsLambda(dialogType, negativeCallback, positiveCallback)(this)
        }
    }
}
