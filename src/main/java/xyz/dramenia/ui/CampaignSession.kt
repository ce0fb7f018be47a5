/*
 * Opens a feedback dialog for one campaign as soon as it is constructed. Building the invocation
 * injects the activity helper, logger, disposables and result listener; init then sets the current
 * activity, wraps the invocation in a dialog state and shows it. Showing notifies the listener
 * before the dialog appears; any exception there is logged and triggers cancellation, which
 * disposes subscriptions and then cancels the dialog.
 */
package xyz.dramenia.ui

import android.app.Activity
import feedback.shared.sdk.api.network.entities.CampaignInfo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import javax.inject.Inject

class CampaignSession(
    invocationId: String,
    currentActivity: WeakReference<Activity?>,
    currentCampaignInfo: CampaignInfo,
    theme: ThemeSpec,
    campaignProperties: Map<String, *>
) {

    @Inject
    lateinit var currentActivityHelper: ActivityHelper

    @Inject
    lateinit var mLogEvents: EventLogger

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    @Inject
    lateinit var campaignResultListener: CampaignListener

    var dialogController: FeedbackDialogState? = null

    val campaignInfo = currentCampaignInfo

    /**
     * Property initializers and init run in source order, so this injection must stay above the
     * init block that reads the lateinit fields.
     */
    val invocation =
        FeedbackSdk2.SdkLauncher
            .getSdkComponent()
            .settings
            .build(currentCampaignInfo, theme, campaignProperties, invocationId)
            .also { it.injectMembers(this) }

    init {
        currentActivityHelper.setCurrentActivity(currentActivity)
        dialogController = FeedbackDialogState(invocation)
        showFeedbackDialog()
    }

    fun showFeedbackDialog() {
        try {
            campaignResultListener.onCampaignStarted(campaignInfo)
            dialogController?.run {
                feedbackDialog.setAlpha(campaignPages.alpha)
                feedbackDialog.show()
            }
        } catch (exception: Exception) {
            mLogEvents.logError(exception)
            cancelFeedbackDialog()
        }
    }

    fun cancelFeedbackDialog() {
        try {
            compositeDisposable.dispose()
            dialogController?.feedbackDialog?.cancel()
        } catch (exception: Exception) {
            // failures while cancelling are ignored
        }
    }
}
