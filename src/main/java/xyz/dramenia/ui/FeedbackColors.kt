/*
 * Shows the screenshot dialog as one full-screen box. The processing flow switches it between full
 * and compact modes, and a local flag runs the flash. ScreenshotActions receives each event:
 * share, take, cancel and the button's layout.
 */
package xyz.dramenia.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The screenshot take dialog's screen. Full size, a tap shrinks it to its button (see
 * [ShareAction]); a tap on the button flashes the screen, takes the screenshot and closes the
 * dialog.
 */
internal object FeedbackColors {

    /**
     * Black at 0x99 alpha, about 60 percent opaque.
     */
    val takeDialogBackground = Color(0x99000000)

    @Composable
    fun ScreenshotContent(actions: ScreenshotActions, processing: MutableStateFlow<Boolean>) {
        // Collecting the flow as state recomposes the screen whenever processing changes; true
        // means compact.
        val compact = processing.collectAsState().value
        val flash = remember { mutableStateOf(false) }
        // A tap on the screen works only while it is full size, so in compact mode only the button
        // below reacts.
        Box(
            Modifier.fillMaxSize().clickable(enabled = !compact) { actions.share() },
            contentAlignment = Alignment.BottomCenter
        ) {
            AnimatedContent(targetState = compact, label = "TakeDialog") { TakeDialogContentLambda(this, it) }
            // The button's layout coordinates go to actions.onLayout. A tap on it only starts the
            // flash; the screenshot is taken when the flash ends.
            Box(
                Modifier.padding(48.dp).width(136.dp).height(72.dp)
                    .onGloballyPositioned(actions.onLayout)
                    .clickable { flash.value = true },
                contentAlignment = Alignment.Center
            ) {
                TakeDialogHandPointer()
            }
            // The flag is reset first, so the flash can run again. take is then called before
            // cancel, so the screenshot is requested before the dialog closes.
            FeedbackTakeDialogFlashBox(flash) {
                flash.value = false
                actions.take()
                actions.cancel()
            }
        }
    }
}
