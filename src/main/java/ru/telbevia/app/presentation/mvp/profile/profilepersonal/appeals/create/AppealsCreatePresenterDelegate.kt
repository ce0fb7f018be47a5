/*
 * Shows or hides the create-appeal button and starts the appeal flow. The button state depends on
 * a remote feature flag and, when an order is known, on that order's status.
 * initAppealsCreateButton stores the order and subscribes to the relevant streams. createAppeal
 * reads that stored order to decide how the interactor is started. onStart rebuilds the
 * subscriptions from the last stored order. All subscriptions go into the shared
 * compositeDisposable.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create

import io.reactivex.Observable
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.analytic.properties.EventField.ClickCreateAppeal.AppealCreationSourceScreen
import ru.telbevia.app.data.global.network.model.OrderDetailModel
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.CreateAppealInteractor
import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectOrderStepContract
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.services.remoteconfig.Feature
import ru.telbevia.services.remoteconfig.FeatureObserver

class AppealsCreatePresenterDelegate(
    private val interactor: CreateAppealInteractor,
    private val featureObserver: FeatureObserver,
    private val schedulersProvider: SchedulersProvider,
    private val router: AppealsCreateDialogContract.Router,
    private val analytics: Analytics
) : BasePresenter<AppealsCreateContract.View>(), AppealsCreateContract.Presenter {

    private companion object {
        /**
         * Status ids that hide the button for a given order, even when the feature flag is
         * enabled.
         */
        private val BLOCKED_ORDER_STATUS_IDS = listOf(8, 9)
    }

    /**
     * Set by initAppealsCreateButton. When it is null, createAppeal starts the flow without an
     * order.
     */
    private var orderDetail: OrderDetailModel? = null
    /**
     * Overwritten with every appeal id that the interactor's subject emits for the current order.
     */
    private var appealId: String? = null

    private fun handleFeatureData(isEnabled: Boolean) {
        // Every feature update re-renders the button explicitly, so a later disabled value hides a
        // button shown earlier.
        when {
            isEnabled -> viewState.showAppealCreateButton()
            !isEnabled -> viewState.hideAppealCreateButton()
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-subscribes with the last order passed in, so the button state is rebuilt on every
        // start. Earlier subscriptions are disposed first.
        compositeDisposable.clear()
        initAppealsCreateButton(orderDetail)
    }

    override fun attachView(view: AppealsCreateContract.View?) {
        super.attachView(view)
    }

    /**
     * Logs the screen that started creation, then starts the interactor and routes to claim
     * selection, with or without the stored order.
     */
    fun createAppeal(source: AppealsCreateContract.Source) {
        val screen: AppealCreationSourceScreen = when (source) {
            AppealsCreateContract.Source.ORDER -> AppealCreationSourceScreen.ORDER
            AppealsCreateContract.Source.ORDERS -> AppealCreationSourceScreen.ORDERS
            AppealsCreateContract.Source.APPEALS -> AppealCreationSourceScreen.APPEALS
        }
        analytics.trackScreenView(screen.value)


        val orderDetail = this.orderDetail
        // With no order, the interactor starts with no order id, and the user has to pick one
        // later in the flow.
        if (orderDetail == null) {
            interactor.start()
            router.toSelectClaim()
            return
        }

        // canBeHandled is the inverse of allowTreatment, and a null allowTreatment is read through
        // orFalse. isRestrictSupplementOrder is true whenever a bill date is present.
        val canBeHandled = !orderDetail.allowTreatment.orFalse()
        val isRestrictSupplementOrder = orderDetail.billDateTime != null

        val orderId = SelectOrderStepContract.OrderId(
            orderDetail.orderID,
            orderDetail.orderUID,
            orderDetail.preOrderUID,
            orderDetail.preOrderID
        )
        interactor.start(orderId, canBeHandled, isRestrictSupplementOrder)
        router.toSelectClaim()
    }

    override fun initAppealsCreateButton(orderDetailModel: OrderDetailModel?) {
        this.orderDetail = orderDetailModel
        // With no order, only the feature flag controls the button.
        if (orderDetailModel == null) {
            featureObserver.observeFeatureConfig(Feature.CREATE_NEW_CLAIM_LK)
                .subscribeOn(schedulersProvider.getMainScheduler())
                .observeOn(schedulersProvider.getMainScheduler())
                .map { it.isEnabled }
                .subscribe(::handleFeatureData)
                .also { compositeDisposable.add(it) }
        } else {
            val orderId = SelectOrderStepContract.OrderId(
                orderDetailModel.orderID,
                orderDetailModel.orderUID,
                orderDetailModel.preOrderUID,
                orderDetailModel.preOrderID
            )
            // For example, status 8 gives false and hides the button whatever the flag says, while
            // status 3 with the flag enabled shows it.
            val isOrderCanBeHandled =
                !BLOCKED_ORDER_STATUS_IDS.contains(orderDetailModel.orderStatusId.orZeroInt())

            // combineLatest emits only after both the appeal-id subject and the feature config
            // have emitted once. After that it emits again on any change in either one. So the
            // button is not rendered until both are known.
            Observable.combineLatest(
                interactor.observeOrderAppealIdSubject(orderId),
                featureObserver.observeFeatureConfig(Feature.CREATE_NEW_CLAIM_LK),
                { appealId, featureData ->
                    this.appealId = appealId
                    // The button is shown only when the feature is enabled and the order status is
                    // not blocked.
                    featureData.isEnabled && isOrderCanBeHandled
                }
            )
                .subscribeOn(schedulersProvider.getMainScheduler())
                .observeOn(schedulersProvider.getMainScheduler())
                .subscribe(::handleFeatureData)
                .also { compositeDisposable.add(it) }
        }
    }
}
