package ru.telbevia.app.library

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.telbevia.app.R
import ru.telbevia.app.ScreenTest
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.profile.profilemenu.ProfileMenuFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.MyOrdersFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.ProfileFragmentNew
import ru.telbevia.backend.BackendServer
import xyz.dramenia.ui.PopupDialog

/**
 * The IxreNia survey SDK from the program's start: App sets it up, it loads the stand-in's campaigns
 * (seed.json: one for the ORDERS event), and a screen that starts a campaign shows its survey.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the survey dialog draws its background into a bitmap
class IxreNiaJobsTest : ScreenTest() {

    private val phone = "+79161234567"

    private fun screen(flow: MainFlowFragment): Fragment? = tabScreen(flow, ContainerTag.PROFILE)

    /** The code the stand-in's Accounts sent to [phone]. */
    @Suppress("UNCHECKED_CAST")
    private fun sentCode(): String? {
        val accounts = BackendServer::class.java.getDeclaredField("accounts").apply { isAccessible = true }.get(backend)
        val codes = accounts.javaClass.getDeclaredField("codes").apply { isAccessible = true }.get(accounts) as Map<String, String>
        return codes[phone.filter(Char::isDigit)]
    }

    private fun View.editText(): EditText? = when (this) {
        is EditText -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).editText() }
        else -> null
    }

    private fun typeInto(input: EditText, text: String) = text.forEach {
        input.append(it.toString())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs in by phone and the logged code and waits for the profile. */
    private fun signIn(flow: MainFlowFragment): ProfileFragmentNew {
        val menu = openTab(flow, R.id.action_profile, ContainerTag.PROFILE) as ProfileMenuFragment
        menu.requireView().findViewById<View>(R.id.btn_sign_in).performClick()
        val auth = waitFor { screen(flow)?.takeIf { it !is ProfileMenuFragment } }.requireView()
        val phoneStage = auth.findViewById<View>(R.id.enter_phone)
        typeInto(phoneStage.findViewById(R.id.signInByPhoneInputLayout), phone.removePrefix("+7"))
        phoneStage.findViewById<View>(R.id.signInByPhoneNextButton).performClick()
        val code = waitFor { sentCode() }
        typeInto(waitFor { auth.findViewById<View>(R.id.enter_code).takeIf { it.isShown } }.editText()!!, code)
        return waitFor { screen(flow) as? ProfileFragmentNew }
    }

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
