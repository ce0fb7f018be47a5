/*
 * Checks what the launch shows before shopping begins, driven by the backend's init answer: an
 * update sheet, the blocking update screen, or an info popup. It also checks the AR support answer
 * that the start keeps in preferences. Each test sets backend.appVersion or
 * backend.popupNotification, and sometimes the installed version name, before launching, because
 * the start reads them as it runs. initPlain clears both afterwards. startMain builds MainActivity
 * directly, so the splash screens in its main container can be inspected. startMainScreen goes on
 * to the main flow.
 */
package ru.telbevia.app.home

import android.Manifest
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.ScreenTest
import ru.telbevia.app.runWorkOf
import ru.telbevia.app.data.global.network.model.AndroidVersionModel
import ru.telbevia.app.data.global.network.model.PopupNotificationNetModel
import ru.telbevia.app.data.global.network.model.VersionNetModel
import ru.telbevia.app.domain.global.enums.ArSupportedDeviceType
import ru.telbevia.app.presentation.ui.catalog.product.details.ProductDetailsMVVMFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.home.main.MainFragment
import ru.telbevia.app.presentation.ui.start.splash.SplashCriticalUpdateFragment
import ru.telbevia.app.presentation.ui.start.splash.SplashInfoFragment
import ru.telbevia.app.presentation.ui.start.splash.SplashUpdateDialogFragment

/**
 * What the start shows from init before the shopping begins (an update recommended or required, an info popup), and
 * the device's AR check the start runs for the product card.
 */
@RunWith(RobolectricTestRunner::class)
class StartPromptsTest : ScreenTest() {

    /**
     * Runs after every test, so a version or popup set on the backend object, which outlives a
     * single test, cannot leak into the next one.
     */
    @After
    fun initPlain() {
        backend.appVersion = null
        backend.popupNotification = null
    }

    @Test
    fun `an app older than init recommends shows the update sheet over the main screen, its button opening the store page`() {
        // 4.10.0 is below the recommended 4.12.0 but not below the critical 4.0.0, so the start
        // offers the update without forcing it.
        installedVersion("4.10.0")
        backend.appVersion = VersionNetModel(AndroidVersionModel("4.12.0", "4.0.0", "В новой версии быстрее оформить заказ", "Доступно обновление", false))
        val flow = startMainScreen()

        // The sheet is added to the activity's fragment manager (the flow's parent manager) under
        // its class's simple name, so it is looked up there rather than inside the flow.
        val sheet = waitFor { flow.parentFragmentManager.findFragmentByTag(SplashUpdateDialogFragment::class.simpleName) as? SplashUpdateDialogFragment }
        val dialog = waitFor { sheet.dialog?.takeIf { it.isShowing } }
        assertTrue("Доступно обновление" in visibleTexts(dialog.window!!.decorView))
        dialog.findViewById<View>(R.id.updateButton).performClick()

        // nextStartedActivity returns the intent the button started without launching anything. It
        // must be a view intent for this package's store page.
        val store = shadowOf(flow.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=ru.telbevia.app", store.dataString)
    }

    @Test
    fun `an app older than init's critical version shows the update screen, and back leaves the app instead of passing it`() {
        installedVersion("4.10.0")
        // Here 4.10.0 falls below the critical 4.11.0, so the start stops at the blocking screen
        // instead of reaching the main flow.
        backend.appVersion = VersionNetModel(AndroidVersionModel("4.12.0", "4.11.0", "Эта версия больше не поддерживается", "Обновите приложение", false))
        val main = startMain()

        val screen = waitFor { main.supportFragmentManager.findFragmentById(R.id.main_container) as? SplashCriticalUpdateFragment }
        assertTrue(visibleTexts(screen.requireView()).containsAll(listOf("Обновите приложение", "Эта версия больше не поддерживается")))
        // Back on this screen is expected to finish the activity, not move past the screen.
        main.onBackPressedDispatcher.onBackPressed()

        assertTrue(main.isFinishing)
    }

    @Test
    fun `init's info popup shows its texts at the start, and its close goes on to the main screen`() {
        // canClose is true, so the popup offers the close button the test presses next.
        backend.popupNotification = PopupNotificationNetModel(PopupNotificationNetModel.Main("7", "Магазин на Ленинском открыт", "Ждём вас с 10:00 до 22:00", canClose = true))
        val main = startMain()

        val info = waitFor { main.supportFragmentManager.findFragmentById(R.id.main_container) as? SplashInfoFragment }
        assertTrue(visibleTexts(info.requireView()).containsAll(listOf("Магазин на Ленинском открыт", "Ждём вас с 10:00 до 22:00")))
        info.requireView().findViewById<View>(R.id.closeScreenButton).performClick()

        // After the close, the main container swaps the popup for the main flow, and its home tab
        // must reach MainFragment.
        val flow = waitFor { main.supportFragmentManager.findFragmentById(R.id.main_container) as? MainFlowFragment }
        waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }
    }

