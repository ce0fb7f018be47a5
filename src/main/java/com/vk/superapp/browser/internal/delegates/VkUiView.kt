/*
 * Defines the two-sided contract between a mini-app screen and its presenter. The view half
 * exposes UI actions: dialogs, progress, loading and error states, navigation, script evaluation
 * and permission prompts. Presenter holds launch data, app identity, analytics hooks and
 * visibility flags. Presenter keeps a reference to its view, and its default isAllowedUrl asks
 * that view about the current app id. Several view methods default to returning false, so
 * implementations override only what they support.
 */
package com.vk.superapp.browser.internal.delegates

import android.app.Activity

import com.vk.navigation.ActivityResulter
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.group.WebGroupShortInfo
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.bridges.browser.VkWebAppOpenCallback
import com.vk.superapp.bridges.dto.WebStoryBoxData
import com.vk.superapp.browser.internal.bridges.js.features.JsShowOrderBoxDelegate
import com.vk.superapp.browser.internal.commands.controller.VkUiCommandsController
import com.vk.superapp.browser.internal.data.UrlFragment
import com.vk.superapp.browser.internal.delegates.data.VkUiCloseData
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint
import com.vk.superapp.browser.internal.utils.analytics.VkAppsAnalytics
import com.vk.superapp.browser.internal.utils.statusbar.StatusNavBarController
import com.vk.superapp.browser.ui.router.VkWebAppPermissionCallback
import com.vk.superapp.navigation.VkBridgeAnalytics
import com.vk.superapp.navigation.VkBrowserAnalytics

import io.reactivex.rxjava3.disposables.CompositeDisposable

import org.json.JSONObject

internal interface VkUiView {
    public fun getAppTitle(): String?

    public fun showIdentityCard(
        requestTypes: List<String>,
        identityCard: WebIdentityCardData,
        app: WebApiApplication
    )

    public fun showAppMenu()

    /**
     * Returns a function rather than closing directly, so callers can keep it and invoke it later
     * with close data.
     */
    public fun getCloseCallback(): (VkUiCloseData) -> Unit

    public fun onItemSelected(app: WebApiApplication, item: String)

    public fun reloadPage()

    public fun hideProgress()

    public fun showOrderBox(app: WebApiApplication, orderInfo: JsShowOrderBoxDelegate.OrderInfo)

    public fun showEmptyState()

    public fun openUrl(url: String)

    public fun showFatalError()

    public fun addActivityResulter(activityResulter: ActivityResulter)

    public fun removeActivityResulter(activityResulter: ActivityResulter)

    public fun dismissDialog()

    public fun clearHistory()

    /**
     * The default changes nothing and reports false; overriding views return their own result.
     */
    public fun setBackEnabled(enabled: Boolean): Boolean = false

    public fun evaluateScript(jsScript: String)

    public fun showLoading()

    /**
     * The default denies every app id; Presenter.isAllowedUrl relies on this, so a view that
     * doesn't override it disallows every app.
     */
    public fun isAppAllowed(appId: Long): Boolean = false

    public fun getActivity(): Activity?

    public fun showSelectionMode(isMulti: Boolean, isLists: Boolean)

    public fun showSplashScreen()

    /**
     * Shared container to which callers add Rx subscriptions tied to this view.
     */
    public fun getDisposables(): CompositeDisposable

    public fun isFullscreen(): Boolean

    public fun showAppPreview(url: String, title: String, logo: String?)

    public fun hideAppBar()

    public fun showSubscriptionDialog(app: WebApiApplication, subscriptionId: Int)

    public fun sendGroupPayload(appId: Long, groupId: Long, payload: String)

    public fun setGameMode(isGame: Boolean)

    public fun showUnsubscribeDialog(app: WebApiApplication, subscriptionId: Int)

    public fun applyFilters(filters: List<String>)

    /**
     * Both callbacks are optional and default to null; both toast flags default to true, so
     * callers pass false to suppress toasts.
     */
    public fun sendRecommendation(
        appId: Long,
        isRecommended: Boolean,
        successCallback: (() -> Unit)? = null,
        errorCallback: ((Throwable) -> Unit)? = null,
        showToast: Boolean = true,
        showErrorToast: Boolean = true
    )

    public fun setSilentMode(isSilentModeEnabled: Boolean): Boolean

    public fun showGroupInfo(groupInfo: WebGroupShortInfo)

    /**
     * The default shows nothing and returns false.
     */
    public fun showStoryBox(storyBoxData: WebStoryBoxData): Boolean = false

    public fun requestScopes(
        scopesList: List<String>,
        groupId: Long?,
        app: WebApiApplication,
        callback: VkWebAppPermissionCallback
    )

    public fun requestNotifications(isEnable: Boolean, force: Boolean, noPermissionsCallback: () -> Unit)

    /**
     * Presenter state that the view reads and sets; setters such as setMenuVisible,
     * setSplashVisible and setFullscreen pair with their matching getters.
     */
    public interface Presenter {
        // Takes a JSON object of keys to pass along and returns the launch parameters as a string.
        public fun buildLaunchParams(passKeys: JSONObject): String

        public fun setCommandsController(controller: VkUiCommandsController?)

        public fun getAppUrl(): String

        public fun getAppTitle(): String?

        public fun getBridgeAnalytics(): VkBridgeAnalytics?

        public fun getBrowserAnalytics(): VkBrowserAnalytics?

        public fun getAppId(): Long

        public fun getAppAnalytics(): VkAppsAnalytics?

        public fun getApp(): WebApiApplication

        public fun getLocation(): UrlFragment?

        public fun getOpenCallbacks(): List<VkWebAppOpenCallback>

        public fun isInstalled(): Boolean

        public fun isMenuVisible(): Boolean

        public fun setMenuVisible(visible: Boolean)

        public fun getCurrentApp(): WebApiApplication?

        public fun onIdentityCardReceived(identityCard: WebIdentityCardData?)

        public fun isSplashVisible(): Boolean

        public fun setSplashVisible(visible: Boolean)

        public fun getEntryPoint(): MiniAppEntryPoint

        public fun isStatusBarVisible(): Boolean

        public fun isTabBarVisible(): Boolean

        public fun getGroupId(): Long?

        public fun getStartParams(): String?

        public fun setFullscreen(fullscreen: Boolean)

        public fun getCommandsController(): VkUiCommandsController?

        public fun setStatusNavBarController(controller: StatusNavBarController?)

        public fun getStatusNavBarController(): StatusNavBarController?

        public fun setLocation(location: String?)

        public fun isLaunched(): Boolean

        public fun isFirstLaunch(): Boolean

        public fun isNotificationsEnabled(): Boolean

        public fun isInteractive(): Boolean

        public fun getHeaders(): Map<String, String>?

        public fun isAccessGranted(): Boolean

        public fun onViewReady()

        public fun onAppLoaded(app: WebApiApplication)

        // Combines both halves: the presenter's app id is checked by view.isAppAllowed, which
        // itself defaults to false.
        public fun isAllowedUrl(): Boolean = view.isAppAllowed(getAppId())

        // Subinterfaces narrow this property to their own view type so presenters can reach the
        // extra methods.
        public val view: VkUiView
    }

    /**
     * Empty marker interface with no members.
     */
    public interface BannerAd
}
