/*
 * Moxy presenter that hands a card number back to the previous screen through the Cicerone
 * router's result channel and then exits. On request it also publishes a profile-update event to
 * the tracker.
 */
package ru.telbevia.app.presentation.ui.home.scannercards.mvp

import com.github.terrakok.cicerone.Router
import moxy.InjectViewState
import ru.telbevia.app.domain.global.models.UpdatedProfileModel
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.utills.updateprofiletracker.UpdateProfileTracking

@InjectViewState
class ScannerCardsPresenter(private val updateProfileTracking: UpdateProfileTracking, private val router: Router) : BasePresenter<ScannerCardsView>() {

    private companion object {
        private const val ARG_NUMBER_CARD = "ARG_NUMBER_CARD"
    }

    fun returnCardNumber(numberCard: String?) {
        // A null number is sent as an empty string, so the listener under ARG_NUMBER_CARD receives
        // a String.
        router.sendResult(ARG_NUMBER_CARD, numberCard ?: "")
        onBackPressed()
    }

    fun notifyProfileUpdated() {
        updateProfileTracking.publish(UpdatedProfileModel(false, false, true))
    }

    override fun onBackPressed() {
        router.exit()
    }
}
