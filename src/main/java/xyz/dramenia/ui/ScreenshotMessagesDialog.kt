package xyz.dramenia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.ixrenia.sdk.R

@Composable
fun ScreenshotMessagesDialog(
    dialogType: ScreenshotAction2,
    negativeCallback: () -> Unit,
    positiveCallback: () -> Unit
) {
    // NOT_USE and DELETE share the delete title and differ only in the message; WARNING_DIALOG
    // gets the maximum-screenshot-count texts.
    FeedbackScreenshotMessagesDialogBox {
        when (dialogType) {
            ScreenshotAction2.DELETE_SCREENSHOT -> {
                ScreenshotMessagesDialogTitle(
                    titleText = stringResource(R.string.feedback_screenshots_delete_title)
                )

                ScreenshotMessagesDialogMessage(
                    messageText = stringResource(R.string.feedback_screenshots_delete_message)
                )
            }

            ScreenshotAction2.DELETE_FROM_GALLERY -> {
                ScreenshotMessagesDialogTitle(
                    titleText = stringResource(R.string.feedback_screenshots_delete_title)
                )

                ScreenshotMessagesDialogMessage(
                    messageText = stringResource(R.string.feedback_screenshots_delete_from_gallery_message)
                )
            }

            ScreenshotAction2.MAX_SCREENSHOT_NUMBER -> {
                ScreenshotMessagesDialogTitle(
                    titleText = stringResource(R.string.feedback_screenshots_max_screenshot_number_title)
                )

                ScreenshotMessagesDialogMessage(
                    messageText = stringResource(R.string.feedback_screenshots_max_screenshot_number_message)
                )
            }
        }

        // Buttons always follow the title and message, and receive dialogType so their labels and
        // actions can follow the same action.
        ScreenshotMessagesButtonsLambda {
            ScreenshotMessagesDialogButtons(dialogType, negativeCallback, positiveCallback)
        }
    }
}
