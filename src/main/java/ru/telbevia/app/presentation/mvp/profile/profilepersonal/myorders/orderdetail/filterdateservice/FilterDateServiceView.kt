/*
 * Declares the commands the filter date service screen receives. By default Moxy keeps only the
 * latest call of each command and replays it to a reattached view.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.filterdateservice

import ru.telbevia.domain.models.data.ServiceQuotasModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FilterDateServiceView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun applyData(items: List<ServiceQuotasModel.ServiceQuota>)
    /**
     * showError runs once and is then dropped, so a recreated view does not show the same error
     * again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)
}
