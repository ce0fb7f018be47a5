package ru.telbevia.app.presentation.utills.navigation.deeplink

import com.github.terrakok.cicerone.androidx.FragmentScreen
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telbevia.app.App
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.global.screens.AuthScreens
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.getFifthTabId
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.navigation_api.Screens
import timber.log.Timber

/**
 * Deeplink-обработчик для перехода на экран деталей заказа.
 *
 * Открывает соответствующий фрагмент, если пользователь авторизован,
 * либо перенаправляет на авторизацию. Работает во вкладке профиля.
 */
class DeeplinkOrderDetails(val orderId: String? = null) : Deeplink() {

    @Inject
    lateinit var prefs: SharedPreferenceStorage

    @Inject
    lateinit var screens: Screens

    // Внедрение зависимостей
    init {
        // Runs in init so prefs and screens are set before open() reads them.
        App.appComponent.injectDeeplinkOrderDetails(this)
    }

    fun navigateToAuthScreen(): FragmentScreen =
        AuthScreens.authScreen(SelectorMethods.ODER_DETAILS, orderId)

    /**
     * The same orderId is passed in two argument positions.
     */
    fun navigateToOrderDetails(screens: Screens): FragmentScreen =
        screens.toOrderDetailScreen(
            null,
            null,
            orderId.orEmpty(),
            orderId.orEmpty(),
            false,
            PageType.OrdersList
        )

    /**
     * Основной метод открытия deeplink.
     * Переключает вкладку, если это необходимо,
     * и выполняет переход на окно деталей заказа или авторизации.
     *
     * @param fragment родительский фрагмент, из которого производится переход
     */
    override fun open(fragment: BaseFragment) {
        // A null or empty orderId does nothing, not even switching tabs.
        if (!orderId.isNullOrEmpty()) {
            if (tabFragment?.selectedTabIndex != getFifthTabId()) {
                tabFragment?.selectTab(getFifthTabId())
            }

            // Navigation waits until a fragment is attached to the PROFILE container, because the
            // tab was only just requested.
            subscribeOnFirstFragmentAttachedToTab(ContainerTag.PROFILE) { tabfragment ->
                val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
                // SupervisorJob keeps the scope active after the block fails, so the handler can
                // still launch its retry on the same scope.
                scope.launch(
                    CoroutineExceptionHandler { _, ex ->
                        scope.launch(
                            Dispatchers.Main
                        )
                        {
                            // The retry re-checks prefs.isLogged and passes the chosen screen to
                            // router.g again, then logs the exception.
                            tabfragment?.router?.navigateTo(
                                if (prefs.isLogged) navigateToOrderDetails(screens) else navigateToAuthScreen()
                            )
                            Timber.tag(TAG).d(ex)
                        }
                    } + Dispatchers.Main
                ) {
                    val screen = if (prefs.isLogged) navigateToOrderDetails(screens) else navigateToAuthScreen()
                    tabfragment?.router?.navigateTo(screen)
                }
            }
        }
    }

    companion object {
        private const val TAG = "DeeplinkOrderDetails"
    }
}
