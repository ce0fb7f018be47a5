/*
 * Hosts a ComposeScreen in an AppCompatDialog, delegating the screen interface to coreDialog and
 * routing cancel, show and hide through its callbacks.
 */
package xyz.dramenia.ui

import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.Composable
import ru.ixrenia.sdk.R

/** Попап-диалог: отображение контента и колбэки делегируются основному диалогу. */

class PopupDialog(feedbackActivityHelper : ActivityHost, val coreDialog : ComposeScreen) : AppCompatDialog(feedbackActivityHelper.getActivity(), R.style.FeedbackPopupDialogStyle), ComposeScreen by coreDialog, Overlay {

    /**
     * super.cancel only runs when coreDialog invokes the onDismiss callback.
     */
    override fun cancel() {
        coreDialog.onDismiss {
            super.cancel()
        }
    }
    override fun show() {
        // A true result shows the dialog via DialogUtils; false builds the Compose view and
        // registers the confirm callback before super.show.
        coreDialog.setContent {
            if (it) {
                DialogUtils.show( this@PopupDialog)
            } else if(!it) {
                setContentView(createComposeView( content = @Composable {
                    PopupDialogContent( dialog = this@PopupDialog)()
                }))
                coreDialog.onConfirm(callback = CampaignStartLambda(host = this@PopupDialog))
                super.show()
            }
        }
    }

    /**
     * hide does not hide the window itself; dismissal goes through DialogUtils from coreDialog's
     * onBack callback.
     */
    override fun hide() {
        coreDialog.onBack {
            DialogUtils.dismiss(this@PopupDialog)
        }
    }
}
