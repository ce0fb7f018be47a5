/*
 * Robolectric tests of the app's start sequence, run through the real activities. The splash
 * activity is started with ACTION_MAIN, and the intent it starts next is treated as the hand-over.
 * Helpers inherited from ScreenTest start the screens and poll until a condition holds. The
 * first-launch flag in App.instance.preferenceStorage chooses between the onboarding and
 * main-screen paths, so the tests that expect the main screen from the splash clear it before
 * starting.
 */
package ru.telbevia.app

import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.ui.home.main.MainFragment
import ru.telbevia.app.presentation.ui.start.onboarding.OnBoardingActivity
import ru.telbevia.app.presentation.ui.start.splash.SplashLoadActivity
import ru.telbevia.app.presentation.utills.AppStartManager

/**
 * The app starts the way Android starts it: the manifest's App, then the launcher activity,
 * which loads init from the backend stand-in and hands over to onboarding (first launch) or the
 * main screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : ScreenTest() {

    @Test
    fun `the host runs the manifest's App`() {
        // Confirms the Robolectric application is the manifest's App and not a plain Application;
        // the later tests reach it through App.instance.
        assertEquals(App::class.java, RuntimeEnvironment.getApplication()::class.java)
    }

    @Test
    fun `first launch goes from the splash to onboarding`() {
        val next = startFromLauncher()

        // With the first-launch flag not cleared, the intent the splash starts next targets
        // onboarding.
        assertEquals(OnBoardingActivity::class.java.name, next.component?.className)
    }

    @Test
    fun `onboarding shows the server's slides and its last one leads to the main screen`() {
        // The intent the splash produced is passed to the onboarding activity, so it starts with
        // whatever extras the splash put on that intent.
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, startFromLauncher()).setup().get()
        val pager = onboarding.findViewById<ViewPager2>(R.id.viewPager)
        // The slides arrive asynchronously, so the test polls until a known slide text is on
        // screen before counting pages.
        waitFor { visibleTexts(onboarding.window.decorView).takeIf { "Мебель с доставкой" in it } }
        val slides = pager.adapter!!.itemCount
        assertEquals(2, slides)

        // One click per slide. With 2 slides, the first click moves the pager from page 0 to page
        // 1. The second click, made on the last page, starts the main screen and clears the
        // first-launch flag.
        repeat(slides) { onboarding.findViewById<View>(R.id.onBoardingNextButton).performClick() }

        assertEquals(slides - 1, pager.currentItem)
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity?.component?.className)
        assertFalse(App.instance.preferenceStorage.isFirstLaunch)
    }

    @Test
    fun `later launches go from the splash to the main screen`() {
        // Clearing the flag before the splash runs makes it skip onboarding.
        App.instance.preferenceStorage.isFirstLaunch = false

        val next = startFromLauncher()

        assertEquals(MainActivity::class.java.name, next.component?.className)
    }

    @Test
    fun `the main screen shows the bottom navigation with its five tabs on the home tab`() {
        val flow = startMainScreen()
        val bottomNav = flow.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The home tab's fragment appears asynchronously, so the test waits until the HOME
        // container holds a MainFragment.
        val home = waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }

        assertEquals(5, bottomNav.menu.size())
        assertEquals(R.id.action_primary, bottomNav.selectedItemId)
        assertEquals(true, home.isVisible)
    }

    @Test
    fun `each tab of the bottom navigation shows its own screen`() {
        val flow = startMainScreen()
        val tabs = listOf(
            R.id.action_catalog to ContainerTag.CATALOG,
            R.id.action_basket to ContainerTag.BASKET,
            R.id.action_atmosphere to ContainerTag.ATMOSPHERE,
            R.id.action_profile to ContainerTag.PROFILE,
            R.id.action_primary to ContainerTag.HOME,
        )

        // Opens each tab in turn and records the class of the screen it shows. Home is opened
        // last, so returning to it from another tab is covered too.
        val screens = tabs.map { (item, container) -> openTab(flow, item, container)::class.java }

        // Five distinct classes for five tabs means no tab showed another tab's screen.
        assertEquals(tabs.size, screens.distinct().size)
    }

    @Test
    fun `turning the phone on the main screen keeps the start a cold one`() {
        App.instance.preferenceStorage.isFirstLaunch = false
        val splash = Robolectric.buildActivity(SplashLoadActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val next = waitFor { shadowOf(splash.get()).nextStartedActivity }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        // the splash has finished, and Android ends it once the main screen shows
        splash.pause().stop().destroy()

        // Recreating the main activity after the splash is gone must not count as a new start, so
        // the start type has to stay COLD_START.
        main.recreate()

        assertEquals(AppStartManager.AppStartType.COLD_START, App.instance.appStartManager.appStartType)
    }
}
