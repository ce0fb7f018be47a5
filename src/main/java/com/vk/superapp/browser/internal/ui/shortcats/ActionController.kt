/*
 * Decides when to show a mini app's server-suggested action (recommend, add to home screen,
 * notification snackbar, automatic notification permission) and runs the home-screen shortcut
 * flow. loadSuggestion fetches one suggestion. onSuggestionLoaded shows it at once through
 * handleLifecycleEvent if the screen is resumed, or leaves it for onResume through
 * pendingShowOnStart. handleLifecycleEvent shows the matching UI and reports the lifecycle event
 * to the API, at most once per instance. For shortcuts, showAddToHomeDialog leads to
 * requestShortcut, which loads the icon off the main thread; onShortcutInfoReady then pins it
 * under a random id, and the next onResume reports to the web page whether that id was pinned. The
 * owner must forward onPause and onResume, which drive the stopwatch that close compares against
 * the suggestion's minimal duration.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.app.Activity
import android.graphics.Bitmap
import android.widget.TextView
import com.vk.core.snackbar.VkSnackbar
import com.vk.core.util.Screen
import com.vk.core.util.ShortcutUtil
import com.vk.superapp.api.dto.app.AppLifecycleEvent
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.internal.requests.app.AddActionSuggestion
import com.vk.superapp.api.internal.requests.app.AddActionSuggestion.Action
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.analyticsBridge
import com.vk.superapp.bridges.apiBridge
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.bridges.uiImageBridge
import com.vk.superapp.bridges.uiRouterBridge
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.EventFactory
import com.vk.superapp.browser.internal.browser.VkBrowser
import com.vk.superapp.browser.internal.delegates.VkUiView
import com.vk.superapp.browser.utils.Stopwatch
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.js.bridge.events.AddToHomeScreen
import com.vk.superapp.js.bridge.events.EventNames
import com.vk.superapp.js.bridge.events.RecommendAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Holds per-screen mutable state and is meant to be called from the main thread, since most entry
 * points post to it or are lifecycle callbacks.
 */
