package ru.telbevia.app.library

import android.os.Looper
import android.view.View
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.telbevia.app.R
import ru.telbevia.app.ScreenTest
import ru.telbevia.app.screen
import ru.telbevia.app.signIn
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.MyOrdersFragment
import xyz.dramenia.ui.PopupDialog

/**
 * The IxreNia survey SDK from the program's start: App sets it up, it loads the stand-in's campaigns
 * (seed.json: one for the ORDERS event), and a screen that starts a campaign shows its survey.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the survey dialog draws its background into a bitmap
class IxreNiaJobsTest : ScreenTest() {

    /** The survey dialog the SDK shows, if one is on screen. */
    private fun survey(): PopupDialog? = ShadowDialog.getShownDialogs().filterIsInstance<PopupDialog>().firstOrNull { it.isShowing }

    @Test
    fun `my orders start the orders survey, and the atmosphere page with no campaign shows none`() {
        val flow = startMainScreen()
        val profile = signIn(flow)

        profile.requireView().findViewById<View>(R.id.btnOrders).performClick()
        waitFor { screen(flow) as? MyOrdersFragment }
        waitFor { survey() }

        openTab(flow, R.id.action_atmosphere, ContainerTag.ATMOSPHERE)
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertNull(survey())
    }
}
