/*
 * Drives the mini-app action menu by turning the app's state flags, the toggles built over them
 * and any active filters into a list of items for an attached ActionMenuView. attachView renders
 * the menu and starts a one-time recommendations request, and every state change afterwards goes
 * through updateMenu to rebuild the whole list. Clicks arrive through the MenuClickListener
 * methods, which forward to the callback and may update local flags. Actions that lead away from
 * the menu store a closeCause, which sendCloseAnalytics later logs and resets.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.net.Uri
import com.vk.core.extensions.addTo
import com.vk.core.util.LangUtils
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.app.ActionMenuApps
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.bridges.SuperappAnalyticsBridge.ActionMenuClick
import com.vk.superapp.bridges.SuperappAnalyticsBridge.ActionMenuCloseCause
import com.vk.superapp.bridges.analyticsBridge
import com.vk.superapp.bridges.browserFeaturesBridge
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.browser.internal.delegates.VkUiView
import com.vk.superapp.browser.ui.menu.OnVkBrowserMenuCallback
import com.vk.superapp.core.extensions.appendCommonParams
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class ActionMenuPresenter(
    private val delegate: VkUiView.Presenter,
    private val callback: OnVkBrowserMenuCallback,
    isDevConsoleShowed: Boolean
) : MenuClickListener {

    /**
     * Read through the delegate on every access, so it always reflects the delegate's current app.
     */
    private val application: WebApiApplication get() = delegate.app
    private val disposables = CompositeDisposable()

    private var view: ActionMenuView? = null

    /**
     * These flags are copied from the app once, at construction; only isFavorite is re-read later,
     * in attachView.
     */
    private var isFavorite = application.isFavorite
    private var notificationsAllowed = false
    private var isAddedToProfile = application.isAddedToProfile
    private var isDebugModeOn = isDevConsoleShowed
    private var closeCause: ActionMenuCloseCause? = null
    /**
     * Set by requestRefresh and rewritten at the end of each updateMenu, so it describes the next
     * build rather than the current one.
     */
    private var needsUpdate = false
    private var appsLoaded = false
    private var badgesAllowed = application.badgesAllowed
    private var recommended: Boolean? = application.recommended
    private var actionFilters: List<ActionMenuFilter> = emptyList()
    private var title: String? = null
    /**
     * Ten Loading placeholders are shown until the request finishes; null after a failed request.
     */
    private var recommendations: List<RecommendationItem>? = (1..10).map { RecommendationItem.Loading }

    /**
     * Becomes true only on success, so a failed or cancelled request is sent again on the next
     * attachView.
     */
    private var recommendationsRequested = false
    /**
     * Each toggle gets a lambda over a field or a getter rather than its current value.
     */
    private val debugModeToggle = Toggle(
        { isDebugModeOn },
        OtherAction.HIDE_DEBUG_MODE, OtherAction.SHOW_DEBUG_MODE
    )
    private val favoriteToggle =
        Toggle({ isFavorite }, HorizontalAction.REMOVE_FROM_FAVORITES, HorizontalAction.ADD_TO_FAVORITES)
    private val allGamesToggle = Toggle(
        application::isHtmlGame, HorizontalAction.ALL_GAMES, HorizontalAction.ALL_SERVICES
    )
    private val notificationsToggle = Toggle(
        { notificationsAllowed }, OtherAction.DISALLOW_NOTIFICATIONS, OtherAction.ALLOW_NOTIFICATIONS
    )
    private val deleteToggle = Toggle(
        application::isHtmlGame, OtherAction.DELETE_GAME, OtherAction.DELETE_MINI_APP
    )
    private val profileToggle =
        Toggle({ isAddedToProfile }, OtherAction.REMOVE_FROM_PROFILE, OtherAction.ADD_TO_PROFILE)
    private val badgesToggle =
        Toggle({ badgesAllowed ?: false }, OtherAction.DISALLOW_BADGES, OtherAction.ALLOW_BADGES)
    private val recommendationToggle = Toggle(
        { recommended ?: false }, HorizontalAction.REMOVE_FROM_RECOMMENDATION, HorizontalAction.ADD_TO_RECOMMENDATION
    )

    override val isAllowedUrl: Boolean
        get() = delegate.isAllowedUrl

    /**
     * Chosen once, at construction; a later change in delegate.isAllowedUrl does not switch the
     * factory.
     */
    private val itemsFactory: ActionMenuItemsFactory =
        if (isAllowedUrl) NewActionMenuItemFactory() else OldActionMenuItemFactory()

    /**
     * Yields the title paired with one Recommendation item per returned app, keeping the server
     * order.
     */
    private fun mapAppsToRecommendations(apps: ActionMenuApps) = apps.title to apps.apps
        .map { RecommendationItem.Recommendation(it) }

    private fun trackClick(click: ActionMenuClick) =
        analyticsBridge.logActionMenuClick(application.isHtmlGame, application.id, click)

    /**
     * Rebuilds first so that the placeholders disappear, then shows the empty state.
     */
    private fun onAppsError(e: Throwable) {
        recommendations = null
        title = null
        updateMenu()
        view?.showEmpty()
    }

    private fun onAppsLoaded(pair: Pair<String, List<RecommendationItem>>) {
        recommendations = pair.second
        recommendationsRequested = true
        appsLoaded = true
        title = pair.first
        updateMenu()
        // Covers the case where the request succeeds but returns no apps.
        if (recommendations.isNullOrEmpty()) view?.showEmpty()
    }

    /**
     * Does nothing while no view is attached; state changes made before attachView appear only
     * when it renders.
     */
    private fun updateMenu() {
        view?.run {
            // needsUpdate is passed as both needsRefresh and needsUpdate.
            val config = ActionMenuConfig(
                application = application,
                isMenuShown = appsLoaded,
                needsRefresh = needsUpdate,
                needsUpdate = needsUpdate,
                recommendations = recommendations,
                recommendationsTitle = title,
                debugModeVisibilityToggle = debugModeToggle,
                favoriteToggle = favoriteToggle,
                // The all-apps toggle is offered only when the catalog screen is part of the build
                allAppsToggle = try {
                    // This reflective lookup runs on every rebuild; if the class is absent, the
                    // config gets no all-apps toggle.
                    Class.forName("com.vk.superapp.apps.SuperappCatalogActivity")
                    allGamesToggle
                } catch (e: ClassNotFoundException) {
                    null
                },
                notificationsToggle = notificationsToggle,
                deleteToggle = deleteToggle,
                profileToggle = profileToggle,
                badgesToggle = badgesToggle,
                recommendationToggle = recommendationToggle
            )

            // For each item, only the first filter that accepts it applies its transform; items no
            // filter accepts pass through unchanged.
            val menuItems = itemsFactory.create(config).map { item ->
                actionFilters.firstOrNull { it.accepts(item) }?.transform(item) ?: item
            }.toList()

            if (application.isStandalone || badgesAllowed != null) {
                // While apps are not loaded this always yields true; once loaded, it flips on each
                // rebuild (true, false, true...). It applies only to standalone apps or when
                // badgesAllowed is known.
                needsUpdate = !needsUpdate || !appsLoaded
            }

            showItems(menuItems)
        }
    }

    /**
     * The subscription is added to disposables, so clearDisposables cancels a request that is
     * still pending.
     */
    private fun loadRecommendations() {
        if (!recommendationsRequested) {
            superappApi.app
                .sendApps(application.appId)
                .map(::mapAppsToRecommendations)
                .subscribe(::onAppsLoaded, ::onAppsError)
                .addTo(disposables)
        }
    }

    /**
     * Each setter stores its flag and rebuilds at once, so the matching toggle is read with the
     * new value.
     */
    fun setAddedToProfile(isAdded: Boolean) {
        isAddedToProfile = isAdded
        updateMenu()
    }

    fun setBadgesAllowed(isAllowed: Boolean) {
        badgesAllowed = isAllowed
        updateMenu()
    }

    fun setFavorite(isFavorite: Boolean) {
        this.isFavorite = isFavorite
        updateMenu()
    }

    fun setRecommended(isRecommended: Boolean) {
        recommended = isRecommended
        updateMenu()
    }

    fun setNotificationsAllowed(isAllowed: Boolean) {
        notificationsAllowed = isAllowed
        updateMenu()
    }

    /**
     * Navigating actions record a closeCause; the notification and debug toggles log a click and
     * update local state right away. The badge and profile actions change no local flag, and their
     * toggles move only when setBadgesAllowed or setAddedToProfile is called.
     */
    override fun onOtherAction(otherAction: OtherAction) {
        when (otherAction) {
            OtherAction.COPY -> {
                closeCause = ActionMenuCloseCause.COPY
                callback.copyLink(delegate.appUrl)
            }
            OtherAction.ALLOW_NOTIFICATIONS -> {
                trackClick(ActionMenuClick.ENABLE_NOTIFICATIONS)
                callback.allowNotifications()
                setNotificationsAllowed(true)
            }
            OtherAction.DISALLOW_NOTIFICATIONS -> {
                trackClick(ActionMenuClick.DISABLE_NOTIFICATIONS)
                callback.disallowNotifications()
                setNotificationsAllowed(false)
            }
            OtherAction.ALLOW_BADGES -> {
                trackClick(ActionMenuClick.ENABLE_BADGES)
                callback.allowBadges()
            }
            OtherAction.DISALLOW_BADGES -> {
                trackClick(ActionMenuClick.DISABLE_BADGES)
                callback.disallowBadges()
            }
            OtherAction.REPORT -> {
                closeCause = ActionMenuCloseCause.REPORT
                callback.report()
            }
            OtherAction.CLEAR_CACHE -> {
                closeCause = ActionMenuCloseCause.CLEAR_CACHE
                callback.clearCache()
            }
            OtherAction.DELETE_GAME -> {
                closeCause = ActionMenuCloseCause.DELETE
                callback.delete()
            }
            OtherAction.DELETE_MINI_APP -> {
                closeCause = ActionMenuCloseCause.DELETE
                callback.delete()
            }
            OtherAction.SHOW_DEBUG_MODE -> {
                trackClick(ActionMenuClick.SHOW_DEBUG_MENU)
                callback.showDebugMenu()
                isDebugModeOn = true
                updateMenu()
            }
            OtherAction.HIDE_DEBUG_MODE -> {
                trackClick(ActionMenuClick.HIDE_DEBUG_MENU)
                callback.hideDebugMenu()
                isDebugModeOn = false
                updateMenu()
            }
            OtherAction.ADD_TO_PROFILE -> {
                // The view is notified before the callback runs.
                view?.showProfileAdded()
                callback.addToProfile()
            }
            OtherAction.REMOVE_FROM_PROFILE -> {
                callback.removeFromProfile()
            }
            OtherAction.HOME -> {
                closeCause = ActionMenuCloseCause.ADD_TO_HOME_SCREEN
                callback.addToHomeScreen()
            }
        }
    }

    override fun onHorizontalAction(horizontalAction: HorizontalAction) {
        when (horizontalAction) {
            HorizontalAction.SHARE -> {
                closeCause = ActionMenuCloseCause.SHARE
                callback.share(delegate.appUrl)
            }
            // Adding logs a click, while removing records a close cause; both flip isFavorite
            // locally without waiting for the callback.
            HorizontalAction.ADD_TO_FAVORITES -> {
                trackClick(ActionMenuClick.ADD_TO_FAVORITES)
                callback.addToFavorites()
                isFavorite = true
                updateMenu()
            }
            HorizontalAction.REMOVE_FROM_FAVORITES -> {
                closeCause = ActionMenuCloseCause.REMOVE_FROM_FAVORITES
                callback.removeFromFavorites()
                isFavorite = false
                updateMenu()
            }
            HorizontalAction.HOME -> {
                closeCause = ActionMenuCloseCause.ADD_TO_HOME_SCREEN
                callback.addToHomeScreen()
            }
            HorizontalAction.ALL_SERVICES -> {
                closeCause = ActionMenuCloseCause.ALL_APPS
                callback.allServices()
            }
            HorizontalAction.ALL_GAMES -> {
                closeCause = ActionMenuCloseCause.ALL_APPS
                callback.allGames()
            }
            // The recommended flag is not changed here; only setRecommended moves
            // recommendationToggle.
            HorizontalAction.ADD_TO_RECOMMENDATION -> {
                trackClick(ActionMenuClick.ADD_TO_RECOMMENDATIONS)
                // Accessed for its side effect only; the value is not used
                browserFeaturesBridge
                callback.updateRecommendation(delegate.appId, true)
            }
            HorizontalAction.REMOVE_FROM_RECOMMENDATION -> {
                trackClick(ActionMenuClick.REMOVE_FROM_RECOMMENDATIONS)
                callback.updateRecommendation(delegate.appId, false)
            }
        }
    }

    /**
     * Loading placeholders are ignored; only real recommendations open an app.
     */
    override fun onRecommendationClick(recommendation: RecommendationItem) {
        when (recommendation) {
            is RecommendationItem.Recommendation -> callback.openApp(recommendation.app)
        }
    }

    override fun onHeaderClick() {
        closeCause = ActionMenuCloseCause.ABOUT_SCREEN
        // Builds an https URL on the API package host with the about_service path, the common
        // parameters, and then app_id and lang query parameters.
        val link = Uri.Builder()
            .scheme("https")
            .authority(SuperappApiCore.packageName)
            .appendPath("about_service")
            .appendCommonParams()
            .appendQueryParameter("app_id", delegate.appId.toString())
            .appendQueryParameter("lang", LangUtils.getLangCode())
            .build()

        callback.openUrl(link.toString())
    }

    /**
     * The view must be set before updateMenu, which otherwise does nothing; isFavorite is
     * refreshed because it may have changed since the last attach.
     */
    fun attachView(view: ActionMenuView) {
        this.view = view
        isFavorite = application.isFavorite
        updateMenu()
        loadRecommendations()
    }

    /**
     * clear() cancels pending work but leaves the container usable for a later attachView.
     */
    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * closeCause is null when no navigating action was taken; it is reset so the next menu session
     * starts without one.
     */
    fun sendCloseAnalytics() {
        analyticsBridge.logActionMenuClose(application.isHtmlGame, application.appId, closeCause)
        closeCause = null
    }

    /**
     * Forces needsUpdate to true for this rebuild; updateMenu then recomputes it.
     */
    fun requestRefresh() {
        needsUpdate = true
        updateMenu()
    }

    fun trackMenuShown() {
        analyticsBridge.onAppOpened(
            isHtmlGame = application.isHtmlGame,
            appId = application.appId
        )
    }

    /**
     * Takes effect on the next updateMenu, since it does not rebuild. Null removes all filters,
     * while a non-null list, even an empty one, still installs the header and other-action
     * filters. For example, ["toggle_counter", "recommendations"] hides ALLOW_BADGES and
     * DISALLOW_BADGES and adds WithoutRecommendationsFilter; unknown strings add nothing.
     */
    fun applyFilters(filters: List<String>?) {
        if (filters != null) {
            val hiddenActions = filters.fold(emptyList<OtherAction>()) { acc, next ->
                acc + when (next) {
                    FILTER_PROFILE -> listOf(
                        OtherAction.ADD_TO_PROFILE, OtherAction.REMOVE_FROM_PROFILE
                    )
                    FILTER_BADGES -> listOf(
                        OtherAction.ALLOW_BADGES, OtherAction.DISALLOW_BADGES
                    )
                    FILTER_NOTIFICATIONS -> listOf(
                        OtherAction.ALLOW_NOTIFICATIONS, OtherAction.DISALLOW_NOTIFICATIONS
                    )
                    FILTER_DEBUG -> listOf(
                        OtherAction.SHOW_DEBUG_MODE, OtherAction.HIDE_DEBUG_MODE
                    )
                    else -> emptyList()
                }
            }

            // Order matters, because updateMenu applies only the first filter that accepts an
            // item.
            actionFilters = listOf(NonClickableHeader()) + listOf(OtherActionsFilter(hiddenActions)) +
                    if (filters.contains(FILTER_RECOMMENDATIONS)) listOf(WithoutRecommendationsFilter()) else emptyList()
        } else {
            actionFilters = emptyList()
        }
    }

    /**
     * Filter names that applyFilters matches against the incoming strings.
     */
    companion object {
        private const val FILTER_RECOMMENDATIONS = "recommendations"
        private const val FILTER_PROFILE = "toggle_profile_button"
        private const val FILTER_BADGES = "toggle_counter"
        private const val FILTER_NOTIFICATIONS = "toggle_notifications"
        private const val FILTER_DEBUG = "toggle_eruda"
    }
}
