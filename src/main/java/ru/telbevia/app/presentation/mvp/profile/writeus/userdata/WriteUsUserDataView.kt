/*
 * Declares the commands the write-us form screen accepts. Under the default
 * AddToEndSingleStrategy, the latest call of each command is replayed when the view reattaches.
 */
package ru.telbevia.app.presentation.mvp.profile.writeus.userdata

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.telbevia.domain.models.domain.UniqueFileHolderModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface WriteUsUserDataView : MvpView {

    fun showError(message: String)
    fun hideLoading()
    fun showLoading()
    /**
     * The commands marked OneExecutionStateStrategy run once and are not replayed, so a link or
     * the consent sheet does not reopen when the view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openLinkInBrowser(link: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showConsentBottomSheetFragment()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun applyFile(model: UniqueFileHolderModel)
}
