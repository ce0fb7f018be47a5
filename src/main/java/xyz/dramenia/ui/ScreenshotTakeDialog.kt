/*
 * Hides the feedback overlay and shows a translucent dialog whose Compose screen offers
 * screenshot, cancel, layout-bounds and share actions. The processing flow is shared by the screen
 * and by touch dispatch: each touch goes to the delegated TouchHandler together with the current
 * processing value. Cancelling resets processing and shows the overlay again. The dialog shows
 * itself on construction, which runs onCreate; onCreate builds the ComposeView under the feedback
 * theme and attaches the window to the touch dispatcher.
 */
package xyz.dramenia.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.flow.MutableStateFlow
import ru.ixrenia.sdk.R

class ScreenshotTakeDialog(
    feedbackActivityHelper: ActivityHost,
    private val feedbackTheme: ThemeSpec,
    private val feedbackDialog: Overlay,
    internal val screenshotBuilder: BitmapSource,
    val touchEventDispatcher: TouchHandler,
    internal val callback: DialogCallback
) : AppCompatDialog(
    feedbackActivityHelper.activity,
    R.style.FeedbackTranslucentNoTitleBarDialogStyle
), TouchHandler by touchEventDispatcher {

    /**
     * Declared above init so it exists before show() triggers onCreate and composition.
     */
    internal val processing = MutableStateFlow(false)

    init {
        feedbackDialog.hide()
        show()
        setOnCancelListener {
            onCancelled(it)
        }
    }

    private fun onCancelled(it: DialogInterface) {
        processing.value = false
        feedbackDialog.show()
    }

    @Composable
    internal fun composeScreen() {
        // Remembered so the same action objects survive recomposition.
        val actions = remember {
            ScreenshotActions(
                ScreenshotAction(this),
                CancelAction(this),
                LayoutBoundsListener(this),
                ShareAction(this)
            )
        }
        FeedbackColors.ScreenshotContent(actions, processing)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return onTouch(processing.value, ev) { super.dispatchTouchEvent(ev) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val composeView = ComposeView(context)

        DialogUtils.setupDialog(this)

        composeView.setContent {
            CompositionLocalProvider(LocalFeedbackStore provides feedbackTheme) {
                composeScreen()
            }
        }

        setContentView(composeView)
        val window = window
        touchEventDispatcher.attachWindow(window)
    }
}
