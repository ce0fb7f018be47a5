/*
 * Starts the init request and the Firebase Remote Config fetch together, without waiting for
 * either. Both report back on the main thread, because lifecycleScope and Task listeners run
 * there, so their shared fields need no locking. setShelfStateFrom and setNewStocksFlagFrom accept
 * flag values at any time. They apply a value to initHolder.init if it already exists and also
 * keep it in pendingShelfState or newStocksDisabled, and loadInit applies the kept values to a
 * newly mapped init. After init is stored, routeInit moves on. A failed load goes to
 * uiErrorHandler instead.
 */
package ru.telbevia.app.presentation.ui.start.splash

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.NavigatorHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.data.ProfileGlobalFetcher
import ru.telbevia.app.data.global.mappers.ByOneClickMapper
import ru.telbevia.app.databinding.ContentSplashLoadActvityBinding
import ru.telbevia.app.domain.global.enums.ABTestType
import ru.telbevia.app.domain.global.enums.ButtonsShelfABTestState
import ru.telbevia.app.domain.global.models.Init
import ru.telbevia.app.domain.useCase.GetUniversalLinkUseCase
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BaseActivity
import ru.telbevia.app.presentation.mappers.ByOneClickUiModelMapper
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.ui.start.onboarding.OnBoardingActivity
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.core_ui.showShortToast

/**
 * The launcher: loads init and the remote-config flags, then opens onboarding on the first
 * launch and MainActivity otherwise, passing the launch intent's deeplink on.
 */
class SplashLoadActivity : BaseActivity() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var byOneClickMapper: ByOneClickMapper

    @Inject
    lateinit var byOneClickUiModelMapper: ByOneClickUiModelMapper

    @Inject
    lateinit var deeplinkService: DeeplinkService

    @Inject
    lateinit var uiErrorHandler: UiErrorHandler

    @Inject
    lateinit var getUniversalLinkUseCase: GetUniversalLinkUseCase

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var profileGlobalFetcher: ProfileGlobalFetcher

    private lateinit var binding: ContentSplashLoadActvityBinding

    /**
     * A shelf state that came in before or after init loaded. Null means no remote-config answer
     * has arrived yet.
     */
    private var pendingShelfState: ButtonsShelfABTestState? = null

    /**
     * Once true, this stays true. A later enabled flag does not bring newStocks back.
     */
    private var newStocksDisabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the injected fields are ready during
        // base-class setup.
        App.appComponent.injectSplashLoadActivity(this)
        super.onCreate(savedInstanceState)
        binding = ContentSplashLoadActvityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The fetch and the load run at the same time. Their order does not matter, because of the
        // kept flag values.
        fetchRemoteConfig()
        loadInit()
    }

    private fun fetchRemoteConfig() {
        val config = FirebaseRemoteConfig.getInstance()
        val task = config.fetchAndActivate()
        // The six listeners share one fetchAndActivate task. Each gets the config, its own
        // ABTestType and this activity.
        task.addOnCompleteListener(InitPromoFetchListener(config, ABTestType.IsPromoEnabled, this))
        task.addOnCompleteListener(InitButtonsShelfFetchListener(config, ABTestType.ButtonsShelf, this))
        task.addOnCompleteListener(InitHomeSliderFetchListener(config, ABTestType.NewStocks, this))
        task.addOnCompleteListener(
            InitBonusDialogAfterSignEnableFetchListener(config, ABTestType.IsBonusDialogAfterSignEnabled, this),
        )
        task.addOnCompleteListener(InitABTestOnPriceInBasketFetchListener(config, ABTestType.ShowPriceInBasket, this))
        task.addOnCompleteListener(
            InitABTestIsPaymentWidgetAvailableFetchListener(config, ABTestType.IsPaymentWidgetAvailable, this),
        )
    }

    private fun loadInit() {
        lifecycleScope.launch {
            try {
                val init = initResponseMapper.mapInit(apiService.getInit())
                // Example: the shelf flag "B" arrives while getInit is still running.
                // pendingShelfState is then B, so the new init gets shelfVariation B. A null init
                // skips both adjustments.
                pendingShelfState?.let { init?.shelfVariation = it }
                if (newStocksDisabled) init?.newStocks = null
                initHolder.init = init
                // routeInit is handed the stored init read back from the holder.
                routeInit(initHolder.init)
            } catch (e: Exception) {
                uiErrorHandler.handleError(e, SplashInitErrorHandler(this@SplashLoadActivity))
            }
        }
    }

    /**
     * Continues the start: onboarding on the first launch, otherwise the main screen.
     */
    fun routeInit(init: Init?) {
        // isFirstLaunch is read at routing time, not when the splash starts.
        val next = if (preferenceStorage.isFirstLaunch) {
            Intent(this, OnBoardingActivity::class.java)
        } else {
            Intent(this, MainActivity::class.java)
        }
        // The launch intent's data, such as a deeplink URI, is copied only when present, so the
        // next screen can act on it.
        intent?.data?.let { next.data = it }
        startActivity(next)
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish()
    }

    fun showErrorFrom(message: String) {
        showShortToast(message)
    }

    /**
     * Only the exact string "B" gives B. "b", "" or any other group gives A.
     */
    fun parseShelfStateFrom(group: String): ButtonsShelfABTestState =
        if (group == "B") ButtonsShelfABTestState.B else ButtonsShelfABTestState.A

    fun setShelfStateFrom(state: ButtonsShelfABTestState) {
        pendingShelfState = state
        // This covers the case where init already loaded; otherwise loadInit applies
        // pendingShelfState later.
        initHolder.init?.shelfVariation = state
    }

    /**
     * With the flag off the new-stocks block of init is dropped, so home does not show it.
     */
    fun setNewStocksFlagFrom(isEnabled: Boolean) {
        // An enabled flag changes nothing: newStocks is left as the server sent it.
        if (!isEnabled) newStocksDisabled = true
        if (!isEnabled) initHolder.init?.newStocks = null
    }
}