    @Test
    fun `the info popup's button, its link opened by no app on the device, leaves the popup showing`() {
        // The popup carries a button with a link. With activity checking turned on and nothing
        // installed to open the link, the tap must leave the popup in place.
        val button = PopupNotificationNetModel.Main.ButtonLink("Смотреть", "https://vk.com/telbevia")
        backend.popupNotification = PopupNotificationNetModel(PopupNotificationNetModel.Main("8", "Распродажа в Хофф", "Скидки до 50%", canClose = true, buttonLink = button))
        val main = startMain()
        // No browser is installed: starting an activity that nothing on the device handles fails, as on a device.
        shadowOf(App.instance).checkActivities(true)

        val info = waitFor { main.supportFragmentManager.findFragmentById(R.id.main_container) as? SplashInfoFragment }
        info.requireView().findViewById<View>(R.id.openLinkButton).performClick()

        // Still seeing the title and the button's text shows that the popup stayed after the
        // failed launch.
        assertTrue(visibleTexts(info.requireView()).containsAll(listOf("Распродажа в Хофф", "Смотреть")))
    }

    @Test
    fun `the start keeps ARCore's answer, and where AR is supported the card's AR button opens the product's model in Scene Viewer`() {
        val app = App.instance
        runWorkOf(app)
        startMainScreen()
        // ARCore answers here as on a device without AR.
        waitFor { app.preferenceStorage.isArSupportedDevice.takeIf { it == ArSupportedDeviceType.UNSUPPORTED.value } }

        // The preferences now claim AR support and mark both AR onboardings as already shown, so
        // the card can offer its AR button directly.
        app.preferenceStorage.apply {
            isArSupportedDevice = ArSupportedDeviceType.SUPPORTED.value
            isArInstructionsOnboardingShowed = true
            isArAdvertisingOnboardingShowed = true
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Google Play Services for AR, as a device that runs AR has it installed.
        shadowOf(app.packageManager).installPackage(
            PackageInfo().apply { packageName = "com.google.ar.core"; versionCode = 262080300; applicationInfo = ApplicationInfo().apply { packageName = "com.google.ar.core" } },
        )
        // A second start with a deep link: the JSON naming product 1003 is URI-encoded into the
        // data query parameter, and the card opens on the home tab.
        val flow = startMainScreen(Intent(Intent.ACTION_VIEW, Uri.parse("hoff://product?data=" + Uri.encode("""{"product_id":"1003"}"""))))
        val product = waitFor { tabScreen(flow, ContainerTag.HOME) as? ProductDetailsMVVMFragment }
        // view can be null while the card is still being created. The wait repeats until the AR
        // button exists and is shown.
        waitFor { product.view?.findViewById<View>(R.id.llAr)?.takeIf { it.isShown } }.performClick()

        // The AR button must start an activity in the Google search app's package, with the
        // product's model file passed as the file query parameter.
        val sceneViewer = waitFor { shadowOf(flow.requireActivity()).nextStartedActivity }
        assertEquals("com.google.android.googlequicksearchbox", sceneViewer.`package`)
        assertEquals("https://telbevia.ru/ar/80412347.glb", sceneViewer.data?.getQueryParameter("file"))
    }

    /** The app installed is of [version] (the host's package has none). */
    private fun installedVersion(version: String) {
        // Robolectric's package info for the app has no version name, so the name is set on the
        // mutable record the package manager keeps for this package.
        shadowOf(App.instance.packageManager).getInternalMutablePackageInfo(App.instance.packageName).versionName = version
    }

    /** A later launch up to MainActivity, before its main screen shows. */
    private fun startMain(): MainActivity {
        // A returning user with a city already chosen, so that the first-launch steps do not stand
        // between the launch and the init prompts.
        App.instance.preferenceStorage.apply {
            isFirstLaunch = false
            cityId = "711"
            cityName = "Москва"
        }
        // setup() takes the activity through create, start and resume and returns it before the
        // test waits on its container.
        return Robolectric.buildActivity(MainActivity::class.java, startFromLauncher()).setup().get()
    }
}
