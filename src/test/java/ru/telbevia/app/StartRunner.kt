package ru.telbevia.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): `mvn -B test -Dtest=StartRunner [-Dstart.uri=<deeplink>]`. Starts the backend
 * stand-in, then the app from its launcher through the splash to the main screen (a later launch in the
 * stand-in's city), or to the screen the deeplink opens; prints the screen's visible texts and writes a PNG of it.
 * Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, not the host's default 320×470dp, below whose fold a product card's name falls
class StartRunner : ScreenTest() {

    @Test
    fun start() {
        val launch = Intent(Intent.ACTION_MAIN)
        System.getProperty("start.uri")?.let { launch.action = Intent.ACTION_VIEW; launch.data = Uri.parse(it) }
        val main = startMainScreen(launch).requireActivity()
        // The screen has loaded once the app's requests are answered and none follows for about five seconds (the product card settles later than one), the main looper idle.
        settle(100)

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
}
