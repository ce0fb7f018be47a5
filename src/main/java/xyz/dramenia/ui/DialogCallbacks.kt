/*
 * Ties screen lifecycle events to the controller's campaign session: start and destroy cancel its
 * feedback dialog, while stop builds fresh dialog state from the session's invocation and shows
 * it.
 */
package xyz.dramenia.ui

internal class DialogCallbacks(private val controller: FeedbackController) : ScreenLifecycle {

    override fun onStart() {
        controller.dialog?.cancelFeedbackDialog()
    }

    override fun onStop() {
        controller.dialog?.apply {
            currentActivityHelper.setCurrentActivity(controller.activityHelper.activityReference)
            val dialogController = FeedbackDialogState(invocation)
            this.dialogController = dialogController
            try {
                dialogController.feedbackDialog.setAlpha(dialogController.campaignPages.alpha)
                dialogController.feedbackDialog.show()
            } catch (e: Exception) {
                cancelFeedbackDialog()
            }
        }
    }

    override fun onDestroy() {
        controller.dialog?.cancelFeedbackDialog()
    }
}
