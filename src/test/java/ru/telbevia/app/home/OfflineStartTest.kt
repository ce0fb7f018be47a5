package ru.telbevia.app.home

import android.view.View
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telbevia.app.R
import ru.telbevia.app.ScreenTest
import ru.telbevia.app.di.global.modules.NetworkModule
import ru.telbevia.app.presentation.cart.ui.CartFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag

/**
 * The app started while its backend can't be reached: it still opens, on the basket tab with the
 * connection error, and that error's retry loads the basket once the backend answers again.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineStartTest : ScreenTest() {

    companion object {
        /** The backend is down from the launch on; the app still points at its address. */
        @BeforeClass
        @JvmStatic
        fun backendDown() {
            backend.stop()
        }
    }

    @Test
    fun `a start without the backend shows the connection error whose retry loads the basket once it answers`() {
        val flow = startMainScreen()
        val cart = waitFor { tabScreen(flow, ContainerTag.BASKET) as? CartFragment }
        val popup = cart.requireView().findViewById<View>(R.id.layout_popup)
        val error = waitFor { visibleTexts(popup).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Обновить", "Нет соединения"), error)

        backend.start(URI(System.getProperty(NetworkModule.API_ORIGIN_PROPERTY)).port)
        popup.findViewById<View>(R.id.confirmButton).performClick()

        val empty = waitFor { cart.requireView().findViewById<View>(R.id.go_catalog_button)?.takeIf { it.isShown } }
        assertTrue(!popup.isShown && empty.isShown)
    }
}
