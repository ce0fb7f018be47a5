package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.CampaignPagesResult

/**
 * The dialog of one campaign session. The campaign's component builds the screen graph, which
 * injects the screen parts here; the overlay it provides is the dialog that is shown, and its
 * view model is the transform manager the [TransformManagerDelegate] resets.
 */
class FeedbackDialogState(val invocation: CampaignComponent) {
    lateinit var screenFactory: ScreenFactory

    lateinit var screenCreator: ScreenFactory2

    lateinit var sharedState: SharedState

    lateinit var confirmationFactory: ConfirmationFactory

    lateinit var activityHost: ActivityHost

    val screenComponent: FeedbackActivityComponent = invocation.createSubcomponent()
        .createScreen(TransformManagerDelegate(this), ComposeModule())
        .also { it.injectFeedbackActivity(this) }

    val feedbackDialog: Overlay
        get() = screenComponent.delegateFactory.get() as Overlay

    val campaignPages: CampaignPagesResult
        get() = invocation.pagesProvider.get() as CampaignPagesResult

    val transformManager: ScrollController
        get() = screenComponent.feedbackViewModelProvider.get() as ScrollController
}
