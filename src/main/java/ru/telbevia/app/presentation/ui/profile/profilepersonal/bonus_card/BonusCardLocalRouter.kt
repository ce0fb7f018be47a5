/*
 * Opens the bonus-card dialogs on a FragmentManager supplied at construction. Each method shows
 * one dialog fragment under a fixed tag. If the manager has already been garbage-collected, the
 * call does nothing.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card

import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card.BonusCardContract
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.dialogs.BarCodeDialogFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.dialogs.BonusesAvailabilityDialogFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.dialogs.BonusesAvailableSoonDialogFragment

class BonusCardLocalRouter(
    fragmentManager: FragmentManager
): BonusCardContract.LocalRouter {

    /**
     * Held weakly so the router does not keep the manager, or its host, alive. Each call reads the
     * reference again and skips the work once it is cleared.
     */
    private val fragmentManagerRef: WeakReference<FragmentManager> = WeakReference(fragmentManager)

    override fun openCardDetails() {
        // Shows the availability dialog, tagged with its class name.
        fragmentManagerRef.get()?.let { BonusesAvailabilityDialogFragment.newInstance().show(it, "BonusesAvailabilityDialogFragment") }
    }

    override fun openTransactions() {
        fragmentManagerRef.get()?.let { BonusesAvailableSoonDialogFragment.newInstance().show(it, "BonusesAvailableSoonDialogFragment") }
    }

    override fun openCardNumber(cardNumber: String) {
        // The number is placed in the dialog's arguments by newInstance.
        fragmentManagerRef.get()?.let { BarCodeDialogFragment.newInstance(cardNumber).show(it, "BarCodeDialogFragment") }
    }
}
