/*
 * Robolectric tests drive the app from its main screen through the profile tab. They tap views by
 * id and hand waitFor lambdas that answer null until the wanted fragment, dialog, text or started
 * Intent is there. The private helpers chain these taps. screen reads whatever the profile
 * container shows, and the typed as? casts make a wrong screen count as not yet reached. Results
 * are checked on screen, in the activity's started Intents, or in what the inherited backend
 * object recorded. The Yandex tests set YandexAuthSdk.resultForTests before the main screen starts
 * and put Cancelled back in finally, so the answer never carries into another test.
 */
package ru.telbevia.app.profile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.yandex.authsdk.YandexAuthResult
import com.yandex.authsdk.YandexAuthSdk
import com.yandex.authsdk.YandexAuthToken
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.ScreenTest
import ru.telbevia.app.signIn
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.profile.aboutapp.AboutAppFragment
import ru.telbevia.app.presentation.ui.profile.auth.AuthContainerFragment
import ru.telbevia.app.presentation.ui.profile.help.HelpFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.MyAppealsFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.AppealDetailsFragmentNew
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.OrderDetailFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.NotificationsListFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.MyInfoFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.phoneconfirm.ConfirmPhoneMyInfoFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.ProfileFragmentNew
import ru.telbevia.app.presentation.ui.profile.services.ServicesFragment
import ru.telbevia.app.presentation.ui.profile.services.subservice.SubServiceFragment
import ru.telbevia.app.presentation.ui.profile.settings.SettingsFragment
import ru.telbevia.app.presentation.ui.urlwebview.UrlWebFragment

