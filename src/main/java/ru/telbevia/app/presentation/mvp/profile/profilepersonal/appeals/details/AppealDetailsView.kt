/*
 * Declares what a presenter can ask the appeal details screen to do: toggle loading indicators,
 * bind the fetched appeal, set up the messages button, and fire one-off actions such as dialing,
 * emailing, a file dialog, errors and toasts. Calls default to AddToEndSingleStrategy, so the
 * latest of each is replayed to a recreated view, while OneExecutionStateStrategy calls run once.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.data.global.network.model.AppealDetailsResponseNet

@StateStrategyType(AddToEndSingleStrategy::class)
interface AppealDetailsView :MvpView{

    fun showLoading()

    fun hideLoading()
    fun hideFileLoading()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(error:String)

    fun applyData(model:AppealDetailsResponseNet)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openPhoneActivity(phone:String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openEmailActivity(email:String)

    fun showMessagesButton(unReadMessagesCount:Int,totalMessageCount:Int,readOnly:Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAddFileDialog(appealId:String,customerId:String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(resId:Int)
}
