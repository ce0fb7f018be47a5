package xyz.dramenia.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags

/** Restart block of [ImagePreviewDialog]'s content: shows the image preview and reschedules itself. */
class ImagePreviewDialogContent(
    val holder: ImagePreviewDialog,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, n: Int) {
        // Setting bit 1 forces this block to run again instead of being skipped.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        // Same key as the trace event below, so both name one group.
        val restartComposer = composer.startRestartGroup(151089196)
        if (isTraceInProgress()) {
            traceEventStart(
                151089196, updatedFlags, -1,
                "feedback.shared.sdk.ui.pages.fields.base.compose.components.preview.ImagePreviewDialog.OnComposeContent (ImagePreviewDialog.kt:46)"
            )
        }
        ImagePreview(holder.url, holder.dismissCallback, restartComposer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Null when this group read no state; then nothing reschedules it.
        restartComposer.endRestartGroup()?.updateScope(ImagePreviewDialogContent(holder, updatedFlags))
    }
}
