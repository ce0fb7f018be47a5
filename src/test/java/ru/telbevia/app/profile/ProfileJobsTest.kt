/*
 * Drives the profile tab end to end under Robolectric, as a user would. Each test starts the main
 * screen and signs in through the phone stage and the SMS code stage, reading the code straight
 * out of the backend server object. It then taps menus, forms, dialogs, bottom-sheet steps,
 * Compose nodes and a web view, checking both what shows and what the backend kept. Most helpers
 * follow one pattern: find a view, tap it, then wait on a block that returns null until the
 * expected screen or state appears. All tests in the class share one backend, so some sign in with
 * a phone of their own and others remove the records they add. Remote-config values are set before
 * a screen starts and cleared in finally blocks.
 */
package ru.telbevia.app.profile

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.os.SystemClock
import android.view.MotionEvent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import com.yandex.mapkit.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.ScreenTest
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.create.CreateAttachmentMessageDialogFragment
import ru.telbevia.app.presentation.ui.basket.address.input_address.MyAddressesFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress.InputAddressFragment
import ru.telbevia.app.presentation.ui.home.shops.shopsmap.MapActivity
import ru.telbevia.app.composeNodes
import ru.telbevia.app.pickAddressOnMap
import ru.telbevia.app.texts
import ru.telbevia.app.data.screens.favorites.FavoritesRepository
import ru.telbevia.app.domain.global.models.BonusCardPolicyChecks
import ru.telbevia.app.data.screens.profile.profilepersonal.ProfileRepository
import ru.telbevia.app.presentation.ui.catalog.product.details.ProductDetailsMVVMFragment
import ru.telbevia.app.presentation.ui.catalog.products.ProductsFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.favorites.FavoritesFragment
import ru.telbevia.app.presentation.ui.profile.auth.AuthContainerFragment
import ru.telbevia.app.presentation.ui.profile.profilemenu.ProfileMenuFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.ProfileFragmentNew
import ru.telbevia.app.presentation.ui.profile.settings.SettingsFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.MyAppealsFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.AppealCreateBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.DoneBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectClaimBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectPlaceBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectFilesDialogFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectOrderBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectProblemBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps.SelectProductsBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.AppealDetailsFragmentNew
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.AppealMessagesFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode.PromocodesFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.MyInfoFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.deactivate.ConfirmDeactivateCodeFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.ProfileBonusMoreInfoFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.BonusRegistrationFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.BonusUserInformationFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions.SubscriptionsFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.mycards.MyCardsFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.MyOrdersFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.OrderDetailFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.NotificationsListFragment
import ru.telbevia.app.presentation.ui.profile.writeus.details.WriteUsDetailsFragment
import ru.telbevia.app.presentation.ui.profile.writeus.details.selectiondetails.WriteUsSelectDetailsFragment
import ru.telbevia.app.presentation.ui.profile.writeus.messagesubjects.MessageSubjectFragment
import ru.telbevia.app.presentation.ui.profile.writeus.thanks.WriteUsThanksFragment
import ru.telbevia.app.presentation.ui.profile.writeus.userdata.WriteUsUserDataFragment
import ru.telbevia.app.presentation.ui.urlwebview.UrlWebFragment
import ru.telbevia.backend.BackendServer
import android.app.NotificationManager
import ru.telbevia.app.databinding.PinFragmentBinding
import ru.telbevia.services.pushimpl.FcmListenerService
import ru.telbevia.app.presentation.bonuscard.pin.BonusCardPinFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.electriccard.phoneconfirmation.PhoneConfirmationFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.BonusCardFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.emailconfirm.ConfirmEmailMyInfoFragment

