/*
 * Draws a bonus card block into a view binding that the caller supplies through connect, and
 * forwards the block's button taps to a BonusCardContract presenter. The binding is held only
 * weakly, and each drawing call goes through withBinding. Until connect is called, or after the
 * binding is no longer referenced, every call does nothing. renderState switches between a
 * loading, an existing card and a no card layout.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card

import java.lang.ref.WeakReference
import ru.telbevia.app.databinding.ItemProfileBonusCardBinding
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card.BonusCardContract
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

class BonusCardView : BonusCardContract.View {

    /**
     * Starts empty, so calls made before connect have no effect.
     */
    private var bindingRef = WeakReference<ItemProfileBonusCardBinding>(null)

    private fun withBinding(actionWithBinding: ItemProfileBonusCardBinding.() -> Unit) {
        // The action runs with the binding as its receiver, and only if the reference still
        // returns it.
        bindingRef.get()?.apply(actionWithBinding)
    }

    override fun renderState(state: BonusCardContract.State) = withBinding {

        when (state) {

            // While loading, both layouts are hidden.
            BonusCardContract.State.Loading -> {
                caseNoBonusCard.hideGone()
                caseHaveBonusCard.hideGone()
            }

            is BonusCardContract.State.Exists -> {
                caseNoBonusCard.hideGone()
                caseHaveBonusCard.show()

                // Three values from the state are shown as text: active bonuses, total bonuses and
                // pending points.
                activeBonusesCountText.setText(state.activeBonuses().toString())
                cardTotalBonusesText.setText(state.totalBonuses().toString())
                cardWithdrawBonusesText.setText(state.pendingPointsCount().toString())
            }

            is BonusCardContract.State.NoCard -> {
                // When hideBarCodeButton returns true, the no card layout stays hidden as well, so
                // neither layout is visible.
                if (state.hideBarCodeButton()) {
                    caseNoBonusCard.hideGone()
                } else {
                    caseNoBonusCard.show()
                }
                caseHaveBonusCard.hideGone()
            }
        }
    }

    override fun showStatProgress() = withBinding {
        statInfoProgress.root.show()
    }

    override fun hideStatProgress() = withBinding {
        statInfoProgress.root.hideGone()
    }

    /**
     * Must be called before any render call takes effect. The presenter is held only by the click
     * listeners set on this binding's views.
     */
    fun connect(binding: ItemProfileBonusCardBinding, presenter: BonusCardContract.Presenter) {
        this.bindingRef = WeakReference(binding)

        withBinding {
            caseNoBonusCardClose.setOnClickListener {
                presenter.onClose()
            }
            showBarCodeButton.setOnClickListener {
                presenter.onShowBarCodeClick()
            }
            cardStatisticsInfo.setOnClickListener {
                presenter.onStatisticsInfoClick()
            }
            showTotalBonusesInfoButton.setOnClickListener {
                presenter.onTotalBonusesInfoClick()
            }
            showWithdrawBonusesButton.setOnClickListener {
                presenter.onWithdrawBonusesClick()
            }
            caseNoBonusCardButton.setOnClickListener {
                presenter.onNoBonusCardButtonClick()
            }
        }
    }
}
