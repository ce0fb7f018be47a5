/*
 * Checks a phone number and loads its bonus balance, showing a sending indicator on the main
 * dispatcher while the network calls run. The result goes back through onResult. A failure in
 * either call skips every later step.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.telbevia.app.data.global.mappers.toBonusBalanceUi
import ru.telbevia.app.presentation.model.BonusBalanceUi
import ru.telbevia.app.presentation.model.Phone

// Body of the safe launch; scope is the launched coroutine's own scope.
internal suspend fun BonusRegistrationPresenter.checkContactAndGetBonusesJob(
    scope: CoroutineScope,
    phone: Phone,
    onResult: (BonusBalanceUi) -> Unit
) {
    // Launched as a child of scope, so the suspend body continues straight away while the view
    // update waits for the main dispatcher.
    scope.launch(dispatcherProvider.main()) { checkContactShowSending() }
    // If this or getBonusBalance throws, the hide-sending launch below never runs, so the error
    // path must clear the indicator itself.
    val contact = signInInteractor.checkContact(phone.number)
    setPhoneConfirmed(contact.phoneConfirmed)
    val bonusBalance = bonusCardInteractor.getBonusBalance(phone.number)
    scope.launch(dispatcherProvider.main()) { checkContactHideSending() }
    // A null card list and an empty one both mean no card exists.
    setCardExists(!bonusBalance.cards.isNullOrEmpty())
    // Runs on whichever dispatcher runs this body, not necessarily main.
    onResult(bonusBalance.toBonusBalanceUi())
}