/**
 * The profile tab's jobs from the program's start: the guest menu, sign-in by phone and the SMS code
 * the stand-in logged, and what the signed-in profile leads to.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : ScreenTest() {

    /**
     * The default customer's phone, in plus form. Masked fields get it with the "+7" prefix
     * stripped, because the mask shows that part itself. Code lookups use only its digits, since
     * the backend keys codes by the bare number.
     */
    private val phone = "+79161234567"

    /** Each case gets new files folders, while FileProvider keeps the roots it first read: it reads them again. */
    @Before
    fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** Grants the camera and photo permissions and puts a camera app on the device for the app's chooser to offer. */
    private fun installCameraApp() {
        // Granting both permissions up front lets the photo flows open their pickers without a
        // runtime permission prompt that nothing in the test would answer.
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // This component exists only in the shadow package manager. No real activity class backs
        // it; it only has to be resolvable.
        val cameraApp = ComponentName("com.example.camera", "com.example.camera.Shoot")
        // The capture intent filter needs CATEGORY_DEFAULT so that implicit resolution matches it.
        // Once it matches, the app's chooser can offer a camera intent among its initial intents,
        // which the camera tests read back as that list's single entry.
        shadowOf(App.instance.packageManager).apply { addActivityIfNotPresent(cameraApp); addIntentFilterForActivity(cameraApp, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) }) }
    }

    /** The code the stand-in's Accounts sent to [contact] (it keeps it until it is used), by sign-in or the account's deletion ([codes] "deactivationCodes"). */
    @Suppress("UNCHECKED_CAST")
    private fun sentCode(contact: String = phone.filter(Char::isDigit), codes: String = "codes"): String? {
        // Reflection on the backend's private "accounts" field. A renamed field fails here with
        // NoSuchFieldException, not with a test assertion.
        val accounts = BackendServer::class.java.getDeclaredField("accounts").apply { isAccessible = true }.get(backend)
        // The named map is keyed by contact: bare phone digits for sign-in and card codes, an
        // e-mail for deletion and e-mail codes. The lookup gives null while no code is held, which
        // is why callers wrap it in waitFor. A cast to the wrong map type would only fail when a
        // value is read.
        return (accounts.javaClass.getDeclaredField(codes).apply { isAccessible = true }.get(accounts) as Map<String, String>)[contact]
    }

    /**
     * The fragment currently shown in the profile container, or null. Callers cast it with as?, so
     * a screen of another type counts as "not there yet" while they wait.
     */
    private fun screen(flow: MainFlowFragment): Fragment? = tabScreen(flow, ContainerTag.PROFILE)

    /**
     * Depth-first search in child order. It returns the view itself if it is an EditText,
     * otherwise the first EditText found below it, and null for a leaf that is not one. The code
     * stage is searched this way rather than by an id.
     */
    private fun View.editText(): EditText? = when (this) {
        is EditText -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).editText() }
        else -> null
    }

    /** Enters the phone on the sign-in screen and waits for the code stage. */
    private fun requestCode(flow: MainFlowFragment, phone: String = this.phone): View {
        // The hard cast only holds for a guest. A signed-in profile tab shows another fragment and
        // throws ClassCastException here, so requestCode must run before any sign-in in the same
        // flow.
        val menu = openTab(flow, R.id.action_profile, ContainerTag.PROFILE) as ProfileMenuFragment
        menu.requireView().findViewById<View>(R.id.btn_sign_in).performClick()
        // The auth container holds both the phone stage and the code stage in one view tree. Every
        // later lookup in this method goes through this root.
        val auth = waitFor { screen(flow) as? AuthContainerFragment }.requireView()
        val phoneStage = auth.findViewById<View>(R.id.enter_phone)
        val input = phoneStage.findViewById<EditText>(R.id.signInByPhoneInputLayout)
        // Only the ten digits after the country code are typed. Typing the prefix as well would
        // push the mask past the field's length.
        typeInto(input, phone.removePrefix("+7"))
        phoneStage.findViewById<View>(R.id.signInByPhoneNextButton).performClick()
        // A missing code ends waitFor with an AssertionError. It is rethrown with the field's
        // actual text and the screen's visible texts, showing whether the mask mangled the input
        // or the screen showed an error. The original error is kept as the cause.
        try {
            waitFor { sentCode(phone.filter(Char::isDigit)) }
        } catch (e: AssertionError) {
            throw AssertionError("no code sent for '${input.text}'; on screen: ${visibleTexts(auth)}", e)
        }
        // The code stage exists in the tree from the start but stays hidden until the phone is
        // accepted. That is why the return below waits on isShown rather than on the lookup.
        val codeStage = auth.findViewById<View>(R.id.enter_code)
        return waitFor { codeStage.takeIf { it.isShown } }
    }

    /** Types [text] key by key; the field's mask posts its corrections to the main looper between keys. */
    private fun typeInto(input: EditText, text: String) {
        // One character per append, with the main looper drained after each. This lets a mask's
        // posted corrections run between keystrokes as they would on a device. For a ten-digit
        // phone, that is ten appends and ten idles.
        text.forEach {
            input.append(it.toString())
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The code field is the first EditText under the code stage. The !! throws if the stage holds
     * none.
     */
    private fun type(codeStage: View, code: String) = typeInto(codeStage.editText()!!, code)

    /** Signs in with the logged code and waits for the profile. */
    private fun signIn(flow: MainFlowFragment, phone: String = this.phone): ProfileFragmentNew {
        // requestCode has already waited until a code was held for these digits. So the lookup
        // below finds it, and the !! only fails if the code was consumed in between.
        val codeStage = requestCode(flow, phone)
        type(codeStage, sentCode(phone.filter(Char::isDigit))!!)
        // Typing the last digit is expected to submit the code. No button is tapped, and the wait
        // ends when the profile container shows the signed-in profile.
        return waitFor { screen(flow) as? ProfileFragmentNew }
    }

    /** Taps the profile's menu item [id] and waits for the screen of type [T]. */
    private inline fun <reified T : Fragment> tapMenu(flow: MainFlowFragment, profile: Fragment, id: Int): T {
        // The id must belong to a view in the profile's own tree. Items of the B variant have
        // different ids, so a hidden item can still be found and clicked.
        profile.requireView().findViewById<View>(id).performClick()
        // The reified T makes the as? check the fragment's runtime type. The wait therefore ends
        // only when the container shows exactly the expected screen.
        return waitFor { screen(flow) as? T }
    }

    @Test
    fun `a guest's profile tab shows the menu with sign-in`() {
        val flow = startMainScreen()

        val menu = openTab(flow, R.id.action_profile, ContainerTag.PROFILE)

        assertTrue(menu is ProfileMenuFragment)
        // "Войти" is the label of the sign-in entry. Finding it shows the guest menu was inflated
        // with its sign-in row, not just that the right class was created.
        assertTrue(visibleTexts(menu.requireView()).contains("Войти"))
    }

    @Test
    fun `signing in with the SMS code shows the profile with the name and bonus balance`() {
        val flow = startMainScreen()

        val profile = signIn(flow)

        // The name and the bonus balance arrive from separate loads, so the wait holds until both
        // are among the visible texts. The assertion after it carries the texts as its message if
        // the name check fails.
        val texts = waitFor { visibleTexts(profile.requireView()).takeIf { "1500" in it && "Анна" in it } }
        assertTrue(texts.toString(), texts.contains("Анна"))
    }

    @Test
    fun `a wrong SMS code is shown to the user and keeps the code stage`() {
        val flow = startMainScreen()
        val codeStage = requestCode(flow)
        // The wrong code is built to differ from the one sent. If the backend holds "0000" the
        // test types "1111", otherwise "0000", so it can never match by accident.
        val wrong = if (sentCode() == "0000") "1111" else "0000"

        type(codeStage, wrong)

        // The error text must show while the code stage stays visible, and the container must
        // still be the auth screen. A wrong code therefore neither signs in nor resets the flow.
        waitFor { visibleTexts(codeStage).takeIf { "Неверный код" in it } }
        assertTrue(screen(flow) is AuthContainerFragment)
    }

    @Test
    @Config(qualifiers = "h1000dp") // the list starts below the toolbar, the contact block and the create button
    fun `my appeals list the customer's appeal`() {
        val flow = startMainScreen()
        val profile = signIn(flow)
        // The appeal is made after sign-in but before the list opens, so the list's first load
        // fetches it.
        makeAppeal()

        val appeals = tapMenu<MyAppealsFragment>(flow, profile, R.id.btnAppeals)

        // A substring match, because the row's text may join the cause with other words.
        waitFor { visibleTexts(appeals.requireView()).takeIf { texts -> texts.any { "Доставка" in it } } }
    }

    /** An appeal of the customer's, made on the backend stand-in as the write-to-us form sends it. */
    private fun makeAppeal() {
        // Creates an appeal by posting to the same endpoint the write-us form uses, with the
        // default customer's phone. The subject, problem type and an empty item list decide which
        // cause the appeal lists under.
        val connection = URL("${backend.baseUrl}/api/v3/axws?alias=tavt").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write("""{"phone":"$phone","email":"anna.smirnova@example.ru","subjectId":"2","problemTypeId":"21","item":[]}""".toByteArray())
        }
        // Checking the status makes a failed creation stop the test here, instead of showing up
        // later as a missing row in the list.
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun `favourites show the products the customer keeps`() {
        val flow = startMainScreen()
        val profile = signIn(flow)
        // The favourite is added through the app's own repository taken from the graph.
        // blockingAwait holds the test until the completable finishes, so the list opened next can
        // already load it.
        graph<FavoritesRepository>("favoritesRepository").addToFavorites("1202", "80433402").blockingAwait()

        val favorites = tapMenu<FavoritesFragment>(flow, profile, R.id.btnFavorites)

        val list = favorites.requireView().findViewById<RecyclerView>(R.id.favoritesRecyclerView)
        // The wait ends once the adapter holds at least one item. An empty favourites list keeps
        // it waiting until it fails.
        waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
    }

    @Test
    fun `a product opened from the catalog then shows in the recently viewed list`() {
        val flow = startMainScreen()
        val profile = signIn(flow)
        // A local reader for the catalog container, since the product screens open there and not
        // in the profile container.
        fun catalog() = tabScreen(flow, ContainerTag.CATALOG)
        val menu = openTab(flow, R.id.action_catalog, ContainerTag.CATALOG).requireView()
        // Taps by exact text: first a category in the catalog menu, then the product in the list
        // that opens.
        tapText(menu, "Кровати")
        tapText(waitFor { catalog() as? ProductsFragment }.requireView(), "Кровать Агата 160×200")
        val product = waitFor { catalog() as? ProductDetailsMVVMFragment }
        // Each try moves the main looper's clock 100 ms so delayed posts run. The null-safe chain
        // covers a details view that is not created yet. The wait ends once the details list has
        // items, which is taken as the product having been viewed.
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            product.view?.findViewById<RecyclerView>(R.id.recyclerProductDetails)?.adapter?.itemCount?.takeIf { it > 0 }
        }

        // Switches back to the profile tab. The profile fragment returned by signIn is reused
        // below to tap its recently-viewed item.
        openTab(flow, R.id.action_profile, ContainerTag.PROFILE)
        val recent = tapMenu<ProductsFragment>(flow, profile, R.id.btnRecentlyViewed)

        val list = recent.requireView().findViewById<RecyclerView>(R.id.recyclerProducts)
        // Reads the names of the rows currently attached to the list. ifEmpty turns "none yet"
        // into null so the wait continues. The assertion then needs exactly one row: the one
        // product viewed in this test.
        val names = waitFor { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.nameTextView)?.text?.toString() }.ifEmpty { null } }
        assertEquals(listOf("Кровать Агата 160×200"), names)
    }

    /** Taps the nearest clickable view holding the text [text], once it shows under [root]. */
    private fun tapText(root: View, text: String) {
        // Each try moves the clock 100 ms so posted layout and data work can run before the text
        // is searched again.
        var view = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.findText(text)
        }
        // A label inside a row is usually not clickable itself, so the climb goes up to the
        // nearest clickable ancestor. It stops at the top of the view tree, whose parent is not a
        // View, and clicks whatever it reached there.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    /**
     * Only exact, shown text counts. A hidden parent makes isShown false for its whole subtree, so
     * off-screen or hidden copies of the same label are skipped.
     */
    private fun View.findText(text: String): View? = when {
        !isShown -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    @Test
    fun `settings open from the profile`() {
        val flow = startMainScreen()
        val profile = signIn(flow)

        val settings = tapMenu<SettingsFragment>(flow, profile, R.id.btnSettings)

        // isVisible requires the fragment to be added, not hidden and to have a shown view. It
        // fails for a fragment that was created but never displayed.
        assertTrue(settings.isVisible)
    }

    @Test
    fun `signing out after the confirmation returns the tab to the guest menu and clears the bonus card choices`() {
        val flow = startMainScreen()
        val profile = signIn(flow)
        // The bonus-card choices live in an object shared through the graph. Setting them to
        // non-default values, as a checkout leaves them, lets the end of the test see whether
        // sign-out resets them.
        val checks = graph<BonusCardPolicyChecks>("provideBonusCardPolicyChecksProvider")
        checks.getBonusCardChecked = false // as a checkout leaves them
        checks.getBonusCardPolicyChecked = true

        profile.requireView().findViewById<View>(R.id.btnExit).performClick()
        // The exit button opens a confirmation dialog. The latest shown dialog is taken to be it,
        // and its apply button confirms.
        val dialog: Dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.findViewById<View>(R.id.dialogBtnApply).performClick()

        waitFor { screen(flow) as? ProfileMenuFragment }
        // Sign-out must clear the stored logged-in flag as well as swap the screen to the guest
        // menu.
        assertEquals(false, App.instance.preferenceStorage.isLogged)
        // The shared object must equal a freshly constructed one, so both fields have to be back
        // at their constructor values.
        assertEquals(BonusCardPolicyChecks(), checks)
    }

    @Test
    @Config(qualifiers = "h1000dp") // the list starts below the toolbar and the status tabs
    fun `my orders show the order's number and open its details`() {
        val flow = startMainScreen()
        val profile = signIn(flow)
        // The order is placed on the backend before the list opens, and the number returned is
        // what the rows and the details show.
        val number = placeOrder(phone)

        val orders = tapMenu<MyOrdersFragment>(flow, profile, R.id.btnOrders)

        val list = orders.requireView().findViewById<RecyclerView>(R.id.ordersRecycler)
        // Only attached rows are searched. The taller window set above keeps enough of the list on
        // screen for the new order's row to be among them.
        val row = waitFor { (0 until list.childCount).map(list::getChildAt).firstOrNull { row -> visibleTexts(row).any { number in it } } }
        row.performClick()
        val details = waitFor { screen(flow) as? OrderDetailFragment }
        // The details count as loaded only when both the order number and the ordered product's
        // name are visible.
        waitFor { visibleTexts(details.requireView()).takeIf { texts -> texts.any { number in it } && "Стол письменный Лайт" in texts } }
    }

    @Test
    fun `the profile's short list shows the customer's new order and opens its details`() {
        val flow = startMainScreen()
        val profile = signIn(flow)
        val number = placeOrder(phone)

        // Calls the layout's refresh listener directly instead of dragging, so the profile reloads
        // its short orders list with the new order.
        pullToRefresh(profile.requireView() as SwipeRefreshLayout) // the screen's root
        settle() // the list refreshed and scrolled to its first order, the new one, above the earlier tests' ones of the same kind
        val list = profile.requireView().findViewById<RecyclerView>(R.id.rvOrders)
        // The row is found by its delivery kind rather than its number, because the short list
        // shows the order's UID.
        tapRow(list, "Самовывоз из магазина") // the row's number is the order's UID

        val details = waitFor { screen(flow) as? OrderDetailFragment }
        waitFor { visibleTexts(details.requireView()).takeIf { texts -> texts.any { number in it } && "Стол письменный Лайт" in texts } }
    }

    @Test
    fun `my info shows the customer's data and saves a changed last name`() {
        val flow = startMainScreen()
        val profile = signIn(flow)

        // The profile picture opens my info.
        val info = tapMenu<MyInfoFragment>(flow, profile, R.id.ivProfile).requireView()
        val surname = info.findViewById<EditText>(R.id.surnameEditText)
        // Waiting on the surname keeps the assertions that follow from reading fields before the
        // profile data fills them.
        waitFor { surname.text.toString().takeIf { it == "Смирнова" } }
        assertEquals("Анна", info.findViewById<EditText>(R.id.nameEditText).text.toString())
        assertEquals("anna.smirnova@example.ru", info.findViewById<EditText>(R.id.emailEditText).text.toString())
        assertEquals(phone, info.findViewById<EditText>(R.id.inputNumberEditText).text.toString())
        // setText changes the field in one step. The save button only enables after the field's
        // quiet period, so the next step moves the clock in 50 ms steps until it does.
        surname.setText("Петрова")
        // The field's input settles before it counts: its quiet period runs on the main looper's clock, moved on as time passes.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); info.findViewById<View>(R.id.saveChangesButton).takeIf { it.isEnabled } }.performClick()

        // Reads the profile back through the app's repository. runBlocking drives its suspend
        // call, and the lastName check repeats until the backend returns the saved name.
        val profiles = graph<ProfileRepository>("profileRepositoryProvider")
        waitFor { runBlocking { profiles.getProfileBff() }.data.personalInformation!!.lastName.takeIf { it == "Петрова" } }
    }

    @Test
    fun `a new e-mail confirmed in my info by the code sent to it becomes the signed-in customer's`() {
        val flow = startMainScreen()
        // Another customer is used, so that changing the e-mail leaves the default customer's data
        // as the other tests expect it.
        val info = tapMenu<MyInfoFragment>(flow, signIn(flow, "+79165550602"), R.id.ivProfile).requireView() // Елена, a customer of her own
        val email = "elena.sokolova@mail.example.ru"
        // Set to a non-default value, so the final assertion shows that confirming the e-mail
        // resets the bonus-card choices.
        val checks = graph<BonusCardPolicyChecks>("provideBonusCardPolicyChecksProvider")
        checks.getBonusCardPolicyChecked = true // as a checkout leaves it

        info.findViewById<EditText>(R.id.emailEditText).setText(email)
        // Moves the clock 300 ms so the field's debounce delivers the new e-mail before the
        // confirm link is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the field's input settles before it counts
        // The confirm link appears only once the typed e-mail differs from the stored one.
        waitFor { info.findViewById<View>(R.id.confirmEmailTextView).takeIf { it.isShown } }.performClick()
        val confirm = waitFor { screen(flow) as? ConfirmEmailMyInfoFragment }.requireView()
        // The e-mail code is kept in the sign-in code map, keyed by the e-mail address. The whole
        // code is set at once.
        confirm.findViewById<EditText>(R.id.inputSmsCode).setText(waitFor { sentCode(email) })

        // Success is the return to my info with the e-mail's check mark shown.
        waitFor { (screen(flow) as? MyInfoFragment)?.view?.takeIf { it.findViewById<View>(R.id.checkMarkEmail).isShown } }
        val profile = runBlocking { graph<ProfileRepository>("profileRepositoryProvider").getProfileBff() }.data
        // The customer id must be unchanged, so the new e-mail was added to the signed-in customer
        // rather than signing in someone else.
        assertEquals("602", profile.customerId)
        assertTrue(profile.contacts.orEmpty().any { it.contactType == "EMAIL" && it.contactValue == email })
        assertEquals(BonusCardPolicyChecks(), checks)
    }

    @Test
    fun `a changed last name saves with the e-mail left as a keyboard leaves it, a space after it`() {
        val flow = startMainScreen()
        // A customer of his own, so that saving his surname does not disturb the default
        // customer's data.
        val info = tapMenu<MyInfoFragment>(flow, signIn(flow, "+79165550604"), R.id.ivProfile).requireView() // Николай, a customer of his own
        val email = info.findViewById<EditText>(R.id.emailEditText)
        waitFor { email.text.toString().takeIf { it == "nikolay.egorov@example.ru" } }

        // Appends one trailing space, as a picked keyboard suggestion leaves it.
        email.append(" ") // a picked suggestion ends with a space
        // Lets the debounce take the padded e-mail before the surname changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the field's input settles before it counts
        info.findViewById<EditText>(R.id.surnameEditText).setText("Егоров-Белов")
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); info.findViewById<View>(R.id.saveChangesButton).takeIf { it.isEnabled } }.performClick()

        // The check mark stays shown, so the trailing space is not treated as a new, unconfirmed
        // address.
        assertTrue(info.findViewById<View>(R.id.checkMarkEmail).isShown)
        val profiles = graph<ProfileRepository>("profileRepositoryProvider")
        // Proves the save went through with the padded e-mail in the form.
        waitFor { runBlocking { profiles.getProfileBff() }.data.personalInformation!!.lastName.takeIf { it == "Егоров-Белов" } }
    }

    @Test
    fun `the bonus card shows its number, balance and history`() {
        val flow = startMainScreen()
        val profile = signIn(flow)

        val cards = tapMenu<MyCardsFragment>(flow, profile, R.id.btnBonus).requireView()

        // Waits on the accrual row, which loads with the history after the card itself.
        val texts = waitFor { visibleTexts(cards).takeIf { "+1200 бонусов" in it } }
        // Keeping only digits makes the balance check ignore any spaces or separators the screen
        // puts in the number.
        assertTrue(texts.toString(), texts.any { "2770000012345" in it } && texts.any { it.filter(Char::isDigit) == "1500" })
        // The spent row uses a minus-sign character rather than a hyphen, so the expected text
        // must use that same character.
        assertTrue(texts.toString(), "−200 бонусов" in texts && "20.11.2026" in texts)
    }

    @Test
    fun `a customer whose phone is not confirmed confirms it from the bonus card by the code sent`() {
        val flow = startMainScreen()
        // This customer starts with an unconfirmed phone and no card, which makes the get-card
        // entry show.
        val svetlana = "+79165550601" // her phone is not confirmed yet, and she has no card
        val cards = tapMenu<MyCardsFragment>(flow, signIn(flow, svetlana), R.id.btnBonus).requireView()
        waitFor { cards.findViewById<View>(R.id.getCardContainer)?.takeIf { it.isShown } }.performClick()

        val confirm = waitFor { screen(flow) as? PhoneConfirmationFragment }.requireView()
        // The confirmation field is masked too, so the phone is typed key by key without its
        // prefix.
        typeInto(confirm.findViewById(R.id.inputPhoneNumberEditText), svetlana.removePrefix("+7"))
        // The code button only enables once the masked field holds a full number.
        waitFor { confirm.findViewById<View>(R.id.getCodeButton).takeIf { it.isEnabled } }.performClick()
        val pin = waitFor { screen(flow) as? BonusCardPinFragment }
        // Binding the pin screen's root gives direct access to its pin view. The code comes from
        // the map of card codes, not the sign-in codes.
        PinFragmentBinding.bind(pin.requireView()).pinView.setText(waitFor { sentCode(svetlana.filter(Char::isDigit), "cardCodes") })

        // Success is read from the backend's contact check rather than the screen: the phone must
        // now be marked confirmed.
        waitFor { checkContact(svetlana).takeIf { "\"phone_confirmed\":true" in it } }
    }

    @Test
    @Config(qualifiers = "h2000dp") // the operations list takes the room the card's blocks leave
    fun `in the bonus history's group B the bonus card opens its new screen with the card's operations`() {
        // Set before the main screen starts, so the app reads group B when it first asks. The
        // finally block clears it so later tests see the default group.
        FirebaseRemoteConfig.serverValuesForTests["ab_new_prevyu_details_android"] = "B" // as the server's config puts the device in group B
        try {
            val flow = startMainScreen()

            val card = tapMenu<BonusCardFragment>(flow, signIn(flow), R.id.btnBonus).requireView()

            val texts = waitFor { visibleTexts(card).takeIf { "Списание бонусов" in it } }
            // The new screen formats amounts with a space and lists two accruals. The card number
            // is matched on digits only, since its layout may split the digits with spaces.
            assertTrue(texts.toString(), texts.count { it == "Начисление бонусов" } == 2 && "+1 200 бонусов" in texts && texts.any { "2770000012345" in it.filter(Char::isDigit) })
        } finally {
            FirebaseRemoteConfig.serverValuesForTests.clear()
        }
    }

    /** Taps the back arrow of the screen's toolbar [id]. */
    private fun tapBack(screen: Fragment, id: Int) {
        // The toolbar's navigation button is the first ImageButton among its direct children.
        // first throws NoSuchElementException if the toolbar has none.
        val toolbar = screen.requireView().findViewById<Toolbar>(id)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
    }

    @Test
    @Config(qualifiers = "h1000dp") // the list sits between the toolbar and the mark-read, filter and warning blocks
    fun `the notification centre lists the customer's news and marking all read clears the profile's counter`() {
        val flow = startMainScreen()
        val profile = signIn(flow)
        // The unread counter must show three before the list opens. This is the starting point for
        // checking that marking everything read clears it.
        waitFor { profile.requireView().findViewById<TextView>(R.id.tvNotificationCounter).takeIf { it.isShown && it.text == "3" } }

        val notifications = tapMenu<NotificationsListFragment>(flow, profile, R.id.ivNotification)
        waitFor { visibleTexts(notifications.requireView()).takeIf { "Диваны со скидкой до 30%" in it && "Бонусы за отзыв" in it } }
        // The mark-all-read control hides once no unread items remain, and the wait below relies
        // on that as proof the request finished.
        notifications.requireView().findViewById<View>(R.id.mark_all_red).performClick()
        waitFor { notifications.requireView().findViewById<View>(R.id.mark_all_red).takeIf { !it.isShown } }
        tapBack(notifications, R.id.toolbar)

        val again = waitFor { screen(flow) as? ProfileFragmentNew }
        // Back on the profile, the counter must hide entirely rather than show zero.
        waitFor { again.requireView().findViewById<TextView>(R.id.tvNotificationCounter).takeIf { !it.isShown } }
    }

    /** Taps the row of [list] showing [text], once it shows. */
    private fun tapRow(list: RecyclerView, text: String) =
        waitFor { (0 until list.childCount).map(list::getChildAt).firstOrNull { row -> visibleTexts(row).any { text in it } } }.performClick()

    @Test
    fun `a message written to us from the feedback link goes through its steps and is kept`() {
        // The feedback deep link opens the write-us flow in the home container, not the profile
        // one, hence the local reader.
        val flow = startMainScreen(Intent(Intent.ACTION_VIEW, Uri.parse("hoff://feedback")))
        fun current() = tabScreen(flow, ContainerTag.HOME)

        val subjects = waitFor { current() as? MessageSubjectFragment }.requireView()
        tapRow(subjects.findViewById(R.id.recyclerSubjectMessages), "Качество товара")
        val details = waitFor { current() as? WriteUsDetailsFragment }.requireView()
        details.findViewById<View>(R.id.inputCity).performClick()
        // Picking the city makes the details screen fill in a shop. The next wait holds until that
        // shop field is non-empty, because continuing earlier would send no shop.
        tapRow(waitFor { current() as? WriteUsSelectDetailsFragment }.requireView().findViewById(R.id.recyclerSelections), "Москва")
        waitFor { (current() as? WriteUsDetailsFragment)?.view?.findViewById<TextView>(R.id.inputShop)?.text?.takeIf { it.isNotEmpty() } }
        // The !! is safe to reach only because the previous wait saw the details screen in the
        // container.
        current()!!.requireView().findViewById<View>(R.id.continueButton).performClick()
        val form = waitFor { current() as? WriteUsUserDataFragment }.requireView()
        form.findViewById<EditText>(R.id.inputName).setText("Анна")
        typeInto(form.findViewById(R.id.inputPhone), phone.removePrefix("+7"))
        form.findViewById<EditText>(R.id.inputEmail).setText("anna.smirnova@example.ru")
        form.findViewById<EditText>(R.id.inputComment).setText("Скрипит диван")
        // The form sends only with the policy box checked.
        form.findViewById<CheckBox>(R.id.policyCheckBox).isChecked = true
        form.findViewById<View>(R.id.sendFeedBack).performClick()

        val thanks = waitFor { current() as? WriteUsThanksFragment }
        // The thanks screen must show message number 1. That holds only while the backend has no
        // earlier message, which is why the other write-us test removes its own.
        assertTrue(visibleTexts(thanks.requireView()).toString(), visibleTexts(thanks.requireView()).any { "Сообщение №1" in it })
        // single() fails if the backend holds more than one message, keeping this test's check
        // tied to its own send.
        val sent = backend.writeUs.messages.single()
        // The city goes out as the code the backend listed for the picked city, not its name.
        // Subject, shop and comment go out as shown.
        assertEquals(listOf("Качество товара", "711", "Магазин на Ленинском", "Скрипит диван"), listOf(sent["messageSubject"], sent["cityShop"], sent["shop"], sent["comment"]))
    }

    @Test
    fun `a message written to us from an address whose domain has a hyphen and a digit goes through`() {
        val flow = startMainScreen(Intent(Intent.ACTION_VIEW, Uri.parse("hoff://feedback")))
        fun current() = tabScreen(flow, ContainerTag.HOME)

        tapRow(waitFor { current() as? MessageSubjectFragment }.requireView().findViewById(R.id.recyclerSubjectMessages), "Качество товара")
        waitFor { current() as? WriteUsDetailsFragment }.requireView().findViewById<View>(R.id.inputCity).performClick()
        tapRow(waitFor { current() as? WriteUsSelectDetailsFragment }.requireView().findViewById(R.id.recyclerSelections), "Москва")
        waitFor { (current() as? WriteUsDetailsFragment)?.view?.findViewById<TextView>(R.id.inputShop)?.text?.takeIf { it.isNotEmpty() } }
        current()!!.requireView().findViewById<View>(R.id.continueButton).performClick()
        val form = waitFor { current() as? WriteUsUserDataFragment }.requireView()
        form.findViewById<EditText>(R.id.inputName).setText("Анна")
        typeInto(form.findViewById(R.id.inputPhone), phone.removePrefix("+7"))
        // The address's domain has a hyphen and a digit, which the form's e-mail check must
        // accept.
        form.findViewById<EditText>(R.id.inputEmail).setText("anna@mail-24.ru")
        form.findViewById<EditText>(R.id.inputComment).setText("Скрипит диван")
        form.findViewById<CheckBox>(R.id.policyCheckBox).isChecked = true
        form.findViewById<View>(R.id.sendFeedBack).performClick()

        waitFor { current() as? WriteUsThanksFragment }
        // taken back from the stand-in, which the other message's test finds with none kept
        val sent = backend.writeUs.messages.removeAt(backend.writeUs.messages.lastIndex)
        // The file record is removed along with the message, so both of the backend's lists return
        // to what they held before this test.
        backend.writeUs.files.removeAt(backend.writeUs.files.lastIndex)
        // The address must reach the backend unchanged.
        assertEquals("anna@mail-24.ru", sent["email"])
    }

    @Test
    @Config(qualifiers = "h1000dp") // the appeals list starts below the toolbar, the contact block and the create button
    fun `an appeal opened from my appeals shows its cause and status`() {
        val flow = startMainScreen()
        val profile = signIn(flow)
        makeAppeal()
        val appeals = tapMenu<MyAppealsFragment>(flow, profile, R.id.btnAppeals)

        tapRow(appeals.requireView().findViewById(R.id.recyclerAppeals), "Доставка")

        val details = waitFor { screen(flow) as? AppealDetailsFragmentNew }
        // The details show the cause and problem joined by a colon, and the appeal's status.
        waitFor { visibleTexts(details.requireView()).takeIf { "Доставка: Перенос доставки" in it && "Зарегистрировано" in it } }
    }

    /** The view of the appeal step [T] that [host] shows, once it shows. */
    private inline fun <reified T : DialogFragment> step(host: Fragment): View =
        waitFor { host.childFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.takeIf { it.dialog?.isShowing == true }?.view }

    @Test
    @Config(qualifiers = "h1000dp") // the appeals list starts below the toolbar, the contact block and the create button
    fun `an appeal created in its steps from my appeals then shows in the list`() {
        // Turns on the create-appeal entry before the main screen starts. The finally block clears
        // it.
        FirebaseRemoteConfig.serverValuesForTests["FF_CREATE_NEW_CLAIM_LK"] = "true" // as the server's config turns the entry on
        try {
            val flow = startMainScreen()
            val appeals = tapMenu<MyAppealsFragment>(flow, signIn(flow), R.id.btnAppeals)
            // The create button shows once the flag has been read and the list laid out.
            waitFor { appeals.requireView().findViewById<View>(R.id.createAppeal).takeIf { it.isShown } }.performClick()

            tapRow(step<SelectClaimBottomSheetFragment>(appeals).findViewById(R.id.items), "Доставка")
            tapRow(step<SelectProblemBottomSheetFragment>(appeals).findViewById(R.id.items), "Перенос доставки")
            val place = step<SelectPlaceBottomSheetFragment>(appeals)
            tapRow(place.findViewById(R.id.items), "Магазин на Ленинском")
            // A place step's save enables only after a shop is picked.
            waitFor { place.findViewById<View>(R.id.save).takeIf { it.isEnabled } }.performClick()
            val form = step<AppealCreateBottomSheetFragment>(appeals)
            form.findViewById<EditText>(R.id.comment_value).setText("Перенесите доставку на субботу")
            form.findViewById<View>(R.id.save).performClick()
            val done = step<DoneBottomSheetFragment>(appeals)
            // The appeal number is the run of digits after "№ " in the done step's title. For a
            // title reading "… № 123 …", it gives "123".
            val number = Regex("№ (\\d+)").find(done.findViewById<TextView>(R.id.title).text)!!.groupValues[1]
            done.findViewById<View>(R.id.open_appeals).performClick()

            // Back to the profile, then the list is opened anew, so it is fetched again rather
            // than reused.
            flow.requireActivity().onBackPressedDispatcher.onBackPressed()
            val again = tapMenu<MyAppealsFragment>(flow, waitFor { screen(flow) as? ProfileFragmentNew }, R.id.btnAppeals)
            waitFor { visibleTexts(again.requireView()).takeIf { texts -> texts.any { number in it } && texts.any { "Перенос доставки" in it } } }
            // The form's comment must be stored as a message of the new appeal, read through the
            // comment-list endpoint.
            assertTrue(post("comment_list", """{"treatmentId":"$number"}""").contains("Перенесите доставку на субботу"))
        } finally {
            FirebaseRemoteConfig.serverValuesForTests.clear()
        }
    }

    @Test
    @Config(qualifiers = "h1000dp") // the appeals list starts below the toolbar, the contact block and the create button
    fun `an appeal about a product's quality from my appeals offers the customer's order to pick`() {
        FirebaseRemoteConfig.serverValuesForTests["FF_CREATE_NEW_CLAIM_LK"] = "true" // as the server's config turns the entry on
        try {
            val flow = startMainScreen()
            val profile = signIn(flow)
            // An order placed first gives the order step something to offer. The wait only needs
            // its number among the step's texts.
            val number = placeOrder(phone)
            val appeals = tapMenu<MyAppealsFragment>(flow, profile, R.id.btnAppeals)
            waitFor { appeals.requireView().findViewById<View>(R.id.createAppeal).takeIf { it.isShown } }.performClick()
            tapRow(step<SelectClaimBottomSheetFragment>(appeals).findViewById(R.id.items), "Качество товара")
            tapRow(step<SelectProblemBottomSheetFragment>(appeals).findViewById(R.id.items), "Брак или повреждение")
            val orders = step<SelectOrderBottomSheetFragment>(appeals)
            waitFor { visibleTexts(orders).takeIf { texts -> texts.any { number in it } } }
        } finally {
            FirebaseRemoteConfig.serverValuesForTests.clear()
        }
    }

    @Test
    @Config(qualifiers = "h2000dp") // the appeal's sheet shows its attachments below its steps
    fun `a photo attached to a new appeal on an order's details and removed there leaves the sheet and the appeal`() {
        FirebaseRemoteConfig.serverValuesForTests["FF_CREATE_NEW_CLAIM_LK"] = "true" // as the server's config turns the entry on
        try {
            val flow = startMainScreen()
            val profile = signIn(flow)
            val number = placeOrder(phone)
            // Opens my orders and then the row of the new order.
            tapRow(tapMenu<MyOrdersFragment>(flow, profile, R.id.btnOrders).requireView().findViewById(R.id.ordersRecycler), number)
            val details = waitFor { screen(flow) as? OrderDetailFragment }
            // tapped once the order's details show, so the appeal is the order's own
            waitFor { details.view?.takeIf { v -> visibleTexts(v).any { number in it } }?.findViewById<View>(R.id.createAppeal)?.takeIf { it.isShown } }.performClick()
            tapRow(step<SelectClaimBottomSheetFragment>(details).findViewById(R.id.items), "Качество товара")
            tapRow(step<SelectProblemBottomSheetFragment>(details).findViewById(R.id.items), "Брак или повреждение")
            // The products step preselects the order's single product, so its save only needs to
            // enable.
            waitFor { step<SelectProductsBottomSheetFragment>(details).findViewById<View>(R.id.save).takeIf { it.isEnabled } }.performClick() // its one product picked
            val place = step<SelectPlaceBottomSheetFragment>(details)
            tapRow(place.findViewById(R.id.items), "Магазин на Ленинском")
            waitFor { place.findViewById<View>(R.id.save).takeIf { it.isEnabled } }.performClick()
            val form = step<AppealCreateBottomSheetFragment>(details)
            // A small file in the app's external files folder, made of a few fixed bytes and some
            // text. It only has to compare equal to the uploaded bytes.
            val photo = File(App.instance.getExternalFilesDir(null), "crack.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32) + "JFIF трещина".toByteArray()) }
            // Granted before the attach step, so the picker opens without a permission prompt.
            shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
            form.findViewById<View>(R.id.attachments_add).performClick()
            step<SelectFilesDialogFragment>(details).findViewById<View>(R.id.photo).performClick()
            val activity = shadowOf(flow.requireActivity())
            // The photo option starts a chooser for a result, which the test answers itself.
            val gallery = waitFor { activity.nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_CHOOSER } }
            // The result carries a content URI from the app's FileProvider authority. Resolving it
            // depends on the roots being re-read for this test's folders, which the @Before step
            // ensures.
            activity.receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(App.instance, "ru.telbevia.app.fileprovider", photo)))
            // The newest upload whose bytes match the file marks the attachment as uploaded.
            val upload = waitFor { backend.uploads.files.lastOrNull()?.takeIf { photo.readBytes().contentEquals(it.bytes) } }
            // Removed so the chat photo test can expect exactly one upload on the backend.
            backend.uploads.files.remove(upload) // the chat photo's test finds its own upload the only one
            settle() // the upload's answer taken

            // Removing the first attachment must bring the counter back to zero and hide its tile.
            form.findViewById<View>(R.id.file0_remove).performClick()
            settle()
            assertEquals("0/10", form.findViewById<TextView>(R.id.attachments_counter).text.toString())
            assertFalse(form.findViewById<View>(R.id.file0_container).isShown)
            // off the appeal's draft: deleting it once more finds no such file
            assertTrue(runCatching { post("tavtfd", """{"treatmentId":"${upload.fields["treatmentId"]}","files":["${upload.id}"]}""") }.isFailure)
        } finally {
            FirebaseRemoteConfig.serverValuesForTests.clear()
        }
    }

    /** Opens the chat of the appeal whose row in my appeals shows [cause], from its details. */
    private fun openChat(flow: MainFlowFragment, profile: ProfileFragmentNew, cause: String): View {
        // Goes from the profile to my appeals, picks the appeal by the cause its row shows, and
        // opens the chat from its details.
        val appeals = tapMenu<MyAppealsFragment>(flow, profile, R.id.btnAppeals)
        tapRow(appeals.requireView().findViewById(R.id.recyclerAppeals), cause)
        val details = waitFor { screen(flow) as? AppealDetailsFragmentNew }
        // The chat button shows only once the details have loaded.
        waitFor { details.requireView().findViewById<View>(R.id.openMessagesBtn)?.takeIf { it.isShown } }.performClick()
        return waitFor { screen(flow) as? AppealMessagesFragment }.requireView()
    }

    @Test
    @Config(qualifiers = "h2000dp") // the chat button is the appeal details' last row
    fun `a message written in an appeal's chat shows there and is kept`() {
        val flow = startMainScreen()
        // The appeal with this cause belongs to the default customer. The comment-list posts below
        // read treatment "000001" as its chat.
        val chat = openChat(flow, signIn(flow), "Некомплект")

        chat.findViewById<EditText>(R.id.comment_text).setText("Не хватает ножки")
        chat.findViewById<View>(R.id.send_action_button).performClick()

        // Shown on screen first, possibly as pending. The next wait checks the backend actually
        // holds it.
        waitFor { visibleTexts(chat).takeIf { "Не хватает ножки" in it } }
        // shown as pending before it is sent: kept once the stand-in holds it
        waitFor { post("comment_list", """{"treatmentId":"000001"}""").takeIf { "Не хватает ножки" in it } }
    }

    @Test
    @Config(qualifiers = "h2000dp") // the chat button is the appeal details' last row
    fun `a message in an appeal's chat whose send is tapped twice is kept once`() {
        val flow = startMainScreen()
        val chat = openChat(flow, signIn(flow), "Некомплект")

        chat.findViewById<EditText>(R.id.comment_text).setText("Нет и второй ножки")
        chat.findViewById<View>(R.id.send_action_button).performClick()
        // The second tap comes before the first send is answered.
        chat.findViewById<View>(R.id.send_action_button).performClick() // before the first is answered

        settle()
        // Counts the text's occurrences in the stored comments. Exactly one shows the double tap
        // did not store the message twice.
        assertEquals(1, Regex("Нет и второй ножки").findAll(post("comment_list", """{"treatmentId":"000001"}""")).count())
    }

    @Test
    @Config(qualifiers = "h2000dp") // the chat button is the appeal details' last row
    fun `a manager's unread reply shows in the appeal's chat, which marks it read`() {
        val flow = startMainScreen()
        val reply = "Здравствуйте! Недостающую ножку привезём в течение трёх дней."

        val chat = openChat(flow, signIn(flow), "Некомплект")

        // The manager's reply must show among the chat's messages before its read flag is checked.
        waitFor { visibleTexts(chat).takeIf { reply in it } }
        // A second after the messages show, the chat tells the backend the reply is read.
        waitOn { post("comment_list", """{"treatmentId":"000001"}""").takeIf { """"commentText":"$reply","isRead":true""" in it } }
    }

    @Test
    @Config(qualifiers = "h2000dp") // the chat button is the appeal details' last row
    fun `a photo attached in an appeal's chat is uploaded to that chat's message and kept`() {
        val flow = startMainScreen()
        val chat = openChat(flow, signIn(flow), "Некомплект")
        // The file lives in the cache folder and is handed back as a file URI, not a content URI.
        val photo = File(App.instance.cacheDir, "leg.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32) + "JFIF ножка".toByteArray()) }
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)

        chat.findViewById<View>(R.id.attachments).performClick()
        // The attachment dialog is a child of the chat screen, so that screen is the host
        // searched.
        step<CreateAttachmentMessageDialogFragment>(screen(flow)!!).findViewById<View>(R.id.photo).performClick()
        val activity = shadowOf(flow.requireActivity())
        val gallery = waitFor { activity.nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_CHOOSER } }
        // Answers the chooser with the file's URI, as a gallery app would.
        activity.receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // singleOrNull requires exactly one upload on the backend. This is why the other photo
        // tests remove theirs.
        val upload = waitFor { backend.uploads.files.singleOrNull() }
        assertTrue(photo.readBytes().contentEquals(upload.bytes))
        // The upload must be tied to a chat message, with its id and a jpg type in the comment
        // list.
        waitFor { post("comment_list", """{"treatmentId":"000001"}""").takeIf { """"fileId":"${upload.id}","fileType":"jpg"""" in it } }
    }

    @Test
    @Config(qualifiers = "h2000dp") // the chat button is the appeal details' last row
    fun `a photo picked in an appeal's chat while the system recreates the screen is still uploaded`() {
        val flow = startMainScreen()
        val chat = openChat(flow, signIn(flow), "Некомплект")
        val photo = File(App.instance.cacheDir, "box.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32) + "JFIF коробка".toByteArray()) }
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        chat.findViewById<View>(R.id.attachments).performClick()
        step<CreateAttachmentMessageDialogFragment>(screen(flow)!!).findViewById<View>(R.id.photo).performClick()
        val gallery = waitFor { shadowOf(flow.requireActivity()).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_CHOOSER } }

        // Recreating the activity replaces the screen that started the chooser.
        mainActivity.recreate()
        // The result is delivered to the new activity under the chooser's request code. The upload
        // must still happen after the screen is rebuilt.
        shadowOf(mainActivity.get()).callOnActivityResult(gallery.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        val upload = waitFor { backend.uploads.files.lastOrNull()?.takeIf { photo.readBytes().contentEquals(it.bytes) } }
        backend.uploads.files.remove(upload) // the other photo's test finds its own upload the only one
    }

    @Test
    @Config(qualifiers = "h2000dp") // the chat button is the appeal details' last row
    fun `a photo taken by a camera app from an appeal's chat is written through a uri the camera can write to and uploaded`() {
        val flow = startMainScreen()
        val chat = openChat(flow, signIn(flow), "Некомплект")
        // Installed after the chat opens but before the photo option is tapped, so the chooser's
        // camera offer is built with it present.
        installCameraApp()
        chat.findViewById<View>(R.id.attachments).performClick()
        step<CreateAttachmentMessageDialogFragment>(screen(flow)!!).findViewById<View>(R.id.photo).performClick()
        val activity = shadowOf(flow.requireActivity())
        val chooser = waitFor { activity.nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_CHOOSER } }
        // The chooser offers the camera as its single initial intent. single() fails if there are
        // none or several.
        val camera = chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent

        // another app may not write to a file path in the app's folder: it is handed the app's content uri
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // A content scheme is what another app can be granted write access to.
        assertEquals("content", output.scheme)
        val shot = byteArrayOf(-1, -40, -1, -32) + "JFIF снимок".toByteArray()
        // Writes the shot through the content resolver into the URI the camera was given, as a
        // camera app would.
        App.instance.contentResolver.openOutputStream(output)!!.use { it.write(shot) }
        // The result carries no data, as camera apps return it after writing to the output URI.
        // The app must read the photo from the URI it handed out.
        activity.receiveResult(chooser.intent, Activity.RESULT_OK, null)

        val upload = waitFor { backend.uploads.files.lastOrNull()?.takeIf { shot.contentEquals(it.bytes) } }
        backend.uploads.files.remove(upload) // the other photo's test finds its own upload the only one
    }

    @Test
    fun `a web page's file field offers the camera app a uri it can write its photo to`() {
        // The web deep link carries a JSON payload in its data parameter, encoded so it survives
        // as one query value.
        val link = "hoff://web?data=" + Uri.encode("""{"link":"https://telbevia.ru/sale/"}""")
        val flow = startMainScreen(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        val page = waitFor { tabScreen(flow, ContainerTag.HOME) as? UrlWebFragment }
        installCameraApp()

        val web = page.requireView().findViewById<WebView>(R.id.url_web_view)
        // Calls the chrome client's file chooser directly, with a callback that does nothing and
        // parameters asking for images. Only the chooser the app starts is checked.
        web.webChromeClient!!.onShowFileChooser(web, {}, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        })

        val chooser = waitFor { shadowOf(flow.requireActivity()).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_CHOOSER } }
        val camera = chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent
        // Like the chat's camera offer, the web page's camera intent must get a content URI to
        // write to.
        assertEquals("content", camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.scheme)
    }

    /** Posts [body] to the stand-in's axws endpoint [alias] as the app does; its answer. */
    private fun post(alias: String, body: String): String {
        // Posts to the endpoint the app uses, selected by alias. HttpURLConnection's
        // getInputStream throws on an error status, so a refused request surfaces as an exception.
        // The deleted-attachment check relies on that through runCatching.
        val connection = URL("${backend.baseUrl}/api/v3/axws?alias=$alias").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        // The body is decoded as UTF-8, so Cyrillic comment text can be matched directly.
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    @Test
    @Config(qualifiers = "h2000dp") // the chat button is the appeal details' last row
    fun `a registered appeal's chat can be read but not written to`() {
        val flow = startMainScreen()
        val profile = signIn(flow)
        makeAppeal()
        // Adds a comment to treatment "000002" before the chat opens, so the chat has a message to
        // read.
        post("tavts", """{"treatmentId":"000002","commentId":"c1","commentText":"Когда привезут?"}""")

        val chat = openChat(flow, profile, "Доставка")

        // The editor must be hidden, leaving a chat that can be read but not written to.
        waitFor { chat.findViewById<View>(R.id.editor).takeIf { !it.isShown } }
    }

    @Test
    @Config(qualifiers = "h2000dp") // the chat button is the appeal details' last row
    fun `a message written in an appeal's chat shows, the chat reopened, the time it was sent at`() {
        val flow = startMainScreen()
        val text = "Ножку можно привезти в субботу?"
        val chat = openChat(flow, signIn(flow), "Некомплект")
        chat.findViewById<EditText>(R.id.comment_text).setText(text)
        chat.findViewById<View>(R.id.send_action_button).performClick()
        // The stand-in stamps the message with its clock, the fraction of the second in up to nine digits ("…T10:15:30.123456789").
        val sentAt = waitFor {
            // Captures the hour and minute after the "T" of the sent message's timestamp. Escaping
            // the text is needed because its question mark is a regex metacharacter. A createdDT
            // of "…T10:15:30.123456789" gives "10:15".
            Regex(""""commentText":"${Regex.escape(text)}","isRead":\w+,"isHoff":\w+,"createdDT":"[^"]*T(\d\d:\d\d)""")
                .find(post("comment_list", """{"treatmentId":"000001"}"""))?.groupValues?.get(1)
        }

        // Back to the details and into the chat again, so the messages are loaded afresh.
        flow.requireActivity().onBackPressedDispatcher.onBackPressed()
        waitFor { screen(flow) as? AppealDetailsFragmentNew }.requireView().findViewById<View>(R.id.openMessagesBtn).performClick()
        // Identity comparison with the old view makes the wait hold until a new chat view is
        // shown.
        val reopened = waitFor { (screen(flow) as? AppealMessagesFragment)?.view?.takeIf { it !== chat } }

        val message = waitFor { reopened.textView(text) }
        // The date view is a sibling of the message text inside the same bubble. It must show the
        // same hour and minute the backend stamped.
        assertEquals(sentAt, (message.parent as View).findViewById<TextView>(R.id.date).text.toString())
    }

    @Test
    fun `in the promo codes group B the profile shows the promo codes and other rows, and the customer's picture`() {
        FirebaseRemoteConfig.serverValuesForTests["ab_promo_code_bff"] = "B" // as the server's config puts the device in group B
        try {
            val flow = startMainScreen()

            // This customer has a profile picture, which is checked last.
            val profile = signIn(flow, "+79165550606").requireView() // Марина, who has put up a picture

            waitFor { profile.findViewById<View>(R.id.btnPromocodes).takeIf { it.isShown } }
            // In group B the appeals and addresses rows use their B variants, and the plain rows
            // must be hidden.
            assertTrue(profile.findViewById<View>(R.id.btnAppealsVariantB).isShown && profile.findViewById<View>(R.id.btnAddressesVariantB).isShown)
            assertTrue(!profile.findViewById<View>(R.id.btnAppeals).isShown && !profile.findViewById<View>(R.id.btnAddresses).isShown)
            // The picture counts as loaded once the image view holds a bitmap drawable.
            waitFor { (profile.findViewById<ImageView>(R.id.ivProfile).drawable as? BitmapDrawable)?.bitmap }
        } finally {
            FirebaseRemoteConfig.serverValuesForTests.clear()
        }
    }

    @Test
    fun `promo codes list the customer's codes`() {
        val flow = startMainScreen()
        val profile = signIn(flow)

        val promos = tapMenu<PromocodesFragment>(flow, profile, R.id.btnPromocodes).requireView()

        val texts = waitFor { visibleTexts(promos).takeIf { "DOM10" in it } }
        // The code's description must show with it.
        assertTrue(texts.toString(), "Скидка 10% на товары в корзине" in texts)
    }

    @Test
    fun `a promo code without a link whose related goods are tapped leaves its list without the loader`() {
        val flow = startMainScreen()
        val profile = signIn(flow)

        val promos = tapMenu<PromocodesFragment>(flow, profile, R.id.btnPromocodes).requireView()
        waitFor { visibleTexts(promos).takeIf { "DOM10" in it } }
        // findViewById on the list returns the first overlay, the first promo code's row.
        promos.findViewById<RecyclerView>(R.id.promocodesList).findViewById<View>(R.id.fullViewOverlay).performClick()
        val sheet = promos.findViewById<View>(R.id.bSheetPromocodeDetailsContainer)
        // The details sheet is ready once it shows this code's value.
        waitFor { sheet.findViewById<TextView>(R.id.promocodeValue).takeIf { it.text.toString() == "DOM10" } }
        sheet.findViewById<View>(R.id.showRelatedCategory).performClick()
        settle()

        // The loader must end GONE after the tap, even though the code has no link to go to.
        assertEquals(View.GONE, promos.findViewById<View>(R.id.progressLoading).visibility)
    }

    /** The switch in the row titled [title], once the list shows it. */
    private fun View.switchOf(title: String): CompoundButton? = when {
        // The row's title and its switch share a parent. The first title matching exactly decides
        // the row.
        this is TextView && text.toString() == title -> (parent as View).findViewById(R.id.channelSwitch)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).switchOf(title) }
        else -> null
    }

    @Test
    fun `a switched mailing subscription is kept and shows after reopening`() {
        val flow = startMainScreen()
        val title = "Акции и новинки по SMS"
        val mailings = tapMenu<SubscriptionsFragment>(flow, signIn(flow), R.id.btnMailings).requireView()
        // Tapped only while unchecked, so the test starts from the off position.
        waitFor { mailings.switchOf(title)?.takeIf { !it.isChecked } }.performClick()
        waitFor { mailings.switchOf(title)?.takeIf { it.isChecked } }
        // The switch flips on tap before the change is sent, so settling waits for the backend's
        // answer before leaving.
        settle() // the switch turns as it is tapped, before the app sends it: kept once the stand-in has answered

        flow.requireActivity().onBackPressedDispatcher.onBackPressed()
        val profile = waitFor { screen(flow) as? ProfileFragmentNew }
        val reopened = tapMenu<SubscriptionsFragment>(flow, profile, R.id.btnMailings).requireView()
        // The reopened screen reads the kept value back from the backend.
        waitFor { reopened.switchOf(title)?.takeIf { it.isChecked } }
    }

    @Test
    @Config(qualifiers = "h2000dp") // the questions follow the rate, info and rules blocks
    fun `the bonus program's questions open from the bonus card and a tapped one shows its answer`() {
        val flow = startMainScreen()
        val cards = tapMenu<MyCardsFragment>(flow, signIn(flow), R.id.btnBonus).requireView()
        // The info button shows once the card's blocks have loaded.
        waitFor { cards.findViewById<View>(R.id.hoffBonusInfoButton).takeIf { it.isShown } }.performClick()

        val info = waitFor { screen(flow) as? ProfileBonusMoreInfoFragment }.requireView()
        val answer = "Бонусы действуют 365 дней с даты начисления."
        waitFor { visibleTexts(info).takeIf { "Как получить бонусную карту?" in it && "Когда сгорают бонусы?" in it } }
        // The answer must be absent before the tap, so finding it later proves the tap expanded
        // it.
        assertTrue(answer !in visibleTexts(info))
        (info.textView("Когда сгорают бонусы?")!!.parent as View).performClick()
        waitFor { visibleTexts(info).takeIf { answer in it } }
    }

    /** The text view under this view showing [text]. */
    private fun View.textView(text: String): TextView? = when {
        // Unlike findText, this does not skip hidden views.
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textView(text) }
        else -> null
    }

    @Test
    fun `a customer without a bonus card registers one from the profile, which then shows the card`() {
        val flow = startMainScreen()
        // A customer of her own with no card, so the registration does not give the default
        // customer a card.
        val irina = "+79165550000" // a customer of her own, with no card
        val profile = signIn(flow, irina)
        // The no-card offer takes the place of the card block.
        val offer = waitFor { profile.requireView().findViewById<View>(R.id.bonusCardNotExist).takeIf { it.isShown } }
        assertTrue(visibleTexts(offer).contains("Оформить бонусную карту"))
        offer.performClick()

        val form = waitFor { screen(flow) as? BonusRegistrationFragment }.requireView()
        typeInto(waitFor { form.findViewById<EditText>(R.id.phone_enter)?.takeIf { it.isShown } }, irina.removePrefix("+7"))
        form.findViewById<CheckBox>(R.id.policy_check).isChecked = true
        // Continue enables only after a full phone number and the policy box.
        waitFor { form.findViewById<View>(R.id.continue_button).takeIf { it.isEnabled } }.performClick()
        // The card code comes from the card code map, not the sign-in one.
        val code = waitFor { sentCode(irina.filter(Char::isDigit), "cardCodes") }
        typeInto(waitFor { form.findViewById<EditText>(R.id.inputSmsCode)?.takeIf { it.isShown } }, code)

        // Success is the new card number on the form.
        waitFor { visibleTexts(form).takeIf { texts -> texts.any { "2770000000503" in it } } }
        form.findViewById<View>(R.id.start_button).performClick()
        openTab(flow, R.id.action_profile, ContainerTag.PROFILE)
        val again = waitFor { screen(flow) as? ProfileFragmentNew }.requireView()
        // Refreshing makes the profile reload and show the new card, which must start at a zero
        // balance.
        pullToRefresh(again as SwipeRefreshLayout) // the screen's root
        waitFor { again.findViewById<View>(R.id.vgBonusCard).takeIf { it.isShown } }
        assertEquals("0", again.findViewById<TextView>(R.id.tvBonusCount).text.toString())
    }

    @Test
    fun `the bonus link signs a guest in on the bonus card's form and opens the holder's form`() {
        // The bonus deep link, marked browsable as a link from a browser would be, opens the
        // registration form for a guest.
        val flow = startMainScreen(Intent(Intent.ACTION_VIEW, Uri.parse("hoff://bonus")).addCategory(Intent.CATEGORY_BROWSABLE))
        val irina = "+79165550000"
        // Every container is searched, since the test does not pin which tab hosts the form.
        val form = waitFor { ContainerTag.values().firstNotNullOfOrNull { tabScreen(flow, it) as? BonusRegistrationFragment } }
        val view = form.requireView()
        typeInto(waitFor { view.findViewById<EditText>(R.id.phone_enter)?.takeIf { it.isShown } }, irina.removePrefix("+7"))
        view.findViewById<CheckBox>(R.id.policy_check).isChecked = true
        waitFor { view.findViewById<View>(R.id.continue_button).takeIf { it.isEnabled } }.performClick()
        // A customer is reached at the phone: the code signs her in.
        val code = waitFor { sentCode(irina.filter(Char::isDigit)) }
        typeInto(waitFor { view.findViewById<EditText>(R.id.inputSmsCode)?.takeIf { it.isShown } }, code)

        val holder = waitFor { ContainerTag.values().firstNotNullOfOrNull { tabScreen(flow, it) as? BonusUserInformationFragment } }
        // Finishing the code step must leave the app signed in.
        assertTrue(App.instance.preferenceStorage.isLogged)
        // Waits until the holder's form shows some text at all.
        waitFor { visibleTexts(holder.requireView()).ifEmpty { null } }
    }

    /** Pulls [layout] down far enough to refresh: its listener hears it, as at the end of the swipe. */
    private fun pullToRefresh(layout: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /** Signs in at [phone], taps my info's delete and confirms it; the code screen. */
    private fun openDeletion(flow: MainFlowFragment, phone: String): View {
        // Signs in, opens my info and taps delete. The confirmation dialog's delete button leads
        // to the code screen.
        val info = tapMenu<MyInfoFragment>(flow, signIn(flow, phone), R.id.ivProfile).requireView()
        info.findViewById<View>(R.id.delete_profile).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.deleteBtn).performClick()
        return waitFor { screen(flow) as? ConfirmDeactivateCodeFragment }.requireView()
    }

    @Test
    fun `deleting the account with the code sent removes the customer and signs out`() {
        val flow = startMainScreen()
        // A customer of his own, since deleting him would break tests that expect the default
        // customer to exist.
        val oleg = "+79167654321" // a customer of his own: the stand-in is shared by this class's tests
        val confirm = openDeletion(flow, oleg)

        // Deletion codes are keyed by the customer's e-mail.
        typeInto(confirm.findViewById(R.id.inputSmsCode), waitFor { sentCode("oleg.kuznetsov@example.ru", "deactivationCodes") })

        // A final dialog follows the code, and its continue button finishes the sign-out.
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.continueBtn) }.performClick()
        assertEquals(false, App.instance.preferenceStorage.isLogged)
        assertTrue(openTab(flow, R.id.action_profile, ContainerTag.PROFILE) is ProfileMenuFragment)
        // The backend's contact check must report that no customer exists at that phone.
        assertTrue(checkContact(oleg).contains("\"exists\":false"))
    }

    @Test
    fun `a wrong code to delete the account is shown and the account stays`() {
        val flow = startMainScreen()
        val confirm = openDeletion(flow, phone)
        val sent = waitFor { sentCode("anna.smirnova@example.ru", "deactivationCodes") }

        // Same rule as the sign-in check: the typed code is chosen to differ from the one held.
        typeInto(confirm.findViewById(R.id.inputSmsCode), if (sent == "0000") "1111" else "0000")

        waitFor { visibleTexts(confirm).takeIf { "Неверный код" in it } }
        assertTrue(screen(flow) is ConfirmDeactivateCodeFragment)
        assertEquals(true, App.instance.preferenceStorage.isLogged)
        // The customer must still exist on the backend after the wrong code.
        assertTrue(checkContact(phone).contains("\"exists\":true"))
    }

    @Test
    fun `deleting the account with notifications off drops its device's push registration`() {
        val flow = startMainScreen()
        val dmitry = "+79165550603" // a customer of his own, deleted here
        val confirm = openDeletion(flow, dmitry)
        // The app has its push token, which his phone is registered with on the BFF, as a registration with notifications on makes it.
        Robolectric.buildService(FcmListenerService::class.java).create().get().onNewToken("token-dmitry")
        // Registers his device on the notification endpoint with the token just given to the app,
        // the way a registration with notifications on makes it.
        val connection = URL("${backend.baseUrl}/notification/v1/device").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write("""{"phone":79165550603,"pushToken":"token-dmitry","deviceUid":"dmitry-device","deviceType":"1","osVersion":"15","appVersion":"8.161.0"}""".toByteArray())
        }
        assertEquals(200, connection.responseCode)
        // Notifications are turned off before the code is typed, so the deletion runs with them
        // disabled.
        shadowOf(App.instance.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)

        typeInto(confirm.findViewById(R.id.inputSmsCode), waitFor { sentCode("dmitry.pavlov@example.ru", "deactivationCodes") })

        // The wait ends once no registered device carries his phone number.
        waitFor { backend.push.bffDevices.values.takeIf { devices -> devices.none { it.phone == 79165550603 } } }
    }

    /** The stand-in's answer whether a customer is reached at [phone], as the sign-in screen asks it. */
    private fun checkContact(phone: String): String {
        // A form-encoded request with a check-contact type and the bare phone digits. The raw
        // answer is returned for substring checks.
        val connection = URL("${backend.baseUrl}/api/v3/auth").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write("type=check_contact&phone=${phone.filter(Char::isDigit)}".toByteArray()) }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }

    /** Taps the Compose node that shows [text] on [activity]'s screen, once it shows. */
    private fun tapCompose(activity: Activity, text: String) = waitFor {
        // Moves the clock one 16 ms frame per try, so Compose can recompose before the nodes are
        // read again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // Takes the first node that has a click action and shows the text. The !! throws if its
        // action is null.
        composeNodes(activity).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /** A finger put on [view] at [x], [y], moved [dx] to the side in ten steps of a frame, and lifted. */
    private fun touch(view: View, x: Float, y: Float, dx: Float = 0f) {
        // All events share one down time. Each step's event time is 16 ms later, one frame per
        // step.
        val down = SystemClock.uptimeMillis()
        // The pointer moves dx/10 per step along x while y stays fixed. With dx of -600, a start
        // at x 800 gives 740, 680 and so on, reaching 200 at step 10. Each event is recycled after
        // dispatch.
        fun send(action: Int, step: Int) = MotionEvent.obtain(down, down + step * 16L, action, x + dx * step / 10, y, 0).let { view.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, 0)
        if (dx != 0f) (1..10).forEach { send(MotionEvent.ACTION_MOVE, it) }
        // The lift happens where the move ended. With no dx, down and up fall at one point and
        // time, which makes a tap.
        send(MotionEvent.ACTION_UP, if (dx != 0f) 10 else 0)
    }

    @Test
    fun `my addresses list the kept ones, take one added on the map and drop one deleted`() {
        val flow = startMainScreen()
        val addresses = tapMenu<MyAddressesFragment>(flow, signIn(flow), R.id.btnAddresses)
        val activity = addresses.requireActivity()
        // Reads every Compose node's texts and keeps those starting with "Москва, ", which is how
        // the list's addresses read.
        fun listed() = composeNodes(activity).flatMap { it.texts() }.filter { it.startsWith("Москва, ") }
        waitFor { listed().ifEmpty { null } }
        assertEquals(listOf("Москва, улица Тверская, 7"), listed())

        // Added on the map: the address typed, its suggestion picked, OK; then its apartment on the form.
        tapCompose(activity, "Добавить новый адрес")
        // The map activity is not started by the shadow, so the intent the app sent is read back
        // and built with Robolectric.
        val map = Robolectric.buildActivity(MapActivity::class.java, waitFor { shadowOf(activity).nextStartedActivity }).setup().get()
        pickAddressOnMap(map)
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); screen(flow) as? InputAddressFragment }
        waitFor {
            // The apartment field is the node with a set-text action labelled "Квартира". Its
            // action is invoked with "5", without going through the keyboard.
            composeNodes(activity).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && "Квартира" in it.texts() }
        }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("5"))
        tapCompose(activity, "Добавить адрес")
        // Waits for exactly two addresses, with the new one listed after the first.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); listed().takeIf { it.size == 2 } }
        assertEquals(listOf("Москва, улица Тверская, 7", "Москва, улица Маросейка, 2"), listed())

        // Deleted: the row swiped open by a finger, its delete tapped.
        val list = (addresses.requireView() as ViewGroup).getChildAt(0)
        // Bounds of the first address's row, used as the y for the swipe and to find its delete
        // control.
        val row = composeNodes(activity).first { "Москва, улица Тверская, 7" in it.texts() }.boundsInRoot
        // Starts at 80% of the width and drags left by 60% of it. A width of 1000 runs from 800 to
        // 200.
        touch(list, list.width * 0.8f, row.center.y, -list.width * 0.6f)
        val delete = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // The delete control must sit within the row's vertical range, and the row's text must
            // have slid to a negative x. Tapping before the row opens would miss.
            composeNodes(activity).first { "Удалить" in it.texts() && row.center.y in it.boundsInRoot.top..it.boundsInRoot.bottom }
                .takeIf { composeNodes(activity).first { "Москва, улица Тверская, 7" in it.texts() }.positionInRoot.x < 0 }
        }.boundsInRoot
        // Taps the centre of the delete control.
        touch(list, delete.center.x, delete.center.y)
        // Only the added address must remain.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); listed().takeIf { it == listOf("Москва, улица Маросейка, 2") } }
    }
}
