package xyz.dramenia.ui

class FeedbackController(feedbackActivityHelper: ActivityHost) {
    val activityHelper: ActivityHost = feedbackActivityHelper

    private val dialogCallbacks: DialogCallbacks = DialogCallbacks(this)

    init {
        ClassRegistry.register(String.Companion)
    }

    var dialog: CampaignSession? = null

    private var message: String = ""

    // Whether the root view of the current activity is shown.
    val isActivityShown: Boolean
        get() {
            // Reports false when there is no top activity.
            val activity = activityHelper.topActivity
            return if (activity != null) {
                activity.window.decorView.rootView.isShown
            } else false
        }

    /**
     * Clearing dialog turns every DialogCallbacks handler into a no-op until a new session is
     * assigned.
     */
    private val dismissCallback = DismissCallback {
        dialog = null
        activityHelper.listener = null
    }
}
