package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.mvi.ProfileAction
import ru.telbevia.domain.models.analytic.SelectorMethods

internal class LoadBonusCardsCoroutine(
    private val viewModel: ProfileViewModel
) {

    suspend fun run() {
        viewModel.analytics.trackBonusCardsClick()
        viewModel.updateState(SetBonusCardsRefreshing)
        viewModel.bonusCardInteractor.getBonusBalance(
            phone = viewModel.profileGlobal.phone
        ).let {
            // Only the first returned card is matched; if no profile card has its number, nothing
            // changes.
            val phoneConfirm = viewModel.profileGlobal.phoneConfirm
            // Copies the status of the first returned card onto the matching profile card
            viewModel.profileGlobal.cardData
                ?.find { cardData ->
                    cardData.fullNumber == it.cards?.elementAtOrNull(0)?.number
                }
                ?.apply { status = it.cards?.elementAtOrNull(0)?.status }
            // The card screen needs a confirmed phone and at least one card; null or empty cards
            // lead to the card's registration.
            phoneConfirm && !it.cards.isNullOrEmpty()
        }.let { hasCard ->
            val screen = if (hasCard) {
                viewModel.screens.toMyCardsScreenNew(
                    selectedCard = viewModel.sharedPreferenceStorage.getSelectedBonusCard()
                )
            } else viewModel.screens.toSearchScreen(SelectorMethods.PROFILE)
            viewModel.dispatchAction(action = ProfileAction.Navigate(screen))
        }
        // Not reached if any step above throws, so that path must clear isRefreshing itself.
        viewModel.updateState(ClearBonusCardsRefreshing)
    }
}
