/*
 * Shows a mini-app's action menu as a modal bottom sheet and keeps it in step with the app's
 * state. show stores the context, builds and shows the sheet around the shared adapter, and only
 * then attaches a view to ActionMenuPresenter, which pushes item lists back through that view. The
 * set* methods keep each value locally and forward it to the presenter. The sheet consults this
 * class, as its touch strategy, to decide whether a drag moves the sheet or scrolls the list.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import androidx.core.view.WindowInsetsCompat
import com.vk.core.extensions.resolveColor
import com.vk.core.extensions.toActivitySafe
import com.vk.core.ui.adapter.RecyclerViewState
import com.vk.core.ui.bottomsheet.BaseModalDialogFragment
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.bottomsheet.ModalBottomSheetDialog
import com.vk.core.ui.bottomsheet.contract.ModalDialogInterface
import com.vk.core.ui.bottomsheet.internal.ContentSnapStrategy
import com.vk.core.ui.bottomsheet.internal.ModalBottomSheetBehavior
import com.vk.core.util.Screen
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.browserFeaturesBridge
import com.vk.superapp.bridges.uiRouterBridge
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.delegates.VkUiView
import com.vk.superapp.browser.ui.menu.OnVkBrowserMenuCallback
import com.vk.superapp.browser.ui.menu.VkBrowserMenu

internal class VkBrowserActionMenu(
    delegate: VkUiView.Presenter,
    callback: OnVkBrowserMenuCallback,
    isDevConsoleShowed: Boolean
) : VkBrowserMenu, ModalBottomSheetBehavior.InterceptTouchEventsStrategy {

    private val presenter: VkUiView.Presenter = delegate
    private var bottomSheet: ModalBottomSheet? = null
    private var filters: List<String>? = null

    private var hasFooterVisible: Boolean = false
    private var hasCanScrollTop: Boolean = delegate.isTabBarVisible
    private var hasCanSendNotifications: Boolean = delegate.currentApp?.isAddedToProfile == true

    private var isFilterEnabled: Boolean? = delegate.currentApp?.isBadgesAllowed
    var isRecommendationsAllowed: Boolean? = delegate.currentApp?.isRecommended
        private set
    /**
     * True when the app's flag is false or null, so an unknown value counts as hidden; it gates
     * the onboarding tooltip below.
     */
    private var isRecommendationsHidden: Boolean = delegate.currentApp?.isRecommendationsVisible != true

    /**
     * Null until show runs; the onboarding, snap and insets code return early or fall back while
     * it is null.
     */
    private var context: Context? = null

    /**
     * Replaced by each report from the sheet's recycler listener.
     */
    private var scrollState: RecyclerViewState = RecyclerViewState.CAN_SCROLL_BOTTOM
    private var tooltipDismissible: SuperappUiRouterBridge.Dismissible? = null
    private var snackbarDismissible: SuperappUiRouterBridge.Dismissible? = null


    /**
     * These callbacks fire only after construction, so menuPresenter, declared further down, is
     * already set by then.
     */
    private val tracker = object : BaseModalDialogFragment.TrackingEventDelegate {
        override fun onShown() {
            menuPresenter.trackMenuShown()
        }

        override fun onDismissed() {
            menuPresenter.sendCloseAnalytics()
        }
    }

    private val menuPresenter = ActionMenuPresenter(delegate, callback, isDevConsoleShowed)

    private val menuAdapter: ActionMenuAdapter =
        ActionMenuAdapter(menuPresenter, object : MenuOnboarding {}, object :
            HorizontalActionsOnboarding {
            override fun showOnboarding(action: HorizontalAction, rect: Rect) {
                val context = context ?: return
                val activity = context.toActivitySafe() ?: return
                onboardingDismissible?.dismiss()
                // The earlier tooltip is dismissed first, so at most one is open. A new one
                // appears only when recommendations are hidden, isRecommendationsAllowed is
                // exactly false (null gives none) and the action adds to or removes from
                // recommendations; && binds tighter than ||, so the two action tests form one
                // term. Tapping the tooltip runs that action through the presenter.
                onboardingDismissible =
                    when {
                        (!isRecommendationsHidden
                                || isRecommendationsAllowed != false
                                || action != HorizontalAction.ADD_TO_RECOMMENDATION
                                && action != HorizontalAction.REMOVE_FROM_RECOMMENDATION) -> {
                            null
                        }
                        else -> {
                            uiRouterBridge.showOnboardingTooltip(activity, rect, true) {
                                menuPresenter.handleHorizontalAction(action)
                            }
                        }
                    }
            }
        })

    private var onboardingDismissible: SuperappUiRouterBridge.Dismissible? = null


    override fun shouldInterceptTouchEvents(state: Int, deltaY: Float): Boolean {
        // 3 is the expanded state of the sheet
        val isExpandedState = state == 3
        // Example: sheet expanded, list reports CAN_SCROLL_TOP, deltaY -10 gives true, so false is
        // returned and the list scrolls; deltaY +10 gives false, so the sheet moves. Any other
        // state counts as unscrollable.
        val canScrollContent = when (scrollState) {
            RecyclerViewState.CAN_SCROLL_TOP -> deltaY < 0
            RecyclerViewState.CAN_SCROLL_BOTTOM -> deltaY >= 0
            RecyclerViewState.CAN_SCROLL_BOTH -> true
            else -> false
        }
        // The list keeps the gesture only while the sheet is expanded and can still scroll that way
        return !canScrollContent || !isExpandedState
    }


    /**
     * The context must be stored before showMenu, whose expanded flag, snap strategy and insets
     * listener read it; the view is attached after the sheet exists so the presenter's expand
     * calls find it.
     */
    override fun show(context: Context, tag: String, themeId: Int?) {
        this.context = context
        showMenu(context, tag)
        menuPresenter.attachView(ActionMenuViewImpl())
    }

    override fun setAddedToProfile(value: Boolean) {
        hasCanSendNotifications = value
        menuPresenter.setAddedToProfile(value)
    }

    override fun setFavorite(value: Boolean) {
        hasCanScrollTop = value
        menuPresenter.setFavorite(value)
    }

    override fun dismiss() {
        bottomSheet?.dismiss()
    }

    /**
     * Only a non-null value reaches the presenter; setRecommended follows the same rule.
     */
    override fun setBadgesAllowed(value: Boolean?) {
        isFilterEnabled = value
        value?.let(menuPresenter::setBadgesAllowed)
    }

    override fun setNotificationsAllowed(value: Boolean) {
        hasFooterVisible = value
        menuPresenter.setNotificationsAllowed(value)
    }

    override fun setRecommended(value: Boolean?) {
        isRecommendationsAllowed = value
        value?.let(menuPresenter::setRecommended)
    }

    /**
     * Unlike the nullable setters above, a null list is forwarded too.
     */
    override fun setFilters(value: List<String>?) {
        filters = value
        menuPresenter.applyFilters(value)
    }

    private fun showMenu(context: Context, tag: String) {
        // The feature bridge is read, but refreshing on show stays off
        browserFeaturesBridge
        browserFeaturesBridge
        browserFeaturesBridge
        val hasFooterVisible = false
        val hasCanScrollTop = false

        // The sheet starts expanded only when the stored context is in landscape.
        val builder = ModalBottomSheet.Builder(context, tracker)
            .setBackgroundColor(context.resolveColor(R.attr.actionMenuBackground))
            .setDismissListener { onMenuDismissed(it) }
            .setHandleToolbar(isHandleToolbar = false)
            .setWithoutDivider(true)
            .setShadowMode(false)
            .setPaddingBottom(0)
            .setExpanded((if (this.context != null) Screen.isLandscape(this.context!!) else false))
            .setShowListener(object : ModalDialogInterface.OnShowListener {
                override fun onShow(bottomSheet: ModalBottomSheet) {
                    bottomSheet.setInterceptStrategy(this@VkBrowserActionMenu)
                    if (hasFooterVisible || hasCanScrollTop) menuPresenter.requestRefresh()
                }
            })
            .setPadding(0)
            .setRecyclerListener { scrollState = it }
            .setSnapStrategy(object : ContentSnapStrategy() {
                private val minSheetHeight = Screen.dp(254)

                // The offset is availableHeight minus the content height raised to at least
                // minSheetHeight. Example: availableHeight 2000, unusedHeight 1700, minSheetHeight
                // 700 px gives content 300, raised to 700, offset 1300. Unless the app is full
                // height, the offset is then kept at least the status bar height; without a
                // context the first result is returned.
                override fun calculateExpandedOffset(unusedHeight: Int, availableHeight: Int, parentWidth: Int): Int =
                    availableHeight
                        .minus(unusedHeight)
                        .coerceAtLeast(minSheetHeight)
                        .let { availableHeight.minus(it) }
                        .let {
                            val context = this@VkBrowserActionMenu.context ?: return it
                            if (presenter.currentApp?.isFullHeight == true) {
                                it
                            } else {
                                it.coerceAtLeast(Screen.statusBarHeight(context))
                            }
                        }

                // The half-expanded top sits 16 dp below the middle: availableHeight 2000 gives
                // 1000 plus 16 dp in pixels.
                override fun calculateHalfExpandedOffset(unusedHeight: Int, availableHeight: Int, parentWidth: Int) =
                    Screen.dp(16) + (availableHeight * 0.5f).toInt()
            })
            .setInsetsListener { _, insets -> onApplyWindowInsets(insets) }

        // Edge-to-edge is added only when Screen.isTablet is false.
        if (presenter.activity.isFullscreen) {
            builder.setFullscreen()
            if (Screen.isTablet(context).not()) {
                builder.setEdgeToEdge()
            }
        }

        bottomSheet = builder
            .setModalAdapter(menuAdapter, canScroll = true)
            .showInActivity(tag)
    }

    /**
     * In a fullscreen activity in landscape the insets are consumed; otherwise they pass through
     * unchanged.
     */
    private fun onApplyWindowInsets(insets: WindowInsetsCompat): WindowInsetsCompat =
        if (presenter.activity.isFullscreen && context?.let { Screen.isLandscape(it) } == true) WindowInsetsCompat.CONSUMED
        else insets

    /**
     * Runs on each dismissal, whether from dismiss, close or the user. Emptying the adapter and
     * nulling bottomSheet leave nothing stale for the next show, which builds a new sheet, and
     * make later dismiss calls no-ops.
     */
    private fun onMenuDismissed(di: DialogInterface) {
        menuPresenter.clearDisposables()
        menuAdapter.setItems(emptyList())
        bottomSheet = null
        tooltipDismissible?.dismiss()
        onboardingDismissible?.dismiss()
        snackbarDismissible?.dismiss()
    }

    /**
     * Items go to the shared adapter, expand acts only when the dialog is a
     * ModalBottomSheetDialog, and close takes the same path as dismiss.
     */
    private inner class ActionMenuViewImpl : ActionMenuView {
        override fun expand() {
            val bottomSheetDialog = bottomSheet?.dialog as? ModalBottomSheetDialog
            bottomSheetDialog?.expand()
        }

        override fun showItems(menuConfig: List<ActionMenuItem>) {
            menuAdapter.setItems(menuConfig)
        }

        override fun close() = dismiss()
    }

    companion object
}
