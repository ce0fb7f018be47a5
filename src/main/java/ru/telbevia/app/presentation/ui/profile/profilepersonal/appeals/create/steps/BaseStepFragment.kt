/*
 * Provides the shared base for appeal-creation step bottom sheets. It finds the router, builds a
 * step-local router, and lazily creates the back and commit button delegates. Commit button state
 * is forwarded to the commit delegate. Two flags make trackDismissOnce send a dismiss event at
 * most once per instance, and never after dismissNow has run.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps

import com.github.terrakok.cicerone.Router
import moxy.MvpBottomSheetDialogFragment
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.analytic.properties.EventField.CloseCreateAppealBottomsheet.AppealCreationStepScreen
import ru.telbevia.app.analytic.properties.EventField.CloseCreateAppealBottomsheet.Type
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateDialogContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.SelectDialogContract
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.navigation_api.RouterProvider

open class BaseStepFragment : MvpBottomSheetDialogFragment(), SelectDialogContract.ButtonStateRenderer {

    /**
     * Set only by dismissNow; while it is true, trackDismissOnce sends nothing.
     */
    private var dismissing: Boolean = false
    /**
     * Set after the first DISMISS event so that later onDismiss calls stay silent.
     */
    private var dismissTracked: Boolean = false

    protected val backButtonViewDelegate by lazy {
        BackButtonViewDelegate()
    }

    protected val commitButtonViewDelegate by lazy {
        CommitButtonViewDelegate()
    }

    /**
     * A parent fragment that is a RouterProvider comes first. Otherwise the activity must
     * implement RouterProvider, or the cast throws.
     */
    protected val router: Router
        get() = (parentFragment as? RouterProvider)?.router
            ?: (activity as RouterProvider).router

    protected fun createRouter(): AppealsCreateDialogContract.Router {
        return StepsRouterImpl(parentFragmentManager, isSingle = runAsSingleStep)
    }

    override fun renderCommitButtonState(buttonState: SelectDialogContract.ButtonState) {
        commitButtonViewDelegate.renderCommitButtonState(buttonState)
    }

    companion object {
        /**
         * Missing arguments or a missing ARG_IS_SINGLE key both read as false, so createRouter
         * passes isSingle = false by default.
         */
        @JvmStatic
        protected val BaseStepFragment.runAsSingleStep: Boolean
            get() = arguments?.getBoolean("ARG_IS_SINGLE", false) ?: false
    }

    /**
     * Для отслеживания событий экрана
     */
    protected fun Analytics.trackScreen(screenName: AppealCreationStepScreen) {
        trackScreenEnter(screenName.value)
    }

    protected fun Analytics.trackDismissOnce(screenName: AppealCreationStepScreen) {
        if (!dismissing && !dismissTracked) {
            dismissTracked = true
            trackScreenType(screenName.value, Type.DISMISS.value)
        }
    }

    /**
     * Marks the dismissal as intentional so that no dismiss event is tracked.
     */
    override fun dismissNow() {
        // The flag is set before super, so any onDismiss that follows already sees it. Plain
        // dismiss() leaves it false.
        dismissing = true
        super.dismissNow()
    }

}
