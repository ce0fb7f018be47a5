package ru.telbevia.app

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.telbevia.app.di.global.modules.NetworkModule
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.home.main.MainFragment
import ru.telbevia.app.presentation.ui.start.onboarding.OnBoardingActivity
import ru.telbevia.app.presentation.ui.start.splash.SplashLoadActivity
import ru.telbevia.backend.BackendServer

/**
 * The app starts the way Android starts it: the manifest's App, then the launcher activity,
 * which loads init from the backend stand-in and hands over to onboarding (first launch) or the
 * main screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        private lateinit var backend: BackendServer

        /** Before any App is created: the backend stand-in runs here and the API goes to it. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer().start()
            System.setProperty(NetworkModule.API_ORIGIN_PROPERTY, backend.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
            System.clearProperty(NetworkModule.API_ORIGIN_PROPERTY)
        }
    }

    /** The device is online: its active network reaches the internet (Robolectric gives it no capabilities). */
    @Before
    fun deviceIsOnline() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Each test gets a new App; the Firebase apps are static and would keep the last one's context. */
    @After
    fun forgetFirebaseApps() {
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun `the host runs the manifest's App`() {
        assertEquals(App::class.java, RuntimeEnvironment.getApplication()::class.java)
    }

    @Test
    fun `first launch goes from the splash to onboarding`() {
        val next = startFromLauncher()

        assertEquals(OnBoardingActivity::class.java.name, next.component?.className)
    }

    @Test
    fun `later launches go from the splash to the main screen`() {
        App.instance.preferenceStorage.isFirstLaunch = false

        val next = startFromLauncher()

        assertEquals(MainActivity::class.java.name, next.component?.className)
    }

    @Test
    fun `the main screen shows the bottom navigation with its five tabs on the home tab`() {
        val flow = startMainScreen()
        val bottomNav = flow.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val home = waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }

        assertEquals(5, bottomNav.menu.size())
        assertEquals(R.id.action_primary, bottomNav.selectedItemId)
        assertEquals(true, home.isVisible)
    }

    @Test
    fun `each tab of the bottom navigation shows its own screen`() {
        val flow = startMainScreen()
        val bottomNav = flow.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val tabs = listOf(
            R.id.action_catalog to ContainerTag.CATALOG,
            R.id.action_basket to ContainerTag.BASKET,
            R.id.action_atmosphere to ContainerTag.ATMOSPHERE,
            R.id.action_profile to ContainerTag.PROFILE,
            R.id.action_primary to ContainerTag.HOME,
        )

        val screens = tabs.map { (item, container) ->
            bottomNav.selectedItemId = item
            waitFor { tabScreen(flow, container) }::class.java
        }

        assertEquals(tabs.size, screens.distinct().size)
    }

    /** A later launch (onboarding done, the stand-in's city from seed.json chosen) up to the tab spine. */
    private fun startMainScreen(): MainFlowFragment {
        App.instance.preferenceStorage.apply {
            isFirstLaunch = false
            cityId = "711"
            cityName = "Москва"
        }
        val next = startFromLauncher()

        // The intent the splash started, as the system would deliver it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        return waitFor { main.supportFragmentManager.findFragmentById(R.id.main_container) as? MainFlowFragment }
    }

    /** The screen a tab's container shows, once the tab is the visible one. */
    private fun tabScreen(flow: MainFlowFragment, container: ContainerTag) =
        flow.childFragmentManager.findFragmentByTag(container.tag)?.takeIf { it.isVisible }
            ?.childFragmentManager?.findFragmentById(R.id.fragment_container)?.takeIf { it.isVisible }

    private fun <T : Any> waitFor(probe: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        var found = probe()
        while (found == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            found = probe()
        }
        assertNotNull("not reached in time", found)
        return found!!
    }

    /** Launches SplashLoadActivity and waits (init answer or failure) for the activity it starts. */
    private fun startFromLauncher(): android.content.Intent {
        val splash = Robolectric.buildActivity(SplashLoadActivity::class.java).setup().get()
        val shadow = shadowOf(splash)
        return waitFor { shadow.nextStartedActivity }
    }
}
