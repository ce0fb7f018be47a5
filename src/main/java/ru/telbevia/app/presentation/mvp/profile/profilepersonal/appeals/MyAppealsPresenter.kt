/*
 * Drives the my-appeals screen. On the first view attach it builds the customer's identifiers,
 * requests their appeals and passes the list to the view, or shows an empty screen if the request
 * fails. It then follows a remote feature flag to show or hide the legacy create button. Every
 * view call goes through viewState, so it is recorded and replayed to a view that attaches later.
 * Appeal creation is forwarded to appealsCreatePresenterDelegate, which gets the start, attach and
 * destroy calls right after the base class.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.network.model.AppealProfileDataRequest
import ru.telbevia.app.data.global.network.model.OrderDetailModel
import ru.telbevia.app.domain.screens.profile.profilepersonal.ProfileInteractor
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreatePresenterDelegate
import ru.telbevia.domain.models.domain.AppealModel
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.navigation_api.Screens
import ru.telbevia.services.remoteconfig.Feature
import ru.telbevia.services.remoteconfig.FeatureObserver

@InjectViewState
class MyAppealsPresenter(
    private val router: Router,
    private val interactor: ProfileInteractor,
    private val analytics: Analytics,
    private val profileGlobal: ProfileGlobal,
    private val featureObserver: FeatureObserver,
    private val appealsContentBuilder: AppealsContentBuilder,
    private val appealsCreatePresenterDelegate: AppealsCreatePresenterDelegate,
    private val schedulersProvider: SchedulersProvider,
    private val uiErrorHandler: UiErrorHandler,
    private val screens: Screens
) : BasePresenter<MyAppealsView>(), AppealsCreateContract.Presenter {

    /**
     * Each value the flag emits sets the button again, so true hides it and false shows it. Errors
     * go to uiErrorHandler, which reports them through viewState.showError.
     */
    private fun initLegacyAppealCreate() {
        featureObserver.observeFeatureConfig(Feature.HIDE_LEGACY_CREATE_CLAIM_LK)
            .map { it.isEnabled }
            .subscribeOn(schedulersProvider.getMainScheduler())
            .observeOn(schedulersProvider.getMainScheduler())
            .subscribeBy(
                onNext = { enabled ->
                    when (enabled) {
                        true -> viewState.hideLegacyCreateAppeal()
                        false -> viewState.showLegacyCreateAppeal()
                    }
                },
                onError = {
                    uiErrorHandler.handleError(it, { message -> viewState.showError(message) })
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Calls initAppealsCreateButton with no order, so it uses the default argument declared in the
     * contract. It then sends the identifier list through saveProfile, whose result is the list of
     * appeals.
     */
    private fun loadAppeals() {
        initAppealsCreateButton()

        // Identifiers go in a fixed order: phone, then email, then one LoyaltyCard entry per card
        // number. A null cardNumber adds no card entries.
        val profile = AppealProfileDataRequest(ArrayList<AppealProfileDataRequest.ProfileProperty>().apply {
            add(AppealProfileDataRequest.ProfileProperty(
                clientIDType = "Phone",
                clientIDValue = profileGlobal.phone.formatPhone()
            ))
            add(AppealProfileDataRequest.ProfileProperty(
                clientIDType = "Email",
                clientIDValue = profileGlobal.email
            ))
            profileGlobal.cardNumber?.forEach {
                add(AppealProfileDataRequest.ProfileProperty(
                    clientIDType = "LoyaltyCard",
                    clientIDValue = it
                ))
            }
        })

        // Loading is shown on subscribe and hidden after either outcome. A failure shows the empty
        // screen with no error message and reports zero appeals to both analytics counters.
        interactor
            .saveProfile(profile)
            .doOnSubscribe { viewState.showLading() }
            .doAfterTerminate { viewState.hideLading() }
            .subscribeBy(onSuccess = { appeals ->
                viewState.applyAppeals(appealsContentBuilder.build(appeals))
                analytics.trackAppealsQuantity(appeals.size)
                analytics.setAppealsTotal(appeals.size)
            }, onError = {
                viewState.showEmptyScreen()
                analytics.trackAppealsQuantity(0)
                analytics.setAppealsTotal(0)
            })
            .addTo(compositeDisposable)
    }

    // Numbers longer than nine characters lose a leading "7"
    private fun String.formatPhone(): String = if (length > 9) removePrefix("7") else this

    override fun onStart() {
        super.onStart()
        appealsCreatePresenterDelegate.onStart()
    }

    /**
     * The base presenter gets the view before the delegate does, and onStart and onDestroy keep
     * the same base-then-delegate order.
     */
    override fun attachView(view: MyAppealsView?) {
        super.attachView(view)
        appealsCreatePresenterDelegate.attachView(view)
    }

    fun setSource(source: AppealsCreateContract.Source) {
        appealsCreatePresenterDelegate.createAppeal(source)
    }

    /**
     * The appeal load starts before the legacy flag subscription, and both run once per presenter,
     * not on every reattach.
     */
    override fun onFirstViewAttach() {
        loadAppeals()
        initLegacyAppealCreate()
    }

    fun trackPageShown() {
        // toName may return null, which is sent as an empty page name.
        analytics.sendPageOpened(PageType.toName(PageType.MyAppeals).orEmpty())
    }

    fun trackPageHidden() {
        analytics.sendPageClosed(PageType.toName(PageType.MyAppeals).orEmpty())
    }

    fun trackScreenExit() {
        analytics.sendScreenExit()
    }

    /**
     * Missing ids are sent to analytics as empty strings. NONE opens the appeal screen with the
     * converted model. COMMENTS opens the chat with a flag that is true only when the status id is
     * exactly "06". Any other anchor only logs the click.
     */
    fun onAppealClick(appeal: AppealsViewItem.AppealModel, anchorType: AnchorType) {
        analytics.sendAppealOpened(appeal.treatmentUIDValue ?: "", appeal.treatmentIDValue ?: "")
        when (anchorType) {
            AnchorType.NONE -> router.navigateTo(screens.toAppealScreen(appeal.toAppealModel()))
            AnchorType.COMMENTS -> router.navigateTo(
                screens.toAppealChatScreen(
                    appeal.treatmentIDValue ?: "",
                    appeal.clientIDValue ?: "",
                    specialIds.contains(appeal.treatmentStatusIdValue.id)
                )
            )
            else -> {}
        }
    }

    fun trackAppealsScreen() {
        analytics.trackPageView(PageType.MyAppeals, true)
    }

    override fun initAppealsCreateButton(orderDetailModel: OrderDetailModel?) {
        appealsCreatePresenterDelegate.initAppealsCreateButton(orderDetailModel)
    }

    override fun onBackPressed() {
        router.exit()
    }

    override fun onDestroy() {
        super.onDestroy()
        appealsCreatePresenterDelegate.onDestroy()
    }

    companion object {
        /**
         * Status ids are matched to this list by exact string equality when the chat is opened.
         */
        private val specialIds = listOf("06")
    }
}

/**
 * Arguments are positional and must follow AppealModel's constructor order. The anchor is passed
 * back as its lower-case name, which AnchorType.parse reads again.
 */
private fun AppealsViewItem.AppealModel.toAppealModel(): AppealModel = AppealModel(
    treatmentUIDValue,
    treatmentIDValue,
    treatmentStatusValue,
    treatmentStatusIdValue,
    treatmentCreatedDateValue,
    treatmentControlDateValue,
    treatmentModifiedDateValue,
    treatmentSalesIDValue,
    clientIDValue,
    treatmentCauseValue,
    treatment2StatusValue,
    treatment2Anchor.name.lowercase(),
    isCallAvailable
)
