// Stand-in for the feedback SDK core (feedback.shared.sdk, no registry serves it): the core of a campaign dialog, the ComposeScreen the popup and slide-in dialogs delegate to: it builds their Compose view over the current activity, draws the campaign in it with the page on screen, the background image, the close/link callbacks and the screen component as composition locals, keeps the alpha, and runs the dismiss, confirm and back actions.
package feedback.shared.sdk.ui.dialogs.core.impl

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.platform.ComposeView
import dagger.internal.Provider
import feedback.shared.sdk.api.network.entities.CampaignInfo
import xyz.dramenia.ui.ActivityHost
import xyz.dramenia.ui.CampaignEngine
import xyz.dramenia.ui.ComposeScreen
import xyz.dramenia.ui.CopyrightHolder
import xyz.dramenia.ui.CoreDialogCompose
import xyz.dramenia.ui.CoreDialogContentLambda
import xyz.dramenia.ui.CoreDialogsCallbacks
import xyz.dramenia.ui.FeedbackActivityComponent
import xyz.dramenia.ui.IntValueSource
import xyz.dramenia.ui.Listener
import xyz.dramenia.ui.MutableStateHolder
import xyz.dramenia.ui.RouterHost
import xyz.dramenia.ui.ScrollController
import xyz.dramenia.ui.SharedState
import xyz.dramenia.ui.ThemeSpec
import xyz.dramenia.ui.ViewSettings

class CoreDialogImpl(
    private val feedbackActivityHelper: ActivityHost,
    val campaignInfo: CampaignInfo,
    val feedbackTheme: ThemeSpec,
    val copyrightHolder: CopyrightHolder,
    val fieldState: ScrollController,
    private val transformListener: Listener,
    val campaignEngine: CampaignEngine,
    override val theme: ViewSettings,
    val parentDialog: Provider<AppCompatDialog>,
    val component: FeedbackActivityComponent,
    val callback: SharedState
) : ComposeScreen {

    private var alpha = 255
    private var isHidden = false
    private var confirmCallback: (() -> Unit)? = null

    /** The page of the campaign on screen, counted from 0. */
    val intState: MutableState<Int> = mutableStateOf(0)

    /**
     * The dialog's background image: 1x1 (no image) until update draws one of the given size in
     * the given colour.
     */
    val styleHolder: MutableStateHolder = object : MutableStateHolder {
        private val image: MutableState<ImageBitmap> = mutableStateOf(ImageBitmap(1, 1))

        override fun getState(): MutableState<*> = image

        override fun update(i: Int, i2: Int, intValueSource: IntValueSource) {
            if (i <= 0 || i2 <= 0) return
            val bitmap = ImageBitmap(i, i2)
            Canvas(bitmap).drawRect(0f, 0f, i.toFloat(), i2.toFloat(), Paint().apply { color = Color(intValueSource.intValue) })
            image.value = bitmap
        }
    }

    override val state: MutableStateHolder get() = styleHolder

    /** The screen component: it opens image previews and takes the screenshot field's callbacks. */
    val nonImplement: RouterHost get() = component

    /** Close button: cancels the dialog (through onDismiss); a tapped link opens in a browser. */
    val themeHolder: CoreDialogsCallbacks = CoreDialogsCallbacks(
        closeClick = { parentDialog.get().cancel() },
        urlClick = { url ->
            feedbackActivityHelper.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        },
        // The core keeps nothing on the first interaction with a field.
        startInteraction = {}
    )

    override fun createComposeView(content: @Composable () -> Unit): View =
        ComposeView(feedbackActivityHelper.activity).apply {
            this.alpha = this@CoreDialogImpl.alpha / 255f
            setContent(content)
        }

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
    }

    override fun setContent(content: (isAfterHidden: Boolean) -> Unit) {
        val afterHidden = isHidden
        isHidden = false
        content(afterHidden)
        confirmCallback?.invoke()
    }

    override fun onDismiss(callback: () -> Unit) {
        transformListener.onEvent()
        callback()
    }

    override fun onConfirm(callback: () -> Unit) {
        confirmCallback = callback
    }

    override fun onBack(callback: () -> Unit) {
        isHidden = true
        callback()
    }

    @Composable
    override fun renderContent() {
        CoreDialogContentLambda(this) { CoreDialogCompose() }()
    }
}
