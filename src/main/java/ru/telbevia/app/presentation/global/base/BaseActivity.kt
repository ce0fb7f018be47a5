/*
 * Base activity that fills its shared dependencies from the app component, wraps its base context
 * in a Russian locale, logs each creation to Crashlytics and listens to the captcha manager while
 * resumed. Injection runs before super.onCreate, so the lateinit fields are already set when the
 * superclass restores state or subclasses read them. When a captcha is required, the activity
 * finds the visible tab inside the visible main flow and opens the register screen on that tab's
 * own router.
 */
package ru.telbevia.app.presentation.global.base

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.WorkManager
import com.github.terrakok.cicerone.Router
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.MvpAppCompatActivity
import ru.telbevia.app.App
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.data.global.mappers.InitResponseMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.library.coreimpl.network.interceptors.CaptchaManager
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.core.TabContainerFragment
import ru.telbevia.app.presentation.uijava.global.PermissionManager
import ru.telbevia.app.presentation.utills.extension.withLocale
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.presentation.BasketGlobalModel
import ru.telbevia.navigation_api.RouterProvider
import ru.telbevia.navigation_api.Screens

abstract class BaseActivity : MvpAppCompatActivity(), RouterProvider {

    companion object

    protected val disposables = CompositeDisposable()

    @Inject
    override lateinit var router: Router

    @Inject
    lateinit var screens: Screens

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var initHolder: InitHolder

    @Inject
    lateinit var profileGlobal: ProfileGlobal

    @Inject
    lateinit var basketGlobal: BasketGlobalModel

    @Inject
    lateinit var preferenceStorage: SharedPreferenceStorage

    @Inject
    lateinit var bonusCardPolicyChecks: BonusCardPolicyChecks

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var initResponseMapper: InitResponseMapper

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var captchaManager: CaptchaManager

    override fun attachBaseContext(newBase: Context?) {
        // Wrapping the incoming base context with a ru locale makes resources and formatting in
        // this activity use Russian, whatever the device setting.
        val context = newBase?.withLocale(Locale("ru"))
        super.attachBaseContext(ContextWrapper(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.injectBaseActivity(this)
        super.onCreate(savedInstanceState)
        // The activity's toString goes into the crash log, so a report shows which screens were
        // created before it.
        FirebaseCrashlytics.getInstance().log("onCreate $this")
        attachCaptchaObserver()
    }

    private fun attachCaptchaObserver() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection whenever the activity falls below RESUMED
            // and starts a fresh collect on each resume, so this navigation only happens in the
            // foreground.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                captchaManager.states.collect { state ->
                    when (state) {
                        is CaptchaManager.CaptchaState.Required -> {
                            // Ищем активный TabContainerFragment внутри видимого MainFlowFragment
                            val activeTab = supportFragmentManager.fragments
                                .filterIsInstance<MainFlowFragment>()
                                .firstOrNull { it.isVisible }
                                ?.childFragmentManager
                                ?.fragments
                                ?.filterIsInstance<TabContainerFragment>()
                                ?.firstOrNull { it.isVisible }

                            // The command goes to the active tab's router rather than the activity
                            // router, so the register screen is pushed onto that tab's stack; if
                            // there is no visible MainFlowFragment or TabContainerFragment, the
                            // chain yields null and the state is dropped.
                            activeTab?.router?.navigateTo(screens.toRegisterScreen())
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}
