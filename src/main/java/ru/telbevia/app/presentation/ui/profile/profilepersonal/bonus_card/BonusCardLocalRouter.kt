package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card

import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card.BonusCardContract

class BonusCardLocalRouter(
    fragmentManager: FragmentManager
): BonusCardContract.LocalRouter {

    /**
     * Held weakly so this router does not keep the fragment manager alive after its owner is gone.
     */
    private val fragmentManagerRef: WeakReference<FragmentManager> = WeakReference(fragmentManager)
}
