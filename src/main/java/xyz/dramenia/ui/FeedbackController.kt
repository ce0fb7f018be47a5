/*
 * Holds the active campaign session and trigger value for an activity host, creates lifecycle
 * callbacks bound to itself, and reports whether the top activity's root view is showing.
 */
package xyz.dramenia.ui

class FeedbackController(feedbackActivityHelper: ActivityHost) {
    val activityHelper: ActivityHost = feedbackActivityHelper

    internal val dialogCallbacks: DialogCallbacks = DialogCallbacks(this)

    init {
        String.empty()
    }

    var dialog: CampaignSession? = null

    var triggerValue: String = ""

    // Whether the root view of the current activity is shown.
    val isActivityShown: Boolean
        get() {
            val activity = activityHelper.topActivity
            // Without a top activity the result is false.
            return if (activity != null) {
                activity.window.decorView.rootView.isShown
            } else false
        }

    private val dismissCallback = Callback {
        dialog = null
        activityHelper.setListener(null)
    }
}
