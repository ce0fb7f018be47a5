package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info

import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.model.ProfileBonusInfoMorePart
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * By default, a later command of the same name replaces the earlier one, so only the latest list
 * is replayed.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileBonusMoreInfoView: MvpView {
    /**
     * Обновляет список элементов на экране
     *
     * @param list список данных для отображения
     * @param isNeedScrollToTop нужно ли прокрутить список наверх после обновления
     */
    fun updateScreen(list: List<ProfileBonusInfoMorePart>, isNeedScrollToTop: Boolean = false)
    /**
     * One-shot commands are not replayed when the view reattaches, so a link never reopens by
     * itself.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openLinkInBrowser(link: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConsentBottomSheet()
}
