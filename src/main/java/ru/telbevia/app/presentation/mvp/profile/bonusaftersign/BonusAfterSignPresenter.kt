/*
 * Presents the bonus card shown after sign-in and picks its variant from an A/B test value. It
 * also logs the user's primary and secondary actions to analytics. On first view attach it shows
 * the chosen variant once and marks the card as shown in preferences.
 */
package ru.telbevia.app.presentation.mvp.profile.bonusaftersign

import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.global.enums.BSheetBonusCardABTestState
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.localstorage_api.PreferenceStorage

@InjectViewState
class BonusAfterSignPresenter(
    private val abValue: BSheetBonusCardABTestState?,
    private val prefs: PreferenceStorage,
    private val analytics: Analytics,
) : BasePresenter<BonusAfterSignView>() {
    private fun showBonusCard(type: BSheetBonusCardABTestState?) = when (type) {
        BSheetBonusCardABTestState.A -> viewState.showVariantB()
        BSheetBonusCardABTestState.B -> viewState.showVariantB()
        BSheetBonusCardABTestState.C -> viewState.showVariantC()
        // With no test value nothing is shown, yet onFirstViewAttach still sets the shown flag.
        null -> null
        else -> Unit
    }

    fun logPrimaryAction() {
        analytics.logBonusAfterSignPrimaryAction()
    }

    fun logSecondaryAction() {
        analytics.logBonusAfterSignSecondaryAction()
    }


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showBonusCard(abValue)
        prefs.isBonusAfterSignShowed = true
    }
}
