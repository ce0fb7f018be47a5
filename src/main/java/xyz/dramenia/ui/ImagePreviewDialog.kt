/*
 * Shows an image full screen in a translucent dialog that closes when the image is tapped or flung
 * downward. The dialog shows itself on construction, and onCreate builds a ComposeView that
 * provides the theme through LocalFeedbackStore and renders the composable of the same name. Every
 * touch first goes to a gesture detector, whose fling listener calls dismiss.
 */
package xyz.dramenia.ui

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import kotlin.math.abs
import ru.ixrenia.sdk.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ImagePreviewDialog(feedbackActivityHelper: ActivityHost, private val feedbackTheme: ThemeSpec, internal val url: String) :
    AppCompatDialog(
        feedbackActivityHelper.getActivity(),
        R.style.FeedbackTranslucentNoTitleBarDialogStyle
    ) {
    init {
        // Dialog.show creates the dialog on its first call, so onCreate runs here, before the
        // properties below are set. onCreate reads only constructor properties.
        show()
    }

    private val closeDialog: () -> Unit = {
        dismiss()
    }
    internal class FlingDismissListener(private val callback: () -> Unit) : GestureDetector.SimpleOnGestureListener() {
        private val minFlingDistance = 120
        private val maxHorizontalDrift = 250
        private val minFlingVelocity = 200

        /**
         * Example: a press at y=100 and a release at y=260 with 40 px of sideways drift and
         * velocityY 500 moves down 160 > 120, so the dialog closes. Any upward fling gives a
         * negative distance and never dismisses.
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 != null && abs(e1.x - e2.x) > maxHorizontalDrift) return false
            if (e1 != null && e2.y - e1.y > minFlingDistance && abs(velocityY) > minFlingVelocity) {
                callback()
                return true
            }
            return false
        }
    }

    private val mGestureDetector = GestureDetector(
        feedbackActivityHelper.getActivity(), FlingDismissListener(closeDialog)
    )

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A fling that closes the dialog is consumed here and never reaches the Compose content.
        if (mGestureDetector.onTouchEvent(ev)) return true
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = ComposeView(context)
        DialogUtils.setupDialog(this)
        view.setContent {
            CompositionLocalProvider(LocalFeedbackStore provides feedbackTheme) {
                ImagePreviewDialog(url, ::dismiss)
            }
        }
        setContentView(view)
    }
}

internal val BackgroundColor: Color = Color.Black

@Composable
internal fun ImagePreviewDialog(url: String, closeClickListener: () -> Unit) {
    // An empty url shows nothing, so only a tap outside or a fling can close the dialog.
    if (url.isNotEmpty()) {
        Box(
            Modifier.background(BackgroundColor),
            contentAlignment = Alignment.TopStart
        ) {
            FeedbackImage(
                url,
                null,
                Modifier.fillMaxSize()
                    .noRippleClickable(closeClickListener),
                Modifier.fillMaxSize()
            )
        }
    }
}
