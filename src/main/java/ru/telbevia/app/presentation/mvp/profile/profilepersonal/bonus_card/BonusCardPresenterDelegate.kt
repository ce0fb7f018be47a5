/*
 * Builds the bonus-card state from the first card in the profile data and pushes it through a
 * BehaviorSubject to the view's renderState on the main scheduler. The state is rebuilt on first
 * attach, on resume, in refreshCard and in onReattach. onClose publishes NoCard with the dismissed
 * flag set, and that flag feeds later NoCard states. Click handlers log analytics and then
 * navigate through either the local router or the global router. The history action first fetches
 * the bonus balance to choose its screen.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.bonuscard.BonusCardInteractor
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card.BonusCardContract.State
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.ProfileGlobal
import timber.log.Timber

class BonusCardPresenterDelegate(
    private val profileGlobal: ProfileGlobal,
    schedulersProvider: SchedulersProvider,
    private val localRouter: BonusCardContract.LocalRouter,
    private val router: Router,
    private val bonusCardInteractor: BonusCardInteractor,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics
) : BasePresenter<BonusCardContract.View>(), BonusCardContract.Presenter {

    /**
     * Starts as Loading, so the view's first render is a loading state. The subject replays the
     * latest state to the subscription made in init.
     */
    private val stateSubject = BehaviorSubject.createDefault<State>(State.Loading)

    init {
        stateSubject
            .subscribeOn(schedulersProvider.getMainScheduler())
            .observeOn(schedulersProvider.getMainScheduler())
            .subscribe(viewState::renderState)
            .let { compositeDisposable.add(it) }
    }

    /**
     * Set by onClose and passed into every NoCard state until onReattach clears it.
     */
    private var noCardDismissed = false

    /**
     * Assigned only when a card is rendered. While it is null, onCardNumberClick does nothing.
     */
    private var fullCardNumber: String? = null

    private fun renderCardState() {
        // A null card list and an empty one both lead to NoCard.
        val card = profileGlobal.cardData?.firstOrNull()
        val state = if (card != null) {
            fullCardNumber = card.fullNumber
            // The third value is balance minus balanceActive. For example, balance 150 and
            // balanceActive 100 give 100 and 50.
            State.Exists(
                card.fullNumber,
                card.balanceActive.orZero(),
                card.balance.orZero() - card.balanceActive.orZero(),
                card.withdrawalCount.orZero()
            )
        } else {
            State.NoCard(noCardDismissed)
        }

        stateSubject.onNext(state)
    }

    override fun onShowHistory() {
        analytics.trackSettingsErrorShown()

        // The suspend call runs on Dispatchers.Main. doFinally hides the progress after both
        // success and error.
        compositeDisposable += rxSingle(Dispatchers.Main) { bonusCardInteractor.getBonusBalance(profileGlobal.phone) }
            .doOnSubscribe { viewState.showStatProgress() }
            .doFinally { viewState.hideStatProgress() }
            .subscribeBy(onError = {
                errorHandler.handle(it, Timber::e)
            }, onSuccess = { balance ->
                val screen = if (profileGlobal.phoneConfirm && !balance.cards.isNullOrEmpty()) {
                    ScreensImpl.bonusHistoryScreen()
                } else {
                    ScreensImpl.bonusCardScreen(SelectorMethods.PROFILE)
                }
                router.navigateTo(screen)
            })
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        renderCardState()
    }

    /**
     * Records whether a detach happened since the last onReattach.
     */
    private var wasDetached = false

    override fun onDetach() {
        super.onDetach()
        wasDetached = true
    }

    override fun onResume() {
        super.onResume()
        renderCardState()
    }

    fun refreshCard() {
        renderCardState()
    }

    fun onReattach() {
        // A dismissed "no card" banner stays hidden only while returning from a detach
        if (!wasDetached) {
            noCardDismissed = false
        }

        // Cleared here, so the next onReattach without a detach in between resets the dismissal.
        wasDetached = false
        renderCardState()
    }

    override fun onCardDetailsClick() {
        analytics.trackProfileErrorShown()
        localRouter.openCardDetails()
    }

    override fun onTransactionsClick() {
        analytics.bonusCardTransactionsClick()
        localRouter.openTransactions()
    }

    override fun onClose() {
        analytics.bonusCardCloseClick()
        noCardDismissed = true
        // This ignores the profile data, so it shows NoCard even when a card exists. The next
        // renderCardState restores Exists.
        val card = State.NoCard(noCardDismissed)
        stateSubject.onNext(card)
    }

    override fun onCardNumberClick() {
        analytics.trackQuizClosed()
        fullCardNumber?.let { localRouter.openCardNumber(it) }
    }

    override fun onProfileClick() {
        analytics.bonusCardProfileClick()
        router.navigateTo(ScreensImpl.bonusCardScreen(SelectorMethods.PROFILE))
    }
}