class ActionController(
    private val view: View,
    private val presenter: VkUiView.Presenter,
    private val browser: VkBrowser
) {
    /**
     * Host screen; activity may be null when detached, and every subscription made here is added
     * to disposables so the host controls their lifetime.
     */
    interface View {
        val activity: Activity?
        val disposables: CompositeDisposable
    }

    /**
     * Kept so onPause can remove a visible snackbar.
     */
    private var snackbar: VkSnackbar? = null
    /**
     * Measures foreground time only; onPause pauses it and onResume resumes it.
     */
    private val stopwatch = Stopwatch()
    /**
     * Null until loaded; also replaced by a synthetic ADD_TO_MAIN_SCREEN value when a shortcut is
     * requested, and cleared after its result is reported.
     */
    private var suggestion: AddActionSuggestion? = null
    /**
     * Once true, handleLifecycleEvent shows nothing more; nothing in this class resets it.
     */
    private var actionSent = false
    private var isResumed = false
    /**
     * Set when a suggestion arrives while paused, so onResume shows it later.
     */
    private var pendingShowOnStart = false
    /**
     * Non-null while a suggestion request is in flight, preventing a second concurrent request.
     */
    private var suggestionDisposable: Disposable? = null
    /**
     * Pin request awaiting its result check in onResume.
     */
    private var pendingShortcut: ShortcutPendingData? = null

    /**
     * Posts to the UI thread and does nothing if the activity is gone; the source is recorded as
     * BRIDGE.
     */
    fun addShortcutAsync() {
        ThreadUtils.runOnUiThread {
            view.activity?.let { activity ->
                showAddToHomeDialog(activity, ShortcutPendingData.ShortcutSource.BRIDGE)
            }
        }
    }

    /**
     * Returns silently without an activity; if icon loading fails the error is only logged, so no
     * result is sent to the page.
     */
    fun requestShortcut(source: ShortcutPendingData.ShortcutSource) {
        val activity = view.activity ?: return
        val disposable = presenter.app
            .let { app ->
                Single.defer {
                    // Deferred so image loading starts on subscription, on the computation
                    // scheduler; the result is handled on the main thread.
                    loadShortcutIcon(
                        application = app,
                        activity = activity
                    )
                }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onShortcutInfoReady(activity, source), { WebLogger.e(it) })
            }
        // Tied to the host's disposables so leaving the screen cancels the icon load.
        view.disposables.add(disposable)
    }

    fun close(onReadyToClose: (() -> Unit)?) {
        // An ADD_TO_MAIN_SCREEN suggestion is dropped here when there is no activity, pinning is
        // unsupported, or the shortcut already exists, and closing proceeds directly.
        suggestion?.takeIf {
            if (it.action == Action.ADD_TO_MAIN_SCREEN) {
                val activity = view.activity
                activity != null && ShortcutUtil.isPinShortcutSupported(activity) &&
                        !ShortcutHelper.hasShortcut(activity, presenter.appId)
            } else {
                true
            }
        }
            ?.let {
                val elapsedTime = stopwatch.getElapsedTime()
                // Example: needShowOnClose true, minimalDurationMs 30000, elapsed 45000 shows the
                // action on close; elapsed 10000 closes immediately. handleLifecycleEvent invokes
                // onReadyToClose on each of its paths.
                if (it.needShowOnClose && it.minimalDurationMs <= elapsedTime) {
                    handleLifecycleEvent(AppLifecycleEvent.ON_CLOSE, onReadyToClose)
                } else {
                    onReadyToClose?.invoke()
                }
            } ?: onReadyToClose?.invoke()
    }

    fun resetTimer() {
        // Restarts the foreground time that close measures.
        stopwatch.reset()
    }

    fun loadSuggestionAsync() {
        ThreadUtils.runOnUiThread {
            loadSuggestion()
        }
    }

    fun loadSuggestionIfAvailable() {
        ThreadUtils.runOnUiThread {
            // True only when the current app exists and either needs no install or is installed.
            val isAvailable = isApplicationAvailable()

            if (isAvailable) {
                loadSuggestion()
            }
        }
    }

    fun onPause() {
        isResumed = false
        stopwatch.pause()
        // Removing the snackbar avoids leaving it over a paused screen.
        snackbar?.remove()
    }

    fun onResume() {
        isResumed = true
        stopwatch.resume()
        // Display pending suggestion if needed
        if (pendingShowOnStart) {
            pendingShowOnStart = false
            // Display need is rechecked because state may have changed while paused, for example
            // the shortcut now exists.
            if (suggestion?.needImpression == true &&
                needsSuggestionDisplay()) {
                handleLifecycleEvent(AppLifecycleEvent.ON_START, null)
            }
        }

        // Report the result of a recommend or add-to-home-screen action
        suggestion?.let { actionSuggestion: AddActionSuggestion ->
            when (actionSuggestion.action) {
                Action.RECOMMEND -> {
                    // Sent on every resume while the suggestion is RECOMMEND, carrying the app's
                    // current favorite state; this branch does not clear the suggestion.
                    browser.sendEventSuccess(
                        EventNames.Recommend,
                        RecommendAction.Response(
                            data = RecommendAction.Response.Data(
                                isFavorite = presenter.app.isFavorite == true
                            )
                        )
                    )
                }
                Action.ADD_TO_MAIN_SCREEN -> {
                    // Runs only after onShortcutInfoReady set a pendingId, so returning from the
                    // pin request triggers the check.
                    pendingShortcut?.takeIf { it.pendingId != null }?.let { data ->
                        val activity = view.activity
                        val application = activity?.applicationContext
                        // Without an activity pinned stays null and is reported as a failure.
                        val pinned = if (activity != null && application != null) {
                            ShortcutHelper.isShortcutPinned(
                                application,
                                presenter.appId,
                                data.pendingId
                            )
                        } else {
                            null
                        }

                        if (pinned == true) {
                            if (data.source == ShortcutPendingData.ShortcutSource.BRIDGE ||
                                data.source == ShortcutPendingData.ShortcutSource.REQUEST) {
                                // Analytics errors are swallowed so the success event is still
                                // sent.
                                runCatching {
                                    // Passes true for BRIDGE and false for REQUEST sources.
                                    presenter.browserAnalytics?.trackShortcutAdded(
                                        data.source == ShortcutPendingData.ShortcutSource.BRIDGE
                                    )
                                }
                            }
                            browser.sendEventSuccess(
                                EventNames.AddToHomeScreen,
                                AddToHomeScreen.Response(data = AddToHomeScreen.Response.Data(isAdded = true))
                            )
                        } else {
                            browser.sendEventFailed(
                                EventNames.AddToHomeScreen,
                                AddToHomeScreen.Error(
                                    error_data = EventFactory.createErrorData(EventNames.AddToHomeScreen, browser)
                                )
                            )
                        }

                        // Clearing both ends the flow; with suggestion null, a later
                        // loadSuggestion call may fetch a new one.
                        pendingShortcut = null
                        suggestion = null
                    }
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * 10000 ms.
         */
        private val SNACKBAR_TIMEOUT = TimeUnit.SECONDS.toMillis(10)

        /**
         * Discards the lifecycle event response; only errors are logged.
         */
        private fun ignoreResult(result: Boolean) {}
    }

    /**
     * The synthetic suggestion (false flags, zero duration, empty text) routes the next onResume
     * into the ADD_TO_MAIN_SCREEN branch and stops loadSuggestion from fetching. The random id
     * lets that branch check this particular pin.
     */
    private fun onShortcutInfoReady(
        activity: Activity,
        source: ShortcutPendingData.ShortcutSource
    ): (ShortcutInfo) -> Unit = { shortcutInfo ->
        suggestion = AddActionSuggestion(false, false, 0L, Action.ADD_TO_MAIN_SCREEN, "")

        val pendingId = UUID.randomUUID().toString()
        pendingShortcut = ShortcutPendingData(pendingId = pendingId, source = source)
        ShortcutHelper.pinShortcut(activity, shortcutInfo, pendingId)
    }

    private fun onSubscribed(disposable: Disposable) {
        // Captured so loadSuggestion can detect an in-flight request.
        suggestionDisposable = disposable
        view.disposables.add(disposable)
    }

    /**
     * RECOMMEND and RECOMMENDATION_FROM_NOTIFICATION always qualify; ADD_TO_MAIN_SCREEN needs pin
     * support and no existing shortcut; NOTIFICATIONS_AUTO_PERMISSION needs the status bar hidden;
     * NONE or no suggestion gives false.
     */
    private fun needsSuggestionDisplay(): Boolean {
        return suggestion?.action == Action.RECOMMEND ||
                (suggestion?.action == Action.ADD_TO_MAIN_SCREEN &&
                        view.activity?.let {
                            ShortcutUtil.isPinShortcutSupported(it) &&
                                    !ShortcutHelper.hasShortcut(it, presenter.appId)
                        } == true
                        ) ||
                suggestion?.action == Action.RECOMMENDATION_FROM_NOTIFICATION ||
                (suggestion?.action == Action.NOTIFICATIONS_AUTO_PERMISSION && !presenter.isStatusBarVisible)
    }

    private fun loadSuggestion() {
        // Skips if a suggestion is already known or a request is running.
        if (suggestion != null || suggestionDisposable != null) return
        // doFinally clears the in-flight marker on success, error or disposal, allowing a retry
        // after failure.
        apiBridge.app.addActionSuggestion(presenter.appId, presenter.appTitle)
            .doOnSubscribe(::onSubscribed)
            .doFinally(::clearSuggestionDisposable)
            .subscribe(::onSuggestionLoaded) { WebLogger.e(it) }
    }

    private fun isApplicationAvailable(): Boolean {
        // The condition reduces to: no install required, or installed.
        val application = presenter.currentApp
        return application != null &&
                (!application.requiresInstall || application.isInstalled && application.requiresInstall)
    }

    private fun loadShortcutIcon(
        application: WebApiApplication,
        activity: Activity
    ): SingleSource<ShortcutInfo> {
        // The icon variant is chosen to match the launcher icon width.
        val url = application.icon.getSizeByWidth(ShortcutHelper.getLauncherIconSize(activity)).url
        return uiImageBridge.getImageLoader().loadBitmap(url)
            .map { bitmap ->
                buildShortcutInfo(application, bitmap)
            }
    }

    private fun buildShortcutInfo(
        application: WebApiApplication,
        bitmap: Bitmap
    ) = ShortcutHelper.createShortcutInfo(
        bitmap,
        application
    )

    /**
     * Title and subtitle use HTML-game strings when the app is a game. The icon URL falls back to
     * empty when there is no current app or icon.
     */
    private fun showAddToHomeDialog(activity: Activity, source: ShortcutPendingData.ShortcutSource) {
        val title = if (presenter.isHtmlGame) {
            activity.getString(
                R.string.html_game_shortcut_title,
                presenter.currentApp?.title
            )
        } else {
            activity.getString(
                R.string.app_shortcut_title,
                presenter.currentApp?.title
            )
        }
        val subtitle = if (presenter.isHtmlGame) {
            activity.getString(R.string.html_game_shortcut_subtitle)
        } else {
            activity.getString(R.string.app_shortcut_subtitle)
        }

        uiRouterBridge.showPermissionDialog(
            SuperappUiRouterBridge.ClientPermission.HomeScreenShortcut(
                presenter.currentApp?.icon?.getSizeByWidth(Screen.dp(72))?.url.orEmpty(),
                title,
                subtitle
            ),
            object : WebAppBottomSheetData.OnClickListener {
                override fun onClick() {
                    // Both onClick and onCancel report AddToHomeScreen as failed to the page.
                    browser.sendEventFailed(
                        EventNames.AddToHomeScreen,
                        AddToHomeScreen.Error(
                            error_data = EventFactory.createErrorData(EventNames.AddToHomeScreen, browser)
                        )
                    )
                }

                override fun onDismiss() {
                    // This callback, not onClick, starts the actual shortcut request with the
                    // caller's source.
                    requestShortcut(source)
                }

                override fun onCancel() {
                    onClick()
                }
            }
        )
    }

    private fun handleLifecycleEvent(event: AppLifecycleEvent, onComplete: (() -> Unit)?) {
        // The guard clauses below each still invoke onComplete, so close always proceeds.
        val activity = view.activity ?: run {
            onComplete?.invoke()
            return
        }
        val current = suggestion ?: run {
            onComplete?.invoke()
            return
        }
        if (actionSent) {
            onComplete?.invoke()
            return
        }

        // Example: a RECOMMEND suggestion for an app that is already a favorite is skipped;
        // actionSent stays false and no lifecycle event is sent.
        val needSkip = (current.action == Action.RECOMMEND || current.action == Action.RECOMMENDATION_FROM_NOTIFICATION) &&
                presenter.currentApp?.isFavorite == true &&
                presenter.currentApp?.isFavorite != null
        if (needSkip) {
            onComplete?.invoke()
            return
        }

        when (current.action) {
            Action.RECOMMEND -> {
                // A RECOMMEND that starts in fullscreen shows no dialog, but still falls through
                // to mark actionSent and send the event.
                val hasStartedInFullscreen = event == AppLifecycleEvent.ON_START &&
                        presenter.view.isFullscreen
                if (!hasStartedInFullscreen) {
                    val title = activity.getString(R.string.recommendation_dialog_title)
                    val subtitle = activity.getString(R.string.recommendation_dialog_subtitle)
                    uiRouterBridge.showPermissionDialog(
                        SuperappUiRouterBridge.ClientPermission.Recommendation(title, subtitle),
                        object : WebAppBottomSheetData.OnClickListener {
                            override fun onClick() {
                                analyticsBridge.logDialogAction(
                                    presenter.appId,
                                    SuperappAnalyticsBridge.DialogActionClick.RECOMMENDATION_MODAL_CANCEL
                                )
                            }

                            // The dismiss path logs the recommend click and marks the app favorite
                            // as a recommendation.
                            override fun onDismiss() {
                                analyticsBridge.logDialogAction(
                                    presenter.appId,
                                    SuperappAnalyticsBridge.DialogActionClick.RECOMMENDATION_MODAL_RECOMMEND
                                )
                                presenter.view.changeFavoriteState(
                                    presenter.appId,
                                    true,
                                    isRecommendation = true
                                )
                            }

                            override fun onCancel() {
                                onClick()
                            }
                        }
                    )
                }
            }
            Action.ADD_TO_MAIN_SCREEN -> {
                showAddToHomeDialog(activity, ShortcutPendingData.ShortcutSource.REQUEST)
            }
            Action.RECOMMENDATION_FROM_NOTIFICATION -> {
                // With no snackbarText nothing is shown, but the event is still sent below.
                current.snackbarText?.let { text ->
                    val viewGroup = activity.layoutInflater.inflate(R.layout.recommendation_snackbar, null)?.apply {
                        findViewById<TextView>(R.id.recommendation_snackbar_text).text = text
                    }

                    val builder = VkSnackbar.Builder(activity)
                    builder.setCustomView(viewGroup)
                    builder.setDuration(SNACKBAR_TIMEOUT)
                    builder.setMargins(Screen.dp(8))
                    // Stored so onPause can remove it before its timeout.
                    snackbar = builder.build()
                        .show(activity.window)
                }
            }
            Action.NOTIFICATIONS_AUTO_PERMISSION -> {
                // Sets the permission locally and reapplies game mode for the current game flag.
                presenter.app.isNotificationsAllowed = true

                presenter.view.setGameMode(presenter.isHtmlGame)
            }
            // NONE neither shows anything nor sends an event.
            Action.NONE -> {
                onComplete?.invoke()
                return
            }
        }

        // Set before the request so repeat calls bail out even if sending fails.
        actionSent = true
        val disposable = apiBridge.app.sendLifecycleEvent(
            presenter.appId,
            event,
            current.action.impression
        ).subscribe(Companion::ignoreResult, { WebLogger.e(it) })
        view.disposables.add(disposable)
        // Invoked right after the dialog or snackbar is shown, without waiting for user input or
        // the API response.
        onComplete?.invoke()
    }

    private fun clearSuggestionDisposable() {
        suggestionDisposable = null
    }

    private fun onSuggestionLoaded(suggestion: AddActionSuggestion) {
        // Stored even when nothing is shown, so loadSuggestion will not fetch again.
        this.suggestion = suggestion
        // If should display on start and resumed, show immediately
        if (suggestion.needImpression &&
            needsSuggestionDisplay()) {
            // When resumed it is shown now; otherwise onResume rechecks and shows it.
            if (isResumed) {
                pendingShowOnStart = false
                handleLifecycleEvent(AppLifecycleEvent.ON_START, null)
            } else {
                // Will be displayed in onResume()
                pendingShowOnStart = true
            }
        }
    }
}
