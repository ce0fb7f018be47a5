/*
 * Handles the rate-app flow. submitRating logs the score and whether a comment was given. It then
 * either sends the rating through the interactor, with load, error and success callbacks to the
 * view, or opens the app's store page. Opening the store sets pendingSuccess, which
 * showPendingSuccess turns into a single positive-success message. The other methods forward
 * analytics events or write a marker to preferences.
 */
package ru.telbevia.app.presentation.mvp.profile.settings.rateapp

import android.net.Uri
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.config.AppStore
import ru.telbevia.app.domain.screens.profile.profilepersonal.ProfileInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.localstorage_api.PreferenceStorage

@InjectViewState
class RateAppPresenter(
    private val interactor: ProfileInteractor,
    private val prefs: PreferenceStorage,
    private val analytics: Analytics,
    private val errorHandler: UiErrorHandler
) : BasePresenter<RateAppView>() {

    /**
     * Set only by openStorePage and cleared once the positive message is shown. It is held in the
     * presenter, not in storage.
     */
    private var pendingSuccess = false

    private fun openStorePage() {
        pendingSuccess = true
        viewState.openAppPageInPlayMarket(getStoreAppLink())
    }

    private fun onFeedbackTerminated() {
        viewState.finishLoad()
    }

    private fun getStoreAppLink(): Uri {
        // The link depends on the store reported by AppStore.current(); any store other than the
        // two named falls to the else branch.
        val storeAppLink = when (AppStore.current()) {
            AppStore.RU_STORE -> "https://apps.rustore.ru/app/YOUR_PACKAGE_NAME"
            AppStore.HUAWEI_APP_GALLERY -> "https://appgallery.huawei.com/#/app/YOUR_APPGALLERY_APP_ID"
            else -> "http://play.google.com/store/apps/details?id=YOUR_PACKAGE_NAME"
        }
        return Uri.parse(storeAppLink)
    }

    fun submitRating(rating: Int, comment: String) {
        // A rating of 3 with the comment "  " logs "3" and "no_comment", because a blank comment
        // counts as absent.
        trackRating(rating.toString(), if (comment.isBlank()) "no_comment" else "comment")
        // Low ratings are sent as feedback, higher ones lead to the store page
        if (rating < 4)
            // Any rating below 4, including 0 or negative values, is sent to the interactor; 4 and
            // above open the store instead.
            compositeDisposable += interactor.sendRating(rating, comment)
                .doOnSubscribe {
                    // startLoad runs on subscribe, and doAfterTerminate calls finishLoad after
                    // either success or error.
                    viewState.startLoad()
                }.doAfterTerminate(::onFeedbackTerminated).subscribeBy(
                    onError = {
                        errorHandler.handleError(it, { error -> viewState.showError(error) })
                    },
                    onComplete = {
                        viewState.showNegativeSuccess()
                    }
                )
        else
            openStorePage()
    }

    fun showPendingSuccess() {
        // A repeated call, or a call without a prior store opening, does nothing.
        if (pendingSuccess) {
            viewState.showPositiveSuccess()
            pendingSuccess = false
        }
    }

    fun trackFeedbackType(type: String) {
        analytics.trackRateAppType(type)
    }

    fun trackClose(source: String) {
        analytics.trackCloseMethod(source)
    }

    fun trackPage(page: String){
        analytics.trackPage(page)
    }

    fun markRateAppShown(){
        // Writes a fixed constant, replacing any earlier value.
        prefs.notificationRateAppVersion = 17888684
    }

    private fun trackRating(ratingNum: String, commentType: String) {
        analytics.trackRatingComment(ratingNum, commentType)
    }
}
