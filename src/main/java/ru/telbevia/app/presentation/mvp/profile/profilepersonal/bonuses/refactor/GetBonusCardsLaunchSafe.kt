/*
 * Loads the bonus balance for the profile phone, stores phone-confirmed and card-exists flags on
 * the presenter, then fills the screen along one of two branches. With a confirmed phone it shows
 * the cards and finishes; otherwise it shows the phone-less state, starts an IO load and finishes.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.getBonusCardsLaunchSafe(presenter: BonusRegistrationPresenter) {
    launch(presenter.dispatcherProvider.main) {
        getBonusCardsOnCodeSending(presenter)
    }

    // Suspends in the caller's context; a throw here skips everything below, leaving only the
    // sending state launched above.
    val bonusBalance = presenter.bonusCardInteractor.getBonusBalance(presenter.profileGlobal.phone)

    presenter.setPhoneConfirmed(presenter.profileGlobal.phoneConfirm)
    // A null card list and an empty one both count as no card.
    presenter.setCardExists(!bonusBalance.cards.isNullOrEmpty())

    if (presenter.profileGlobal.phoneConfirm) {
        withContext(presenter.dispatcherProvider.main) {
            getBonusCardsWithPhone(presenter, bonusBalance)
        }
        launch(presenter.dispatcherProvider.main) {
            getBonusCardsFinish(presenter)
        }
    } else {
        withContext(presenter.dispatcherProvider.main) {
            getBonusCardsWithoutPhone(presenter)
        }
        // The IO load and the finish step are separate children, so finish does not wait for the
        // load to complete.
        launch(presenter.dispatcherProvider.io) {
            getBonusCardsIoLoad(presenter)
        }

        launch(presenter.dispatcherProvider.main) {
            getBonusCardsFinish(presenter)
        }
    }
}