/**
 * The profile menu's other jobs from the program's start: help, about the app and the services,
 * rating the app from the settings, sign-in with Yandex and linking a phone in my info.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileMenuJobsTest : ScreenTest() {

    /**
     * Covers whichever fragment currently fills the profile tab's container, so callers cast it to
     * the type they are waiting for.
     */
    private fun screen(flow: MainFlowFragment) = tabScreen(flow, ContainerTag.PROFILE)

    /** Taps the guest menu's item [id] and waits for the screen of type [T]. */
    private inline fun <reified T : Any> fromMenu(flow: MainFlowFragment, id: Int): T {
        // openTab gives the tab's root screen, whose view holds the guest menu items looked up
        // here by id.
        openTab(flow, R.id.action_profile, ContainerTag.PROFILE).requireView().findViewById<View>(id).performClick()
        // The reified T lets the cast happen at run time; until the shown fragment is a T, the
        // lambda gives null and waiting goes on.
        return waitFor { screen(flow) as? T }
    }

    /** Profile tab › help › information: the help screen. */
    private fun openHelp(flow: MainFlowFragment): View {
        // Help first opens a dialog rather than a screen; only its information button leads on to
        // HelpFragment.
        openTab(flow, R.id.action_profile, ContainerTag.PROFILE).requireView().findViewById<View>(R.id.to_help).performClick()
        // The showing check skips a latest dialog that has already been dismissed.
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.viewButtonInfo).performClick()
        return waitFor { screen(flow) as? HelpFragment }.requireView()
    }

    @Test
    fun `about the app opens from help and shows the app's version and the device`() {
        val flow = startMainScreen()
        // Walks profile tab, help sheet and help screen, then taps its about-app entry.
        openHelp(flow).findViewById<View>(R.id.about_app).performClick()

        val about = waitFor { screen(flow) as? AboutAppFragment }.requireView()

        val texts = visibleTexts(about)
        // The text list is the failure message, so a miss shows everything that was visible; the
        // device line is matched only by its "Android " prefix.
        assertTrue(texts.toString(), "8.161.0" in texts && texts.any { it.startsWith("Android ") })
    }

    @Test
    fun `services open from help and a service opens its page for the customer's city`() {
        val flow = startMainScreen()
        openHelp(flow).findViewById<View>(R.id.services).performClick()
        val services = waitFor { screen(flow) as? ServicesFragment }.requireView()

        // The kitchen service's page is a SubServiceFragment; its constructor button is awaited
        // until isShown, which also needs every parent visible.
        services.findViewById<View>(R.id.kitchenSetup).performClick()
        val kitchen = waitFor { screen(flow) as? SubServiceFragment }.requireView()
        waitFor { kitchen.findViewById<View>(R.id.kitchenOnlineConstructor).takeIf { it.isShown } }.performClick()

        val page = waitFor { screen(flow) as? UrlWebFragment }
        // The web page is checked through the address passed in its arguments under "ARG_URL", not
        // through what the web view loads.
        assertEquals("https://store.example/kitchenplaner/?location=711", page.requireArguments().getString("ARG_URL"))
    }

    @Test
    fun `a low rating of the app from the settings is sent with its comment and thanked for`() {
        val flow = startMainScreen()
        fromMenu<SettingsFragment>(flow, R.id.to_settings).requireView().findViewById<View>(R.id.make_feedback).performClick()
        // Matching on the rating bar keeps any other dialog that is showing from being taken for
        // the rating sheet.
        val sheet = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.rateAppRatingBar) != null } }

        assertTrue(!sheet.findViewById<View>(R.id.rateAppSendButton).isShown) // sent only once rated
        // The rating and the comment are set directly on the views instead of through touches.
        sheet.findViewById<RatingBar>(R.id.rateAppRatingBar).rating = 2f
        sheet.findViewById<EditText>(R.id.feedbackComment).setText("Долго грузится каталог")
        sheet.findViewById<View>(R.id.rateAppSendButton).performClick()

        // singleOrNull answers null for none or for several submissions, so the wait ends only
        // with exactly one rating, whose value reaches the backend as the string "2".
        assertEquals(mapOf("rating" to "2", "comment" to "Долго грузится каталог"), waitFor { backend.appRatings.singleOrNull() })
        // The thanks appear inside the same sheet's window, not in a new dialog.
        waitFor { visibleTexts(sheet.window!!.decorView).takeIf { "Спасибо, мы станем лучше" in it } }
    }

    /** Profile tab › sign in › Yandex ID. */
    private fun signInWithYandex(flow: MainFlowFragment) {
        val auth = fromMenu<AuthContainerFragment>(flow, R.id.btn_sign_in).requireView()
        // The Yandex button sits inside the auth screen's phone-entry view, so it is looked up
        // there and tapped only once shown.
        waitFor { auth.findViewById<View>(R.id.enter_phone).findViewById<View>(R.id.signInByYandex).takeIf { it.isShown } }.performClick()
    }

    @Test
    fun `a Yandex sign-in signs in the customer of the Yandex account and shows the profile`() {
        // The backend learns an account for the token value that the SDK result below carries.
        backend.yandexAccount("ya-anna", "anna.smirnova@example.ru")
        YandexAuthSdk.resultForTests = YandexAuthResult.Success(YandexAuthToken("ya-anna", 3600)) // as Yandex ID answers for her account
        try {
            val flow = startMainScreen()

            signInWithYandex(flow)

            val profile = waitFor { screen(flow) as? ProfileFragmentNew }
            // Success is judged by the profile showing the account's customer by first name.
            waitFor { visibleTexts(profile.requireView()).takeIf { "Анна" in it } }
            // The stored sign-in flag shows the session was kept, not only drawn.
            assertEquals(true, App.instance.preferenceStorage.isLogged)
        } finally {
            YandexAuthSdk.resultForTests = YandexAuthResult.Cancelled
        }
    }

    @Test
    fun `a customer without a phone links one in my info with the code sent to it`() {
        backend.yandexAccount("ya-maria", "maria.belova@example.ru") // a Yandex account that no customer is reached at yet
        YandexAuthSdk.resultForTests = YandexAuthResult.Success(YandexAuthToken("ya-maria", 3600))
        try {
            val flow = startMainScreen()
            signInWithYandex(flow)
            // The profile picture opens my info.
            waitFor { screen(flow) as? ProfileFragmentNew }.requireView().findViewById<View>(R.id.ivProfile).performClick()
            val info = waitFor { screen(flow) as? MyInfoFragment }.requireView()

            info.findViewById<EditText>(R.id.inputNumberEditText).setText("+79165557788")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the field's input settles before it counts
            waitFor { info.findViewById<View>(R.id.confirmPhoneTextView).takeIf { it.isShown } }.performClick()
            val confirm = waitFor { screen(flow) as? ConfirmPhoneMyInfoFragment }.requireView()
            // The code is taken from what the backend sent to that number, which it keys by the
            // digits without the plus.
            confirm.findViewById<EditText>(R.id.inputSmsCode).setText(waitFor { backend.sentCode("79165557788") })
            // Confirming returns to my info, where the phone's check mark shows; the shown
            // fragment's view is looked up afresh rather than reusing the earlier view.
            val back = waitFor { (screen(flow) as? MyInfoFragment)?.view?.takeIf { it.findViewById<View>(R.id.checkMarkPhone).isShown } }
            // Saving is tapped only once the button turns enabled.
            waitFor { back.findViewById<View>(R.id.saveChangesButton).takeIf { it.isEnabled } }.performClick()

            // The repository is taken from the app's graph by its binding name, to read what the
            // server now holds for the profile.
            val profiles = graph<ProfileRepository>("profileRepositoryProvider")
            // The wait ends once the profile's contacts hold a PHONE entry with the linked number;
            // null contacts count as none.
            waitFor { runBlocking { profiles.getProfileBff() }.data.contacts.orEmpty().firstOrNull { it.contactType == "PHONE" && it.contactValue == "+79165557788" } }
        } finally {
            YandexAuthSdk.resultForTests = YandexAuthResult.Cancelled
        }
    }

    /** The help sheet or the contact-us sheet shown over [flow]'s screen, once it shows the view [id]. */
    private fun sheet(id: Int) = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id) != null } }

    @Test
    fun `the guest menu's help sheet shows the contact phone and its phone option dials it`() {
        val flow = startMainScreen()
        // The same help entry as openHelp, but here the sheet itself is inspected instead of
        // passed through.
        openTab(flow, R.id.action_profile, ContainerTag.PROFILE).requireView().findViewById<View>(R.id.to_help).performClick()
        val help = sheet(R.id.viewButtonPhone)

        val texts = visibleTexts(help.window!!.decorView)
        assertTrue(texts.toString(), "88005553535" in texts && "Написать в Telegram" in texts)
        help.findViewById<View>(R.id.viewButtonPhone).performClick()

        // Robolectric records activities started from the activity instead of launching them;
        // nextStartedActivity hands back the next recorded Intent, or null while there is none.
        val dial = waitFor { shadowOf(flow.requireActivity()).nextStartedActivity }
        // Comparing pairs checks action and number in one assertion, with both shown on failure.
        assertEquals(Intent.ACTION_DIAL to "tel:88005553535", dial.action to dial.dataString)
    }

    @Test
    fun `the signed-in profile's help sheet opens the Telegram chat`() {
        val flow = startMainScreen()
        // signIn returns the signed-in profile screen, whose help button opens a sheet with a
        // Telegram option.
        signIn(flow).requireView().findViewById<View>(R.id.btnHelp).performClick()

        sheet(R.id.viewButtonTelegram).findViewById<View>(R.id.viewButtonTelegram).performClick()

        val chat = waitFor { shadowOf(flow.requireActivity()).nextStartedActivity }
        // A view Intent for the chat address, where the phone option gives a dial.
        assertEquals(Intent.ACTION_VIEW to "https://t.me/example_chatbot", chat.action to chat.dataString)
    }

    @Test
    fun `contact us from my appeals offers a call to the contact phone`() {
        val flow = startMainScreen()
        signIn(flow).requireView().findViewById<View>(R.id.btnAppeals).performClick()
        val appeals = waitFor { screen(flow) as? MyAppealsFragment }.requireView()
        waitFor { appeals.findViewById<View>(R.id.contactUsBtn).takeIf { it.isShown } }.performClick()

        // The contact sheet is told apart from other dialogs by its phone option.
        val contact = sheet(R.id.contactUsPhone)
        contact.findViewById<View>(R.id.contactUsPhone).performClick()

        val dial = waitFor { shadowOf(flow.requireActivity()).nextStartedActivity }
        assertEquals(Intent.ACTION_DIAL to "tel:88005553535", dial.action to dial.dataString)
    }

    /** The card of the news in [list] showing [text], scrolled to. */
    private fun news(list: RecyclerView, text: String): View = waitFor {
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            // scrollToPosition only asks for a layout; idling the main looper runs it, so the row
            // at position gets a view holder.
            shadowOf(Looper.getMainLooper()).idle()
            // Rows not laid out give null, and the first row with any visible text containing text
            // as a substring wins; an empty adapter gives an empty range and so null.
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { row -> visibleTexts(row).any { text in it } }
        }
    }

    @Test
    @Config(qualifiers = "h1000dp") // the list sits between the toolbar and the mark-read, filter and warning blocks
    fun `an order moving on and an appeal answered come as news that open the order and the appeal, beside a promotion's with its dates`() {
        val flow = startMainScreen()
        // The order is placed for a phone before signing in, so the profile's news can name it by
        // its number.
        val number = placeOrder("+79161234567")
        val profile = signIn(flow)
        // The status and the answer change on the backend only after sign-in; the app learns of
        // them through its notifications list.
        backend.moveOrderStatus(number, 3)
        backend.answerAppeal("5f0c6a2e-1b7d-4c3e-9a41-7d2b8e6f0a11", "Недостающую деталь привезут завтра")

        profile.requireView().findViewById<View>(R.id.ivNotification).performClick()
        // Reading the list anew on each call means that, after the back press, the search runs on
        // the list now on screen and not on an earlier view.
        fun list() = waitFor { (screen(flow) as? NotificationsListFragment)?.view?.findViewById<RecyclerView>(R.id.content) }
        val promo = visibleTexts(news(list(), "Неделя кроватей"))
        // The promotion's dates show as one text beginning "с " with " по " inside it.
        assertTrue(promo.toString(), promo.any { it.startsWith("с ") && " по " in it })

        // The order's news title carries its number and new status; its status card opens the
        // order.
        news(list(), "Заказ №$number: Собирается").findViewById<View>(R.id.statusCard).performClick()
        val order = waitFor { screen(flow) as? OrderDetailFragment }
        waitFor { visibleTexts(order.requireView()).takeIf { texts -> texts.any { number in it } } }

        // Back returns from the order to the notifications list.
        flow.requireActivity().onBackPressedDispatcher.onBackPressed()
        news(list(), "Ответ на обращение").findViewById<View>(R.id.statusCard).performClick()
        val appeal = waitFor { screen(flow) as? AppealDetailsFragmentNew }
        // The appeal screen is recognised by the appeal's topic text.
        waitFor { visibleTexts(appeal.requireView()).takeIf { "Качество товара: Некомплект" in it } }
    }
}
