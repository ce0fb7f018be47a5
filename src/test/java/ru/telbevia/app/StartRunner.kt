package ru.telbevia.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.telbevia.app.di.global.modules.NetworkModule
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.start.splash.SplashLoadActivity
import ru.telbevia.backend.BackendServer

/**
 * The start command (README): `mvn -B test -Dtest=StartRunner [-Dstart.uri=<deeplink>]`. Starts the backend
 * stand-in, then the app from its launcher through the splash to the main screen (a later launch in the
 * stand-in's city), or to the screen the deeplink opens; prints the screen's visible texts and writes a PNG of it.
 * Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {

    companion object {
        private lateinit var backend: BackendServer

        /** Before the App is created: the backend stand-in runs here and the API goes to it. */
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

    @Test
    fun start() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        App.instance.preferenceStorage.apply {
            isFirstLaunch = false
            cityId = "711"
            cityName = "Москва"
        }
        val launch = Intent(Intent.ACTION_MAIN)
        System.getProperty("start.uri")?.let { launch.action = Intent.ACTION_VIEW; launch.data = Uri.parse(it) }
        val splash = Robolectric.buildActivity(SplashLoadActivity::class.java, launch).setup().get()
        val next = waitFor { shadowOf(splash).nextStartedActivity }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitFor { main.supportFragmentManager.findFragmentById(R.id.main_container) as? MainFlowFragment }
        repeat(40) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

        val root = main.window.decorView
        root.measure(
            View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY),
        )
        root.layout(0, 0, root.width, root.height)
        println("Visible texts:")
        visibleTexts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png").absoluteFile
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to $png")
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun <T : Any> waitFor(probe: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        var found = probe()
        while (found == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            found = probe()
        }
        return checkNotNull(found) { "not reached in time" }
    }
}
