package xyz.dramenia.ui

import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.ixrenia.sdk.R

/** Попап-диалог: отображение контента и колбэки делегируются основному диалогу. */

class PopupDialog(feedbackActivityHelper : ActivityHost, private val coreDialog : ComposeScreen) : AppCompatDialog(feedbackActivityHelper.getActivity(), R.style.FeedbackPopupDialogStyle), ComposeScreen by coreDialog, Overlay {

    /**
     * The real cancel runs only when coreDialog's onDismiss invokes this block.
     */
    override fun cancel() {
        coreDialog.onDismiss {
            super.cancel()
        }
    }
    override fun show() {
        coreDialog.setContent {
            // true shows through DialogUtils; false sets the Compose content and confirm callback,
            // then shows directly.
            if (it) {
                DialogUtils.show( this@PopupDialog)
            } else if(!it) {
                setContentView(createComposeView( content = composableLambdaInstance(-109459186, true) @Composable {
                    PopupDialogContent( feedbackService = this@PopupDialog)
                }))
                coreDialog.onConfirm(callback = CampaignStartLambda(dialog = this@PopupDialog))
                super.show()
            }
        }
    }

    override fun hide() {
        // Dismissal happens only when coreDialog's onBack invokes this block.
        coreDialog.onBack {
            DialogUtils.dismiss(this@PopupDialog)
        }
    }
}
