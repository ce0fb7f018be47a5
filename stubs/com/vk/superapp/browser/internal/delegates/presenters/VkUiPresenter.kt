// Stand-in for com.vk.superapp.browser.internal.delegates.presenters.VkUiPresenter of VK SuperApp
// Kit, which the repo does not carry: the base presenter of a mini app's view, over the data
// provider of the app it opens. Mini apps are not run here: the presenter answers from its data
// provider, holds no commands or bar controller and no open app callbacks, and nothing is
// launched, installed or granted.
package com.vk.superapp.browser.internal.delegates.presenters

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.bridges.browser.VkWebAppOpenCallback
import com.vk.superapp.browser.internal.commands.controller.VkUiCommandsController
import com.vk.superapp.browser.internal.data.UrlFragment
import com.vk.superapp.browser.internal.delegates.VkUiView
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint
import com.vk.superapp.browser.internal.utils.analytics.VkAppsAnalytics
import com.vk.superapp.browser.internal.utils.statusbar.StatusNavBarController
import com.vk.superapp.navigation.VkBridgeAnalytics
import com.vk.superapp.navigation.VkBrowserAnalytics
import org.json.JSONObject

/**
 * Answers a mini app's view from its data provider: the URL, title, app id, location, headers and
 * entry point are read on each call, and getApp builds a WebApiApplication from the provider's app
 * id when it has no application. The commands and bar controllers and the menu and splash flags
 * hold whatever was last set. setLocation wraps the string in a UrlFragment on the provider, and
 * null clears it. Most other queries return fixed false, null or empty values.
 */
internal open class VkUiPresenter(
    override val view: VkUiView,
    private val dataProvider: VkUiDataProvider
) : VkUiView.Presenter {

    private var commandsController: VkUiCommandsController? = null
    private var statusNavBarController: StatusNavBarController? = null
    private var menuVisible = false
    private var splashVisible = false

    override fun buildLaunchParams(passKeys: JSONObject): String = ""

    override fun setCommandsController(controller: VkUiCommandsController?) {
        commandsController = controller
    }

    override fun getAppUrl(): String = dataProvider.buildUrl()

    override fun getAppTitle(): String? = dataProvider.application?.title

    override fun getBridgeAnalytics(): VkBridgeAnalytics? = null

    override fun getBrowserAnalytics(): VkBrowserAnalytics? = null

    override fun getAppId(): Long = dataProvider.appId

    override fun getAppAnalytics(): VkAppsAnalytics? = null

    override fun getApp(): WebApiApplication = dataProvider.application ?: WebApiApplication(dataProvider.appId)

    override fun getLocation(): UrlFragment? = dataProvider.location

    override fun getOpenCallbacks(): List<VkWebAppOpenCallback> = emptyList()

    override fun isInstalled(): Boolean = false

    override fun isMenuVisible(): Boolean = menuVisible

    override fun setMenuVisible(visible: Boolean) {
        menuVisible = visible
    }

    override fun getCurrentApp(): WebApiApplication? = dataProvider.application

    override fun onIdentityCardReceived(identityCard: WebIdentityCardData?) {
    }

    override fun isSplashVisible(): Boolean = splashVisible

    override fun setSplashVisible(visible: Boolean) {
        splashVisible = visible
    }

    override fun getEntryPoint(): MiniAppEntryPoint = dataProvider.entryPoint

    override fun isStatusBarVisible(): Boolean = true

    override fun isTabBarVisible(): Boolean = false

    override fun getGroupId(): Long? = null

    override fun getStartParams(): String? = null

    override fun setFullscreen(fullscreen: Boolean) {
    }

    override fun getCommandsController(): VkUiCommandsController? = commandsController

    override fun setStatusNavBarController(controller: StatusNavBarController?) {
        statusNavBarController = controller
    }

    override fun getStatusNavBarController(): StatusNavBarController? = statusNavBarController

    override fun setLocation(location: String?) {
        dataProvider.location = location?.let { UrlFragment(it) }
    }

    override fun isLaunched(): Boolean = false

    override fun isFirstLaunch(): Boolean = false

    override fun isNotificationsEnabled(): Boolean = false

    override fun isInteractive(): Boolean = false

    override fun getHeaders(): Map<String, String>? = dataProvider.headers

    override fun isAccessGranted(): Boolean = false

    override fun onViewReady() {
    }

    override fun onAppLoaded(app: WebApiApplication) {
    }
}
