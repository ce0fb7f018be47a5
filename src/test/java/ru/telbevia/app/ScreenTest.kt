package ru.telbevia.app

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.telbevia.app.di.global.modules.NetworkModule
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.start.splash.SplashLoadActivity
import ru.telbevia.backend.BackendServer

/**
 * What the screen tests share: the backend stand-in (seed.json) answers the API, the device is online, and
 * the app starts as Android starts it, from the launcher through the splash to the main screen.
 */
abstract class ScreenTest {

    companion object {
        lateinit var backend: BackendServer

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

    /** Launches SplashLoadActivity with [launch] and waits (init answer or failure) for the activity it starts. */
    fun startFromLauncher(launch: Intent = Intent(Intent.ACTION_MAIN)): Intent {
        val splash = Robolectric.buildActivity(SplashLoadActivity::class.java, launch).setup().get()
        val shadow = shadowOf(splash)
        return waitFor { shadow.nextStartedActivity }
    }

    /** A later launch (onboarding done, the stand-in's city from seed.json chosen) up to the tab spine. */
    fun startMainScreen(launch: Intent = Intent(Intent.ACTION_MAIN)): MainFlowFragment {
        App.instance.preferenceStorage.apply {
            isFirstLaunch = false
            cityId = "711"
            cityName = "Москва"
        }
        val next = startFromLauncher(launch)

        // The intent the splash started, as the system would deliver it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        return waitFor { main.supportFragmentManager.findFragmentById(R.id.main_container) as? MainFlowFragment }
    }

    /** Taps the bottom navigation's [item] and waits for the screen its [container] shows. */
    fun openTab(flow: MainFlowFragment, item: Int, container: ContainerTag): Fragment {
        flow.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
        return waitFor { tabScreen(flow, container) }
    }

    /** The screen a tab's container shows, once the tab is the visible one. */
    fun tabScreen(flow: MainFlowFragment, container: ContainerTag): Fragment? =
        flow.childFragmentManager.findFragmentByTag(container.tag)?.takeIf { it.isVisible }
            ?.childFragmentManager?.findFragmentById(R.id.fragment_container)?.takeIf { it.isVisible }

    /** The texts on screen under [view]. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Runs the main looper until [probe] answers (the app's network and Rx work run on their own threads). */
    fun <T : Any> waitFor(probe: () -> T?): T {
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
}
