/*
 * Hosts the app's main container and drives start-up. On a fresh launch it parses any deeplink or
 * push extras, syncs auth tokens, loads init and asks once whether the device supports AR.
 * setupInit then swaps the progress for MainFlowFragment, checks the app version, applies init,
 * loads the profile and requests backend A/B values. Failures show a banner whose default retry
 * reloads init. Remote-config listeners receive this activity and may store flags before init
 * exists, which applyRemoteFlags later copies onto it. The Cicerone navigator is attached only
 * between onResumeFragments and onPause, and Google Pay answers return through onActivityResult to
 * a single stored callback.
 */
package ru.telbevia.app.presentation.ui.core

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.commitNow
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import com.github.terrakok.cicerone.NavigatorHolder
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.ixrenia.pub.sdk.IxreNia
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.data.ProfileGlobalFetcher
import ru.telbevia.app.data.global.network.SessionManager
import ru.telbevia.app.data.screens.cart.CartRepository
import ru.telbevia.app.databinding.ActivityMainRefBinding
import ru.telbevia.app.domain.global.enums.ABTestType
import ru.telbevia.app.domain.global.enums.ArSupportedDeviceType
import ru.telbevia.app.domain.global.enums.ButtonsShelfABTestState
import ru.telbevia.app.domain.global.models.Init
import ru.telbevia.app.domain.screens.catalog.product.details.ArCheckDeviceWorker
import ru.telbevia.app.domain.useCase.cart.GetCartItemsUseCase
import ru.telbevia.app.domain.useCase.main.GetBackendABTestsUseCase
import ru.telbevia.app.domain.useCase.main.GetInitUseCase
import ru.telbevia.app.library.coreapi.common.ErrorHandler
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.notification.service.UnpaidOrderRegistrar
import ru.telbevia.app.presentation.global.base.BaseActivity
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.error.qrator.QratorErrorDialogFragment
import ru.telbevia.app.presentation.ui.ixrenia.IxreNiaOwner
import ru.telbevia.app.presentation.ui.ixrenia.IxreNiaType
import ru.telbevia.app.presentation.ui.start.splash.SplashInfoFragment
import ru.telbevia.app.presentation.ui.start.splash.SplashCriticalUpdateFragment
import ru.telbevia.app.presentation.ui.start.splash.SplashUpdateDialogFragment
import ru.telbevia.app.presentation.utills.AppStartManager
import ru.telbevia.app.presentation.utills.SharedDataNotifier
import ru.telbevia.app.presentation.utills.keyboard.KeyboardService
import ru.telbevia.app.presentation.utills.navigation.Navigator
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkEventType
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.app.presentation.utills.payservices.googlepay.PaymentsUtil
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.PopupNotification.PopupNotificationBlock
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.services.remoteconfig.FeatureObserver

/**
 * The main screen: loads init, token, basket and profile, then hosts MainFlowFragment with the
 * bottom navigation in main_container.
 */
class MainActivity : BaseActivity(), IxreNiaOwner {

    /**
     * These fields are filled by App.appComponent.injectMainActivity at the top of onCreate;
     * reading any of them earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var appStartManager: AppStartManager

    @Inject
    lateinit var sharedDataNotifier: SharedDataNotifier<BasketGlobalModel>

    @Inject
    lateinit var basketGlobalModel: BasketGlobalModel

    @Inject
    lateinit var cartRepository: CartRepository

    @Inject
    lateinit var deeplinkService: DeeplinkService

    @Inject
    lateinit var uiErrorHandler: UiErrorHandler

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var featureObserver: FeatureObserver

    @Inject
    lateinit var getBackendABTestsUseCase: GetBackendABTestsUseCase

    @Inject
    lateinit var getCartItemsUseCase: GetCartItemsUseCase

    @Inject
    lateinit var getInitUseCase: GetInitUseCase

    @Inject
    lateinit var keyboardService: KeyboardService

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var profileGlobalFetcher: ProfileGlobalFetcher

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var sessionInvalidationCoordinator: SessionInvalidationCoordinator

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var unpaidOrderRegistrar: UnpaidOrderRegistrar

    lateinit var binding: ActivityMainRefBinding

    /**
     * Created in onCreate, so startGooglePayment must not run before it.
     */
    lateinit var paymentsClient: PaymentsClient

