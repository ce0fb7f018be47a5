/*
 * Keeps at most three chosen images for a feedback field and connects them to dialogs and pickers.
 * The list is built lazily on first read and registered with dialogRotateHelper under the field
 * title, so that helper must be assigned first. Four lambdas go into ScreenshotFieldCallbacks:
 * take a screenshot, pick from the gallery, confirm a removal, and preview the list.
 */
package xyz.dramenia.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

@Stable
@Suppress("UNCHECKED_CAST")
class ScreenshotField(field: ScreenContent) : FieldComposable(field) {
    // Screenshot taking dialog factory
    lateinit var screenshotTakeDialogFactory: ScreenFactory2
    lateinit var screenshotPreviewDialogFactory: ScreenFactory
    // Screenshot messages dialog
    lateinit var screenshotMessagesDialogFactory: ConfirmationFactory
    lateinit var dialogRotateHelper: SharedState
    // Feedback activity helper
    lateinit var feedbackActivityHelper: ActivityHost

    val selectedImages: SnapshotStateList<ImageData> by lazy {
        val helper = this.dialogRotateHelper
        val restoreValue = ScreenshotRestoreCallback(this)
        // The list is restored by the helper after a dialog rotation
        val list = mutableStateListOf<ImageData>()
        @Suppress("UNCHECKED_CAST")
        helper.register(field.title, SnapshotListAppender(list as SnapshotStateList<Any?>, helper, restoreValue))
        list
    }

    val screenshotCallbacks = ScreenshotFieldCallbacks(
        {
            // At three or more images, the limit message opens instead of the take dialog.
            if (selectedImages.size >= 3) {
                screenshotMessagesDialogFactory.create(ScreenshotAction2.MAX_SCREENSHOT_NUMBER, null)
            } else {
                screenshotTakeDialogFactory.create(DialogCallback(this))
            }
        },
        {
            val activityHost = this.feedbackActivityHelper
            // Example: one image gives 2, so the multi-picker is capped at 2. Two images give 1,
            // which uses the single-image launcher. Three give 0, which shows the limit message.
            val remainingScreenshots = 3 - selectedImages.size
            if (remainingScreenshots > 1) {
                // Registration is keyed by the activity's hash code. maxItems is set before
                // launch. A null launcher launches nothing.
                val result = activityHost.registerForResult(this.feedbackActivityHelper.activity.hashCode(), MultipleImagesPickedCallback(this, activityHost))
                (result?.contract as PickMultipleWithLimitContract?)?.maxItems = remainingScreenshots
                (result as ActivityResultLauncher<PickVisualMediaRequest>?)?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            } else if (remainingScreenshots == 1) {
                (this.feedbackActivityHelper.registerPermissions(this.feedbackActivityHelper.activity.hashCode(), PermissionResultCallback(this, activityHost)) as ActivityResultLauncher<PickVisualMediaRequest>?)?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            } else {
                screenshotMessagesDialogFactory.create(ScreenshotAction2.MAX_SCREENSHOT_NUMBER, null)
            }
        },
        { imageData ->
            val deleteAction = when (imageData!!.from.ordinal) {
                // Ordinal 0 of the image source asks to delete a gallery pick, and 1 asks to
                // delete a screenshot. Any other ordinal throws.
                0 -> ScreenshotAction2.DELETE_FROM_GALLERY
                1 -> ScreenshotAction2.DELETE_SCREENSHOT
                else -> throw NoWhenBranchMatchedException()
            }
            screenshotMessagesDialogFactory.create(deleteAction, RemoveEntryAction(this, imageData))
        }
        ) { imageData ->
            screenshotPreviewDialogFactory.create(imageData, selectedImages.toList())
        }

    @Composable
    override fun OnComposeContent() {
        FeedbackScreenshotInject(this)
        // The live list is passed, so adds and removals recompose. Preview gets a toList copy
        // instead.
        @Suppress("UNCHECKED_CAST")
        ScreenshotFieldCompose(screenshotCallbacks, selectedImages as SnapshotStateList<Any>)
    }
}
