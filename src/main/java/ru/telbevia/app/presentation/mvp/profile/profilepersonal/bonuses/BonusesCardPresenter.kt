/*
 * Runs the bonus-card lookup screen, where the user enters or scans a card number or enters a
 * phone, and the presenter validates it through BonusCardInteractor before navigating on. Each
 * check is a suspend call wrapped in an Rx Single and added to compositeDisposable. The button's
 * progress indicator is toggled around the check, and errors reach showError through
 * UiErrorHandler. Scanned numbers come back as a router result keyed "ARG_NUMBER_CARD". Analytics
 * records page views, scans and permission changes.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import com.github.terrakok.cicerone.Router

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import moxy.InjectViewState

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.bonuscard.BonusCardInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ScreenName
import ru.telbevia.localstorage_api.PreferenceStorage

@InjectViewState
class BonusesCardPresenter(
    private val router: Router,
    private val interactor: BonusCardInteractor,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val prefs: PreferenceStorage
) : BasePresenter<BonusesCardView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The listener is registered only on the first attach, so recreating the view does not add
        // a second result listener.
        subscribeToCardResult()
    }

    override fun attachView(view: BonusesCardView?) {
        super.attachView(view)
        // This runs on every attach, including re-attaches after the view is recreated, so each
        // one counts as a CheckCardBalance page view.
        analytics.trackPageView(PageType.CheckCardBalance)
    }

    fun openScreenForOrientation(orientation: Int) {
        router.navigateTo(ScreensImpl.cardScannerScreen(orientation))
    }

    fun setCartValidate(card: String) {
        // Progress turns on at subscription, and doFinally turns it off after success, error or
        // disposal. The value returned by the interactor is ignored: navigation happens whenever
        // the call finishes without throwing.
        compositeDisposable += rxSingle(Dispatchers.Main) { interactor.setCardValidate(card) }
            .doOnSubscribe { viewState.showProgressBtn(true) }
            .doFinally {
                viewState.showProgressBtn(false)
            }
            .subscribeBy(
                onError = {
                    errorHandler.handleError(it, { message -> viewState.showError(message) })
                },
                onSuccess = {
                    openCardOrPhoneScreen(card, false)
                }
            )
    }

    fun setPhoneValidate(phone: String) {
        compositeDisposable += rxSingle(Dispatchers.Main) { interactor.checkPhone(phone) }
            .doOnSubscribe { viewState.showProgressBtn(true) }
            .doFinally {
                viewState.showProgressBtn(false)
            }
            .subscribeBy(
                onError = {
                    errorHandler.handleError(it, { message -> viewState.showError(message) })
                },
                onSuccess = {
                    openCardOrPhoneScreen(phone, true)
                }
            )
    }

    fun updatePermissions(currentPermissions: Boolean) {
        // Only a changed value is stored and tracked, so repeated calls with the same permission
        // send no analytics event.
        if (prefs.permissionNotification != currentPermissions) {
            prefs.permissionNotification = currentPermissions
            analytics.trackHasPermission(prefs.permissionNotification)
        }
    }

    fun trackBonusesPage() {
        analytics.trackPageView(PageType.Bonuses)
    }

    override fun onBackPressed() {
        router.exit()
    }

    private fun subscribeToCardResult() {
        router.setResultListener("ARG_NUMBER_CARD") {
            viewState.setScannedCardNumber(it.toString())
            analytics.trackCardScanned(ScreenName.BONUSES)
            // A Cicerone result listener is dropped after it delivers one result, so it is set
            // again here to catch later scans.
            subscribeToCardResult()
        }
    }

    private fun openCardOrPhoneScreen(phoneOrCard: String, isPhone: Boolean) {
        router.navigateTo(ScreensImpl.bonusCardScreen(phoneOrCard, isPhone))
    }
}