    /**
     * Set by startGooglePayment and cleared by onActivityResult after one call. Starting a second
     * payment before the first answers replaces it.
     */
    private var googlePayResult: ((String, Boolean) -> Unit)? = null

    /**
     * Each listener is told true in onResumeFragments and false in onPause; the list changes only
     * through addListener and removeListener.
     */
    private val ixreNiaListeners = mutableListOf<(Boolean) -> Unit>()

    /**
     * Lazy, so it is first built when onResumeFragments attaches it.
     */
    private val navigator by lazy { Navigator(this, supportFragmentManager, R.id.main_container) }

    /**
     * Holds the shelf state set through buttonsShelfState so that an init loaded later still gets
     * it via applyRemoteFlags.
     */
    private var pendingShelfState: ButtonsShelfABTestState? = null

    /**
     * Becomes true once the new-stocks flag arrives off and never goes back, so every later init
     * also loses the block.
     */
    private var newStocksDisabled = false

    /**
     * Reads through the current init, so it is null until init loads. Writes also go to
     * pendingShelfState.
     */
    var buttonsShelfState: ButtonsShelfABTestState?
        get() = initHolder.init?.shelfVariation
        set(value) {
            pendingShelfState = value
            initHolder.init?.shelfVariation = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, which recreates any saved fragments, so the
        // fields are set by then.
        App.appComponent.injectMainActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMainRefBinding.inflate(layoutInflater)
        setContentView(binding.root)
        paymentsClient = PaymentsUtil.createPaymentsClient(this)

        // Back goes first to the fragment in main_container. The activity finishes when that
        // fragment isn't a BaseFragment or its onBackPressed returns false.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val current = supportFragmentManager.findFragmentById(R.id.main_container)
                if ((current as? BaseFragment)?.onBackPressed() != true) finish()
            }
        })
        sessionInvalidationCoordinator.observe(lifecycleScope, SessionInvalidateAction)
        // Remote config is fetched on every create, including recreation, while the loads below
        // run only on a fresh start.
        fetchRemoteConfig()

        // After recreation the restored state is kept and these one-time steps are skipped.
        if (savedInstanceState == null) {
            deeplinkService.parseDeeplink(intent?.data, intent?.dataString, event = ::onDeeplinkEvent)
            // Push extras are parsed only when the intent carries KEY_PUSH_SOURCE.
            intent?.extras?.takeIf { it.containsKey(KEY_PUSH_SOURCE) }?.let { deeplinkService.parsePush(it, null) }
            fetchJwt()
            loadInit()
            checkArSupport()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        deeplinkService.parseDeeplink(intent.data, intent.dataString, event = ::onDeeplinkEvent)
        intent.extras?.takeIf { it.containsKey(KEY_PUSH_SOURCE) }?.let { deeplinkService.parsePush(it, null) }
        // Unlike at launch, a link arriving in a new intent is opened at once if the tabs are
        // already up.
        openDeeplink()
    }

    /** A link is ready once parsed; a site link only when the backend has resolved it, maybe after home showed. */
    private fun onDeeplinkEvent(event: DeeplinkEventType) {
        if (event == DeeplinkEventType.CheckAppVersion) openDeeplink()
    }

    /**
     * Opens the pending deeplink as a launch does: from the home tab's screen, in the tabs. Before the
     * tabs are up there is none, and the home screen opens it as it shows. Without one, the tab stays.
     */
    private fun openDeeplink() {
        // Returns when the tabs aren't attached or nothing is pending.
        val flow = mainFlow()?.takeIf { deeplinkService.hasDeeplink() } ?: return
        val home = flow.childFragmentManager.findFragmentByTag(ContainerTag.HOME.tag)
            ?.childFragmentManager?.findFragmentById(R.id.fragment_container) as? BaseFragment ?: return
        // Switches only when another tab is selected, so the current one is not re-selected.
        if (flow.selectedTabIndex != getFourthTabId()) flow.switchTab(getFourthTabId(), "")
        deeplinkService.openDeeplink(home)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // While no navigator is set, Cicerone buffers router commands and applies them once it is
        // set again.
        navigatorHolder.setNavigator(navigator)
        ixreNiaListeners.forEach { it(true) }
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        ixreNiaListeners.forEach { it(false) }
        super.onPause()
    }

    // region Start-up loading
    fun fetchJwt() {
        // Runs on lifecycleScope, so it is cancelled with the activity. Its failures reach
        // JwtExceptionHandler.
        lifecycleScope.launch(JwtExceptionHandler(CoroutineExceptionHandler, lifecycleScope, Dispatchers.Main, this)) {
            syncAuthTokens(this@MainActivity)
        }
    }

    fun loadInit() {
        // The banner is hidden first so a retry starts without it.
        showErrorBanner(false)
        lifecycleScope.launch(LoadInitExceptionHandler(lifecycleScope, Dispatchers.Main, this)) {
            LoadInitRunner(this@MainActivity).run()
        }
    }

    fun setupInit() {
        binding.progress.root.hideGone()
        // Added only once. A repeated call keeps existing tabs and their stacks, while after
        // showPopup the info screen is replaced.
        if (supportFragmentManager.findFragmentById(R.id.main_container) !is MainFlowFragment) {
            // commitNow with allowStateLoss makes the swap happen synchronously even after state
            // is saved, so the lookups that follow already see MainFlowFragment.
            supportFragmentManager.commitNow(allowStateLoss = true) {
                replace(R.id.main_container, MainFlowFragment())
            }
        }
        // Over the tabs: the critical update's screen is added on top of them (a replace would take it off).
        checkAppVersion(initHolder.init, true)
        SetupInitAction(initHolder, this).invoke()
        loadProfile()
        // A/B values are requested after the profile collector starts; errors go to
        // ABTestsExceptionHandler.
        lifecycleScope.launch(ABTestsExceptionHandler(lifecycleScope, Dispatchers.Main, this)) {
            requestBackendABTestsValues(this@MainActivity)
        }
    }

    fun loadProfile() {
        lifecycleScope.launch {
            // collect runs for as long as the activity scope lives, and each loadProfile call
            // starts another collector.
            profileGlobalFetcher.observeProfile().collect(ProfileErrorCollector<Unit>(this@MainActivity))
        }
    }

    fun showPopup(block: PopupNotificationBlock) {
        binding.progress.root.hideGone()
        // Closing the info screen calls setupInit, which finds no MainFlowFragment and puts the
        // tabs in its place.
        router.setResultListener(KEY_CLOSE_INFO) { setupInit() }
        supportFragmentManager.commitNow(allowStateLoss = true) {
            replace(R.id.main_container, SplashInfoFragment.newInstance(block))
        }
    }

    fun checkAppVersion(init: Init?, checkVersion: Boolean) {
        // A missing version block or checkVersion=false both return without any change.
        val version = init?.version ?: return
        if (!checkVersion) return
        val current = version.toNumber(App.instance.commonUtilsRepository.appVersion)
        // If the current version converts below criticalVersion, the update screen is added over
        // the tabs. If it is at or above that but below recommendedVersion, the dialog shows
        // instead. Otherwise nothing happens.
        val isCritical = current < version.criticalVersion
        if (isCritical) {
            supportFragmentManager.commitNow(allowStateLoss = true) {
                add(
                    R.id.main_container,
                    SplashCriticalUpdateFragment.newInstance(version.popupTitle, version.popupDescription, null),
                )
            }
        } else if (current < version.recommendedVersion) {
            SplashUpdateDialogFragment.newInstance(version.popupTitle, version.popupDescription)
                .show(supportFragmentManager, SplashUpdateDialogFragment::class.simpleName)
        }
    }

    /** Asks ARCore once (ArCheckDeviceWorker) whether the device runs AR; the product card shows its AR button by the answer kept. */
    private fun checkArSupport() {
        // Runs only while the stored answer is still NOT_CHECKED.
        if (preferenceStorage.isArSupportedDevice != ArSupportedDeviceType.NOT_CHECKED.value) return
        // KEEP leaves a check of this name that is still pending or running in place instead of
        // starting a second one.
        workManager.enqueueUniqueWork(AR_CHECK_WORK, ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(ArCheckDeviceWorker::class.java))
        // Only a SUCCEEDED run writes the answer. A failed check leaves NOT_CHECKED, so a later
        // launch enqueues it again.
        workManager.getWorkInfosForUniqueWorkLiveData(AR_CHECK_WORK).observe(this) { works ->
            val done = works.firstOrNull { it.state == WorkInfo.State.SUCCEEDED } ?: return@observe
            // A missing output key reads as false and stores UNSUPPORTED.
            val supported = done.outputData.getBoolean(ArCheckDeviceWorker.KEY_IS_SUPPORTED_DEVICE, false)
            preferenceStorage.isArSupportedDevice = (if (supported) ArSupportedDeviceType.SUPPORTED else ArSupportedDeviceType.UNSUPPORTED).value
        }
    }

    fun reportInitError(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }

    /**
     * Shows the Qrator dialog; the error banner then retries the failed load.
     */
    fun showQratorError(error: Throwable, onRetry: () -> Unit) {
        reportInitError(error)
        binding.progress.root.hideGone()
        QratorErrorDialogFragment.newInstance().show(supportFragmentManager, QRATOR_TAG)
        // The banner's retry becomes the caller's retry, wrapped in QratorRetryAction, in place of
        // the default loadInit.
        showErrorBanner(true, QratorRetryAction(onRetry))
    }

    fun setProgressVisible(show: Boolean) {
        if (show) binding.progress.root.show() else binding.progress.root.hideGone()
    }

    fun showGenericError() {
        binding.progress.root.hideGone()
        showErrorBanner(true)
    }

    fun showErrorBanner(show: Boolean, onRetry: () -> Unit = ::loadInit) {
        if (show) binding.layoutAppError.root.show() else binding.layoutAppError.root.hideGone()
        // The click listener is replaced on every call, even when hiding, so the banner always
        // keeps the latest retry.
        binding.layoutAppError.root.setOnClickListener { onRetry() }
    }

    /**
     * Without a connection the app still opens, on the basket tab.
     */
    fun openBasket() {
        binding.progress.root.hideGone()
        // setupInit commits MainFlowFragment synchronously, so selectTab finds it on the next
        // line.
        setupInit()
        selectTab(getSecondTabId(), "")
    }
    // endregion

    // region Remote config
    private fun fetchRemoteConfig() {
        val config = FirebaseRemoteConfig.getInstance()
        // All listeners below hang on this single fetchAndActivate task. Each is called when it
        // completes, whether it succeeded or failed, and receives the config, its test type and
        // this activity.
        val task = config.fetchAndActivate()
        task.addOnCompleteListener(AabKtSuitableProductsListener(config, ABTestType.AbKtSuitableProducts, this))
        task.addOnCompleteListener(AtmosphereSort1AndroidGroupListener(config, ABTestType.AtmosphereSort1Android, this))
        task.addOnCompleteListener(BnplBlockTestingGroupListener(config, ABTestType.AbKtBnplBlock, this))
        task.addOnCompleteListener(BonusDialogAfterSignListener(config, ABTestType.IsBonusDialogAfterSignEnabled, this))
        task.addOnCompleteListener(BonusHistoryRedesignGroupListener(config, ABTestType.BonusHistoryRedesign, this))
        task.addOnCompleteListener(ButtonsShelfListener(config, ABTestType.ButtonsShelf, this))
        task.addOnCompleteListener(CompatibleProductsDudListener(config, ABTestType.AbKtCompatibleProductsDud, this))
        task.addOnCompleteListener(FirstOfferTestGroupListener(config, ABTestType.FirstOffer, this))
        task.addOnCompleteListener(HomeSliderListener(config, ABTestType.NewStocks, this))
        task.addOnCompleteListener(MainBentoTestGroupListener(config, ABTestType.MainBento, this))
        task.addOnCompleteListener(MainBottomSheetTestGroupListener(config, ABTestType.MainBottomSheet, this))
        task.addOnCompleteListener(MainRecoListingDudTestGroupListener(config, ABTestType.MainRecoListingDUD, this))
        task.addOnCompleteListener(
            MarketingRecommendationsScreenGroupListener(config, ABTestType.MarketingRecommendationsScreen, this),
        )
        task.addOnCompleteListener(NewCartTestGroupListener(config, ABTestType.NewCart, this))
        task.addOnCompleteListener(NewProductDetailsFlagListener(config, ABTestType.NewProductDetails, this))
        task.addOnCompleteListener(OnPriceInBasketTestGroupListener(config, ABTestType.ShowPriceInBasket, this))
        task.addOnCompleteListener(
            PaymentWidgetAvailableTestGroupListener(config, ABTestType.IsPaymentWidgetAvailable, this),
        )
        task.addOnCompleteListener(PrePaymentTestGroupListener(config, ABTestType.PrePayment, this))
        task.addOnCompleteListener(PrevyuDetailsTestGroupListener(config, ABTestType.PrevyuDetails, this))
        task.addOnCompleteListener(PromoListener(config, ABTestType.IsPromoEnabled, this))
        task.addOnCompleteListener(PromocodeGroupListener(config, ABTestType.Promocode, this))
        task.addOnCompleteListener(RecBlockComponentsListener(config, ABTestType.AbKtRecBlockComponents, this))
        task.addOnCompleteListener(RecoHomeTestGroupListener(config, ABTestType.RecoApiMainCategoriesDudApp2, this))
        task.addOnCompleteListener(RefreshFavoritesTestGroupListener(config, ABTestType.ABRefreshFavorites, this))
        task.addOnCompleteListener(ReplaceProductTestGroupListener(config, ABTestType.ReplaceProduct, this))
        task.addOnCompleteListener(ReviewSummaryListener(config, ABTestType.AbKtReviewSummary, this))
        task.addOnCompleteListener(SberBnplTestGroupListener(config, ABTestType.SberBnpl, this))
        task.addOnCompleteListener(SearchByPhotoTestGroupListener(config, ABTestType.SearchByPhoto, this))
        task.addOnCompleteListener(SplitDiscountTestGroupListener(config, ABTestType.SplitDiscount, this))
        task.addOnCompleteListener(SuggestDudAppTestGroupListener(config, ABTestType.ABSuggestDudApp, this))
        task.addOnCompleteListener(TestAddServiceGroupListener(config, ABTestType.AddService, this))
        task.addOnCompleteListener(
            TestAtmosphereBannerHeaderAndroidGroupListener(config, ABTestType.AtmosphereBannerHeaderAndroid, this),
        )
        task.addOnCompleteListener(TestCartChangePopupGroupListener(config, ABTestType.CartChangePopup, this))
        task.addOnCompleteListener(
            TestCartRedesignRecoBlocksAndroidGroupListener(config, ABTestType.CartRedesignRecoBlocksAndroid, this),
        )
        task.addOnCompleteListener(TestChangePaymentGroupListener(config, ABTestType.ChangePayment, this))
        task.addOnCompleteListener(TestCheckoutAuthPopupGroupListener(config, ABTestType.CheckoutAuthPopup, this))
        task.addOnCompleteListener(TestDeliveryNotificationGroupListener(config, ABTestType.DeliveryNotification, this))
        task.addOnCompleteListener(XPlusServiceListener(config, ABTestType.IsXPlusServiceActive, this))
        task.addOnCompleteListener(YPayTestingGroupListener(config, ABTestType.YPay, this))
        task.addOnCompleteListener(YandexTestingGroupListener(config, ABTestType.YandexPay, this))
    }

    /**
     * Only the exact string "B" gives B; any other value, such as "b", falls back to A.
     */
    fun parseButtonsShelfState(group: String): ButtonsShelfABTestState =
        if (group == "B") ButtonsShelfABTestState.B else ButtonsShelfABTestState.A

    /**
     * With the flag off the new-stocks block of init is dropped, so home does not show it.
     */
    fun setNewStocksAnalytics(isEnabled: Boolean) {
        // Passing true changes nothing, so once disabled the block stays dropped.
        if (!isEnabled) newStocksDisabled = true
        if (!isEnabled) initHolder.init?.newStocks = null
    }

    /**
     * Puts the flags that came before init on the init just loaded.
     */
    fun applyRemoteFlags(init: Init?) {
        // Called with a freshly loaded init. Without this, flags set before init would be lost,
        // since the setters only change an init already held.
        pendingShelfState?.let { init?.shelfVariation = it }
        if (newStocksDisabled) init?.newStocks = null
    }
    // endregion

    // region Tabs
    private fun mainFlow(): MainFlowFragment? =
        supportFragmentManager.findFragmentById(R.id.main_container) as? MainFlowFragment

    fun selectTab(pos: Int, tag: String) {
        // Does nothing before the tabs are attached.
        mainFlow()?.switchTab(pos, tag)
    }

    /**
     * Switches to the tab and takes its stack back to the tab's first screen.
     */
    fun selectAndResetTab(pos: Int) {
        val flow = mainFlow() ?: return
        flow.switchTab(pos, "")
        // The visible container is taken as the tab just switched to; if none is visible, null is
        // passed on.
        val tab = flow.childFragmentManager.fragments.filterIsInstance<TabContainerFragment>().firstOrNull { it.isVisible }
        SelectAndResetTabAction(tab)
    }

    fun resetStackProfileTab() {
        val flow = mainFlow() ?: return
        // Finds the profile container by its screen key and calls onPageActivated on it. Nothing
        // happens if that tab was never created.
        flow.childFragmentManager.fragments
            .filterIsInstance<TabContainerFragment>()
            .firstOrNull { it.screenKey == ContainerTag.PROFILE.tag }
            ?.onPageActivated()
    }

    fun onChildScreenStarted() {
        // Child screens resize the window for the keyboard; onChildScreenStopped returns to pan
        // mode.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    fun onChildScreenStopped() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }
    // endregion

    // region Google Pay
    /**
     * The result comes back in onActivityResult: the payment token JSON and whether it was paid.
     */
    fun startGooglePayment(price: String, onResult: (String, Boolean) -> Unit) {
        val request = PaymentsUtil.getPaymentDataRequest(price)
        if (request == null) {
            // No request could be built, so the caller hears of failure at once with an empty
            // token and no payment sheet.
            onResult("", false)
            return
        }
        googlePayResult = onResult
        // AutoResolveHelper shows the payment sheet when needed and delivers the outcome to
        // onActivityResult with this request code.
        AutoResolveHelper.resolveTask(
            paymentsClient.loadPaymentData(PaymentDataRequest.fromJson(request.toString())),
            this,
            LOAD_PAYMENT_DATA_REQUEST_CODE,
        )
    }

    @Deprecated("Google Pay answers through onActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != LOAD_PAYMENT_DATA_REQUEST_CODE) return
        // No intent, or no payment data in it, gives a null token.
        val token = data?.let { PaymentData.getFromIntent(it)?.toJson() }
        // Counts as paid only with RESULT_OK and a token; otherwise the callback gets an empty
        // string and false.
        googlePayResult?.invoke(token.orEmpty(), resultCode == RESULT_OK && token != null)
        // Cleared after one call so a later result cannot reach an old callback.
        googlePayResult = null
    }
    // endregion

    // region IxreNia
    fun showIxreNia(type: IxreNiaType) = startCampaign(type)

    override fun startCampaign(type: IxreNiaType) {
        // When the SDK isn't set up, sdk is null and nothing starts.
        IxreNia.sdk?.startCampaign(type.name)
    }

    override fun startCampaignWithParams(type: IxreNiaType, params: Map<String, String>) {
        IxreNia.sdk?.startCampaign(type.name, params)
    }

    override fun detach() {
        IxreNia.sdk?.stopCampaign()
    }

    override fun addListener(listener: (Boolean) -> Unit) {
        ixreNiaListeners.add(listener)
    }

    override fun removeListener(listener: (Boolean) -> Unit) {
        ixreNiaListeners.remove(listener)
    }
    // endregion

    companion object {
        private const val KEY_CLOSE_INFO = "KEY_CLOSE_INFO_FRAGMENT"
        private const val QRATOR_TAG = "QRATOR_ERROR_DIALOG"
        private const val AR_CHECK_WORK = "ar_check_device"
        /**
         * Ties startGooglePayment's request to the check in onActivityResult.
         */
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 991

        /** The extra a push notification's tap intent carries (NotificationService), read by parsePush. */
        private const val KEY_PUSH_SOURCE = "source"

        /**
         * Loads the basket after init: syncs the session, then fills the shared basket model.
         */
        fun loadBasketStatic(activity: MainActivity) {
            // Failures go to LoadBasketExceptionHandler.
            activity.lifecycleScope.launch(LoadBasketExceptionHandler(activity.lifecycleScope, Dispatchers.Main, activity)) {
                LoadBasketSessionSync(activity).run()
                // Reached only if the session sync returns without throwing, so subscribers never
                // get a model from a failed sync.
                activity.sharedDataNotifier.emit(activity.basketGlobalModel)
            }
        }
    }
}
