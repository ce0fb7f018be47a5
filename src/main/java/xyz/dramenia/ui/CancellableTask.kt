package xyz.dramenia.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import ru.ixrenia.sdk.R

/**
 * The screenshot message dialog (delete a screenshot, or the screenshot limit reached). Shows as
 * soon as it is built; the negative button cancels it, the positive one cancels it and then runs
 * [onCancel] (for example the removal of the image), when there is one.
 */
class CancellableTask(
    feedbackActivityHelper: ActivityHost,
    private val feedbackTheme: ThemeSpec,
    private val action: ScreenshotAction2,
    val onCancel: (() -> Unit)?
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
                ScreenshotMessagesContent(this)()
            }
        }
        setContentView(composeView)
    }

    @Composable
    internal fun ScreenshotMessages() {
        ScreenshotMessagesDialog(action, CancelAction2(this)) { CancelAction3(this)() }
    }
}
