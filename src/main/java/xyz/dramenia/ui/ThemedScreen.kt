package xyz.dramenia.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import ru.ixrenia.sdk.R

/**
 * Full-screen preview of a screenshot field's images, opened on the tapped [imageData]. Shows as
 * soon as it is built; the close button dismisses it.
 */
class ThemedScreen(
    feedbackActivityHelper: ActivityHost,
    private val feedbackTheme: ThemeSpec,
    private val screenshots: List<ImageData>,
    private val imageData: ImageData?
) : AppCompatDialog(
    feedbackActivityHelper.activity,
    R.style.FeedbackTranslucentNoTitleBarDialogStyle
) {
    init {
        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val composeView = ComposeView(context)
        DialogUtils.setupDialog(this)
        composeView.setContent {
            CompositionLocalProvider(LocalFeedbackStore provides feedbackTheme) {
                ScreenshotPreviewDialogCompose(screenshots.indexOf(imageData).coerceAtLeast(0), screenshots, ::dismiss)
            }
        }
        setContentView(composeView)
    }
}
