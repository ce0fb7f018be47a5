/*
 * Runs the catalog tab's user journeys under Robolectric against the seeded test backend, working
 * through the app's real views: taps, scrolls and typed text, then checks for the texts that
 * should appear. Each test starts the main screen, opens a tab or a link, and waits until the
 * expected screen or text shows before acting again, since loads finish after the call that starts
 * them. The private helpers at the end find a text in a view tree, climb from it to a clickable
 * parent, and scroll RecyclerViews position by position so off-screen rows get bound. They also
 * read Compose semantics trees for the footer and map sheets. Tests that switch on a remote config
 * value or the backend's qratorBlocks reset it in a finally block, so later tests start without
 * it.
 */
package ru.telbevia.app.catalog

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.io.ByteArrayInputStream
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.ScreenTest
import ru.telbevia.app.signIn
import ru.telbevia.app.databinding.ItemKt3SmallProductBinding
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import ru.telbevia.app.presentation.ui.basket.orderregistration.pvz.PvzBottomDialog
import ru.telbevia.app.presentation.ui.catalog.menu.categories.CategoriesFragment
import ru.telbevia.app.presentation.ui.catalog.menu.subcategory.SubcategoryFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.advices.ProductAdvicesFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_info.DeliveryInfoFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_options.ProductDeliveryOptionsFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinset.GoodsInSetFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.InstructionsFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.pvzmap.PvzMapFragment
import ru.telbevia.app.texts
import ru.telbevia.app.presentation.ui.catalog.product.details.ProductDetailsMVVMFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.credit.CreditInfoBS
import ru.telbevia.app.presentation.ui.catalog.product.nested.ar.ArInfoBS
import ru.telbevia.app.domain.global.enums.ArSupportedDeviceType
import ru.telbevia.app.presentation.ui.catalog.product.nested.preview360.WebView360Fragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.quiz.QuizFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.CharacteristicsFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.description.ProductDescriptionFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinstores.GoodsInStoresFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.questions.QuestionsFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.ReviewsFragment2
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.leavefeedback.LeaveFeedbackFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.leavefeedback.RateDialogFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.reviewdetails.ReviewDetailsFragment
import ru.telbevia.app.presentation.ui.catalog.products.ProductsFragment
import ru.telbevia.app.presentation.ui.catalog.products.aplusb.PromoProductsFragment
import ru.telbevia.app.presentation.ui.catalog.products.sort.SortBottomSheetDialog
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.favorites.FavoritesFragment
import ru.telbevia.app.presentation.ui.home.main.MainFragment
import ru.telbevia.app.presentation.ui.start.selectlocation.LocationsFragment
import ru.telbevia.app.presentation.ui.home.searchproducts.SearchProductsFragment
import ru.telbevia.app.presentation.ui.landing.LandingFragment

/**
 * The catalog tab's jobs as a user does them, against the backend stand-in's seed: the menu, a
 * category's listing with its sort and filters, the product screen, the basket and favourites, and the
 * product's characteristics, reviews (one written with a photo, a vote on one, a filter by rating, one's answers), questions and the stores that hold it, its description; a landing page from the home feed;
 * a basket item's A+B promo and its products; a product's credit sheet, 360° view and quiz; an out-of-stock product's card,
 * a card's delivery when opened by a link, another colour, size or corner chosen on a card, its cross pair, a set's items, its certificates, special
 * property, mini banner, informer and collection row, and the kinds a card only shows.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogJobsTest : ScreenTest() {

    @Test
    fun `the catalog tab shows the seeded categories`() {
        val flow = startMainScreen()
        val menu = openTab(flow, R.id.action_catalog, ContainerTag.CATALOG)

        assertTrue(menu is CategoriesFragment)
        // The menu fills only after its load, so takeIf returns null until the sofa category's
        // name is among the visible texts, and the wait keeps polling until then.
        val texts = waitOn { visibleTexts(menu.requireView()).takeIf { "Диваны" in it } }
        // containsAll ignores order and any other entries, so further seeded categories or
        // headings on the menu do not break the check.
        assertTrue(texts.containsAll(listOf("Мебель", "Освещение", "Диваны", "Кровати", "Столы")))
    }

    @Test
    fun `a category opens the listing of its products with their prices`() {
        val flow = startMainScreen()
        val listing = openCategory(flow, "Кровати")

        // The test waits on a product name rather than on the category title, because the title
        // can show before the cards have loaded.
        val texts = waitOn { visibleTexts(listing.requireView()).takeIf { "Кровать Агата 160×200" in it } }
        assertTrue(texts.contains("Кровати"))
        assertTrue(texts.containsAll(listOf("Кровать Агата 160×200", "Кровать Верона 180×200")))
        // Prices are formatted with a no-break space between thousands. Swapping it for a plain
        // space lets "35 990" match, and startsWith lets the currency sign or any suffix follow
        // it.
        assertTrue(texts.any { it.replace('\u00a0', ' ').startsWith("35 990") })
    }

    @Test
    fun `sort by price puts the cheapest product of the category first`() {
        val flow = startMainScreen()
        val listing = openCategory(flow, "Диваны")
        // Reading the names first gives the default order. The first-name wait after the sort can
        // then only pass once the order has really changed.
        waitOn { productNames(listing).takeIf { it.isNotEmpty() } }
        assertEquals("Диван-кровать Бруно", productNames(listing).first())

        // The sort button opens a bottom sheet as a child dialog fragment of the listing, which is
        // where dialogView looks for it.
        listing.requireView().findViewById<View>(R.id.sort).performClick()
        // The sheet's window exists before its rows are bound, so the wait holds until the
        // cheapest-first option is actually visible before tapping it.
        val sheet = waitOn { dialogView(listing)?.takeIf { "Сначала дешевле" in visibleTexts(it) } }
        tap(sheet, "Сначала дешевле")

        // The listing reloads after the sort, so the test polls until the first card becomes the
        // cheapest product instead of checking straight away.
        waitOn { productNames(listing).firstOrNull()?.takeIf { it == "Кресло-кровать Лофт" } }
        // Only the first four names are compared, in this exact ascending-price order, so any
        // cards further down do not affect the check.
        assertEquals(
            listOf("Кресло-кровать Лофт", "Диван-кровать Остин", "Диван прямой Нордик", "Диван-кровать Бруно"),
            productNames(listing).take(4),
        )
    }

    @Test
    fun `a sort sheet open when the system recreates the screen closes, as its choice could go nowhere`() {
        val listing = openCategory(startMainScreen(), "Диваны")
        waitOn { productNames(listing).takeIf { it.isNotEmpty() } }
        listing.requireView().findViewById<View>(R.id.sort).performClick()
        waitOn { dialogView(listing)?.takeIf { "Сначала дешевле" in visibleTexts(it) } }

        // recreate destroys and rebuilds the activity with its fragments restored from saved
        // state. The old flow and listing references then point at destroyed screens, so both are
        // looked up again from the new activity.
        mainActivity.recreate()
        val flow = waitFor { mainActivity.get().supportFragmentManager.findFragmentById(R.id.main_container) as? MainFlowFragment }
        val again = waitOn { tabScreen(flow, ContainerTag.CATALOG) as? ProductsFragment }
        // settle runs before the check so that a sheet closed during restore has had time to leave
        // the fragment manager.
        settle()
        // Comparing with an empty list, rather than asserting on isEmpty, prints any leftover
        // sheet in the failure message.
        assertEquals(emptyList<Fragment>(), again.childFragmentManager.fragments.filterIsInstance<SortBottomSheetDialog>())
    }

    @Test
    fun `a filter narrows the listing to the products with its value`() {
        val flow = startMainScreen()
        val listing = openCategory(flow, "Диваны")
        // The test waits for at least four cards so the filter has a full listing to narrow, and
        // the narrowed set can differ from it.
        waitOn { productNames(listing).takeIf { it.size >= 4 } }

        listing.requireView().findViewById<View>(R.id.filters).performClick()
        val sheet = waitOn { dialogView(listing)?.takeIf { "Бежевый" in visibleTexts(it) } }
        tap(sheet, "Бежевый")
        val apply = sheet.findViewById<View>(R.id.applyFilterHoffButton)
        // The apply button shows how many products match. The wait passes only once the button is
        // enabled and one of its texts starts with 2 or holds " 2 ", meaning the count for the
        // beige value has come back. Clicking earlier could apply the selection before the count
        // is known.
        waitOn { apply.takeIf { it.isEnabled && visibleTexts(it).any { text -> text.startsWith("2") || text.contains(" 2 ") } } }
        apply.performClick()

        // The filtered cards are compared as a set, because this test does not check the order of
        // the narrowed listing.
        waitOn { productNames(listing).takeIf { it.toSet() == setOf("Диван прямой Нордик", "Кресло-кровать Лофт") } }
    }

    @Test
    fun `a category with no products shows that nothing was found`() {
        val flow = startMainScreen()
        val listing = openCategory(flow, "Пуфы")

        // listing.view is read with safe calls because the view may not exist yet. isShown is true
        // only when the view and all its ancestors are visible, so a hidden empty-state panel does
        // not pass.
        waitOn { listing.view?.findViewById<View>(R.id.viewNotingFound)?.takeIf { it.isShown } }
        // productNames returns an empty list when no bound card carries a name, which is what an
        // empty category gives.
        assertEquals(emptyList<String>(), productNames(listing))
    }

    @Test
    fun `a product opened from the listing shows its name and price`() {
        val product = openProduct(startMainScreen(), "Кровати", "Кровать Агата 160×200")

        val texts = waitOn { productTexts(product).takeIf { "Кровать Агата 160×200" in it } }
        // The price must equal "35 990 ₽" exactly once no-break spaces are made plain. Passing
        // texts.toString() as the message shows every text on the card if it fails.
        assertTrue(texts.toString(), texts.any { it.replace('\u00a0', ' ') == "35 990 ₽" })
    }

    @Test
    fun `a product put in the basket from its card is counted on the basket tab and held in the cart`() {
        val flow = startMainScreen()
        val product = openProduct(flow, "Кровати", "Кровать Агата 160×200")

        // The footer is a Compose view, so tapFooter sends real touch events to its node instead
        // of calling performClick.
        tapFooter(product, "В корзину")

        val navigation = flow.requireView().findViewById<View>(R.id.bottom_navigation)
        // Waiting for "1" on the bottom navigation shows that the basket badge counted the new
        // item.
        waitOn { visibleTexts(navigation).takeIf { "1" in it } }
        // Opening the basket tab and finding the product there shows that the cart itself holds
        // it, not just the badge.
        val cart = openTab(flow, R.id.action_basket, ContainerTag.BASKET)
        waitOn { visibleTexts(cart.requireView()).takeIf { "Кровать Агата 160×200" in it } }
    }

    @Test
    fun `a recommended product on a product's card goes into the basket from its cart icon`() {
        val flow = startMainScreen()
        val product = openProduct(flow, "Кровати", "Кровать Агата 160×200")
        waitOn { productTexts(product).takeIf { "Рекомендуем" in it } }

        // The recommendation block is found by its title, then its own product list is taken from
        // inside that block.
        val list = productBlock(product, "Рекомендуем").findViewById<RecyclerView>(R.id.rvProducts)
        // Binding is only attempted once the first row has a non-zero height, meaning it has been
        // laid out. The generated binding then gives typed access to the name and the cart icon.
        val card = ItemKt3SmallProductBinding.bind(waitOn { list.getChildAt(0)?.takeIf { it.height > 0 } })
        // The first recommendation is expected to be the other bed of the seed, so the cart check
        // below looks for that name.
        assertEquals("Кровать Верона 180×200", card.nameText.text.toString())
        card.cartIcon.performClick()

        waitOn { visibleTexts(flow.requireView().findViewById(R.id.bottom_navigation)).takeIf { "1" in it } }
        val cart = openTab(flow, R.id.action_basket, ContainerTag.BASKET)
        waitOn { visibleTexts(cart.requireView()).takeIf { "Кровать Верона 180×200" in it } }
    }

    @Test
    fun `a basket item's A+B promo opens the promo's products with their prices`() {
        // The promo value is set before the main screen starts so the app reads it on launch. The
        // finally block clears all test values so other tests run without the promo.
        FirebaseRemoteConfig.serverValuesForTests["hoff_promo_android"] = "true" // as the server's config turns the promos on
        try {
            val flow = startMainScreen()
            tapFooter(openProduct(flow, "Диваны", "Диван угловой Монреаль"), "В корзину")
            waitOn { visibleTexts(flow.requireView().findViewById(R.id.bottom_navigation)).takeIf { "1" in it } }
            val cart = openTab(flow, R.id.action_basket, ContainerTag.BASKET)
            // The promo info button is shown only once the cart has loaded the promo for its item.
            // The wait returns that view and the test clicks it.
            waitOn { cart.view?.findViewById<View>(R.id.promo_information_button)?.takeIf { it.isShown } }.performClick()
            // The promo's info is a plain Dialog rather than a fragment, so it is found as the
            // latest dialog Robolectric recorded, and only while it is still showing.
            waitOn { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.promoInfoButtonToListing) }.performClick()

            // The promo listing replaces the cart on the basket tab, so the test waits for that
            // tab's top screen to become the promo screen.
            val promo = waitOn { tabScreen(flow, ContainerTag.BASKET) as? PromoProductsFragment }
            val list = promo.requireView().findViewById<RecyclerView>(R.id.recyclerProducts)
            val texts = waitOn { itemTexts(list).takeIf { "Диван прямой Нордик" in it } }
            // The promo list's prices are compared in the form this list shows them, with no
            // thousands separator before the currency sign.
            assertTrue(texts.toString(), texts.containsAll(listOf("Диван угловой Монреаль", "39990 ₽", "74990 ₽")))
        } finally {
            FirebaseRemoteConfig.serverValuesForTests.clear()
        }
    }

    @Test
    fun `a favourite among a basket item's A+B promo's products shows its heart filled`() {
        FirebaseRemoteConfig.serverValuesForTests["hoff_promo_android"] = "true" // as the server's config turns the promos on
        try {
            val flow = startMainScreen()
            val product = openProduct(flow, "Диваны", "Диван угловой Монреаль")
            waitOn { productTexts(product).takeIf { "Диван угловой Монреаль" in it } }
            // The product is marked as a favourite first, so the promo list later has a favourite
            // to show.
            product.requireView().findViewById<View>(R.id.action_to_favorites).performClick()
            // getDrawable returns a new Drawable each call, so equality is tested on
            // constantState, which drawables from the same resource share.
            val active = ContextCompat.getDrawable(product.requireContext(), R.drawable.ic_favorite_active_kt3)!!.constantState
            val heart = product.requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_to_favorites)
            waitOn { heart.icon?.constantState?.takeIf { it == active } }
            tapFooter(product, "В корзину")
            waitOn { visibleTexts(flow.requireView().findViewById(R.id.bottom_navigation)).takeIf { "1" in it } }
            val cart = openTab(flow, R.id.action_basket, ContainerTag.BASKET)
            waitOn { cart.view?.findViewById<View>(R.id.promo_information_button)?.takeIf { it.isShown } }.performClick()
            waitOn { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.promoInfoButtonToListing) }.performClick()

            val promo = waitOn { tabScreen(flow, ContainerTag.BASKET) as? PromoProductsFragment }
            val list = promo.requireView().findViewById<RecyclerView>(R.id.recyclerProducts)
            waitOn { itemTexts(list).takeIf { "Диван прямой Нордик" in it } }
            // settle lets pending binds finish before the rows are searched one by one.
            settle()
            // Each adapter position is scrolled into view and the main looper idled so the row is
            // laid out. first stops at the row showing the favourite's name, and throws if no row
            // does.
            val row = (0 until list.adapter!!.itemCount).first { position ->
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                list.findViewHolderForAdapterPosition(position)?.itemView?.let { findText(it, "Диван угловой Монреаль") } != null
            }
            // The row's heart view is selected when it shows the filled heart for a product that
            // is already a favourite.
            assertTrue(list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.favoritesImageView).isSelected)
        } finally {
            FirebaseRemoteConfig.serverValuesForTests.clear()
        }
    }

    @Test
    fun `the heart on a product's card keeps it in the favourites`() {
        val flow = startMainScreen()
        val product = openProduct(flow, "Кровати", "Кровать Агата 160×200")
        waitOn { productTexts(product).takeIf { "Кровать Агата 160×200" in it } }

        // The heart is a toolbar menu item, clicked through the view that findViewById finds for
        // the item's id.
        product.requireView().findViewById<View>(R.id.action_to_favorites).performClick()

        val active = ContextCompat.getDrawable(product.requireContext(), R.drawable.ic_favorite_active_kt3)!!.constantState
        // The menu item's icon is the one the card swaps when the favourite state changes, so it
        // is polled against the active icon's state.
        val heart = product.requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_to_favorites)
        waitOn { heart.icon?.constantState?.takeIf { it == active } }
        // The favourites list is reached through the profile tab, a separate path from the card,
        // so finding the product there shows it was stored.
        val profile = openTab(flow, R.id.action_profile, ContainerTag.PROFILE)
        profile.requireView().findViewById<View>(R.id.favorites).performClick()
        val favorites = waitOn { tabScreen(flow, ContainerTag.PROFILE) as? FavoritesFragment }
        waitOn { visibleTexts(favorites.requireView()).takeIf { "Кровать Агата 160×200" in it } }
    }

    @Test
    fun `the heart on a product's card shows the favourites snack, whose tap opens the favourites`() {
        val flow = startMainScreen()
        val product = openProduct(flow, "Кровати", "Кровать Агата 160×200")
        waitOn { productTexts(product).takeIf { "Кровать Агата 160×200" in it } }

        product.requireView().findViewById<View>(R.id.action_to_favorites).performClick()

        // The snack view sits on the product screen, and the test waits until it shows the
        // added-to-favourites text.
        val snack = product.requireView().findViewById<View>(R.id.favoritesSnackView)
        waitOn { findText(snack, "Товар добавлен в избранное") }
        tap(snack, "Товар добавлен в избранное")
        // The snack opens the favourites on the catalog tab itself, on top of the product card.
        val favorites = waitOn { tabScreen(flow, ContainerTag.CATALOG) as? FavoritesFragment }
        waitOn { visibleTexts(favorites.requireView()).takeIf { "Кровать Агата 160×200" in it } }
    }

    @Test
    fun `a product the shop does not know shows the error instead of loading forever`() {
        // The product id here is one the seed lacks. Uri.encode percent-encodes the JSON so it
        // travels as a single value of the data query parameter.
        val link = "hoff://product?data=" + Uri.encode("""{"product_id":"999999"}""")
        val flow = startMainScreen(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE))
        // A product opened by a link lands on the home tab, not the catalog tab.
        val product = waitOn { tabScreen(flow, ContainerTag.HOME) as? ProductDetailsMVVMFragment }

        val warning = product.requireView().findViewById<TextView>(R.id.warning_message)
        // The warning must be shown and carry the not-found text. The progress check below then
        // shows that loading did not keep spinning.
        waitFor { warning.takeIf { it.isShown && it.text.toString() == "Товар не найден" } }
        assertTrue(!product.requireView().findViewById<View>(R.id.progress).isShown)
    }

    @Test
    fun `all the reviews of a product open in their list`() {
        val reviews = openReviews(startMainScreen())

        val texts = waitOn { visibleTexts(reviews.requireView()).takeIf { "Ирина" in it } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Марина", "Олег", "Спим на нём каждый день, спина не болит.")))
    }

    @Test
    fun `the reviews filtered by rating show only the reviews of those ratings`() {
        val reviews = openReviews(startMainScreen())
        waitOn { visibleTexts(reviews.requireView()).takeIf { "Сергей" in it } }

        reviews.requireView().findViewById<View>(R.id.tvSort).performClick()
        // Waiting for five laid-out rows makes sure the view holders at positions 0 and 1 exist
        // before they are clicked.
        val sheet = waitOn { dialogView(reviews)?.findViewById<RecyclerView>(R.id.ratingRecycler)?.takeIf { it.childCount == 5 } }
        // The first two rating rows are chosen, and applyFilter sends both choices at once.
        sheet.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sheet.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialogView(reviews)!!.findViewById<View>(R.id.applyFilter).performClick()

        // Both conditions are waited on together: Сергей gone and Олег present. Waiting only on
        // the absence could pass while the list is empty during its reload.
        val texts = waitOn { visibleTexts(reviews.requireView()).takeIf { "Сергей" !in it && "Олег" in it } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Марина", "Ирина")))
    }

    @Test
    fun `the reviews' filter sheet open when the system recreates the screen still applies the filter chosen`() {
        val reviews = openReviews(startMainScreen())
        waitOn { visibleTexts(reviews.requireView()).takeIf { "Сергей" in it } }
        reviews.requireView().findViewById<View>(R.id.tvSort).performClick()
        waitOn { dialogView(reviews)?.findViewById<RecyclerView>(R.id.ratingRecycler)?.takeIf { it.childCount == 5 } }

        mainActivity.recreate()
        val flow = waitFor { mainActivity.get().supportFragmentManager.findFragmentById(R.id.main_container) as? MainFlowFragment }
        val again = waitOn { tabScreen(flow, ContainerTag.CATALOG) as? ReviewsFragment2 }
        // After the activity is rebuilt, the restored sheet is reached under the new reviews
        // screen. Its photo-only switch is set on that restored sheet, then applied.
        waitOn { dialogView(again)?.findViewById<CompoundButton>(R.id.switchOnlyWithPhoto) }.isChecked = true
        dialogView(again)!!.findViewById<View>(R.id.applyFilter).performClick()

        // The reviews screen's own photo switch being checked shows that the choice from the
        // restored sheet reached the screen.
        waitOn { again.requireView().findViewById<CompoundButton>(R.id.switchOnlyWithPhoto).takeIf { it.isChecked } }
    }

    @Test
    fun `the AR info sheet closed by back leaves the product screen`() {
        // The stored AR support value is set before the screen opens, so the product card is built
        // with the AR icon.
        App.instance.preferenceStorage.isArSupportedDevice = ArSupportedDeviceType.SUPPORTED.value
        // Product 1003 is opened by a link, so its card sits on the home tab.
        val flow = startMainScreen(Intent(Intent.ACTION_VIEW, Uri.parse("hoff://product?data=" + Uri.encode("""{"product_id":"1003"}"""))))
        val product = waitFor { tabScreen(flow, ContainerTag.HOME) as? ProductDetailsMVVMFragment }
        waitFor { product.view?.findViewById<View>(R.id.imgArInfo)?.takeIf { it.isShown } }.performClick()
        // The AR sheet is a child dialog fragment of the card. singleOrNull keeps the wait going
        // while there is none, and also while there is more than one.
        val sheet = waitOn { product.childFragmentManager.fragments.filterIsInstance<ArInfoBS>().singleOrNull()?.dialog?.takeIf { it.isShowing } }

        // Back is sent to the sheet's dialog itself, as the system would do while it is showing.
        sheet.onBackPressed()

        settle()
        // After settle, no AR sheet fragment may remain in the card's child fragment manager.
        assertEquals(emptyList<Fragment>(), product.childFragmentManager.fragments.filterIsInstance<ArInfoBS>())
    }

    @Test
    fun `a review's answers open on the review's own screen`() {
        val flow = startMainScreen()
        val reviews = openReviews(flow)
        // The answers link is shown on the review row in the list.
        waitOn { reviews.view?.let { findText(it, "Показать ещё 1 ответ") } }
        tap(reviews.requireView(), "Показать ещё 1 ответ")

        // The link opens a separate review screen on the catalog tab.
        val details = waitOn { tabScreen(flow, ContainerTag.CATALOG) as? ReviewDetailsFragment }
        val list = details.requireView().findViewById<RecyclerView>(R.id.reviewsRecyclerView)
        // The answer's text shows in the details list alongside the review's own text, which the
        // assert below checks.
        val texts = waitOn { itemTexts(list).takeIf { "Шерсть с велюра легко снимается щёткой с мягким ворсом." in it } }
        assertTrue(texts.toString(), "Удобный, но велюр собирает шерсть кота." in texts)
    }

    @Test
    fun `a review written from the reviews list with a photo shows with its photo when the list is opened again`() {
        val flow = startMainScreen()
        val reviews = openReviews(flow)
        waitOn { visibleTexts(reviews.requireView()).takeIf { "Ирина" in it } }
        reviews.requireView().findViewById<View>(R.id.btnWriteReview).performClick()
        // The write-review button first opens a rating dialog as a child fragment of the reviews
        // screen. Its view is taken once it exists.
        val rate = waitOn { reviews.childFragmentManager.fragments.filterIsInstance<RateDialogFragment>().firstOrNull()?.view }
        // The rating is set on the RatingBar directly, and applyRating moves on to the full form.
        rate.findViewById<RatingBar>(R.id.rateRating).rating = 5f
        rate.findViewById<View>(R.id.applyRating).performClick()

        val form = waitOn { tabScreen(flow, ContainerTag.CATALOG) as? LeaveFeedbackFragment }.requireView()
        form.findViewById<EditText>(R.id.nameEdit).setText("Светлана")
        form.findViewById<EditText>(R.id.emailEdit).setText("sveta@example.ru")
        form.findViewById<EditText>(R.id.commentEdit).setText("Собрали за час, сидеть удобно.")
        // These bytes are what the content provider in attachPhoto serves. The backend's stored
        // upload is later compared with them byte for byte.
        val photo = byteArrayOf(-1, -40, -1, -32) + "JFIF фото дивана".toByteArray()
        attachPhoto(flow.requireActivity(), form.findViewById(R.id.fileRecycler), photo)
        // The footer button sends the review.
        form.findViewById<View>(R.id.footerBtn).performClick()
        // After sending, the catalog tab shows a screen that is neither the form nor the list. Two
        // back presses then return to the product card.
        waitOn { tabScreen(flow, ContainerTag.CATALOG)?.takeIf { it !is LeaveFeedbackFragment && it !is ReviewsFragment2 } }
        flow.requireActivity().onBackPressed()
        waitOn { tabScreen(flow, ContainerTag.CATALOG) as? ReviewsFragment2 }
        flow.requireActivity().onBackPressed()
        val product = waitOn { tabScreen(flow, ContainerTag.CATALOG) as? ProductDetailsMVVMFragment }

        // The card's reviews block must show again before its show-all link is tapped to reopen
        // the list.
        waitOn { productTexts(product).takeIf { "Показать все" in it && "Марина" in it } }
        tap(productBlock(product, "Марина"), "Показать все")
        val reopened = waitOn { tabScreen(flow, ContainerTag.CATALOG) as? ReviewsFragment2 }
        // The wait accepts either name so it passes once the list has loaded. The assert then
        // needs the new review and its text together.
        val texts = waitOn { visibleTexts(reopened.requireView()).takeIf { "Ирина" in it || "Светлана" in it } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Светлана", "Собрали за час, сидеть удобно.")))
        // The backend is asked directly for product 1001's reviews, and the first one returned is
        // expected to be the new review.
        val review = backend.feedback.reviews(mapOf("product_id" to "1001", "articul" to "80412345")).reviews!!.first()
        // The review's images must hold exactly one link, the first upload under the backend's
        // base URL.
        assertEquals(listOf("${backend.baseUrl}/upload/1"), review.images)
        // single() needs exactly one stored upload, and its bytes must match the photo that was
        // picked.
        assertTrue(photo.contentEquals(backend.uploads.files.single().bytes))
        val list = reopened.requireView().findViewById<RecyclerView>(R.id.rvItems)
        // The new review's row is searched among the laid-out rows. Its image list must be shown
        // with one image in it.
        waitOn { (0 until list.childCount).map(list::getChildAt).firstOrNull { "Светлана" in visibleTexts(it) }?.findViewById<RecyclerView>(R.id.rvImages)?.takeIf { it.isShown && it.childCount == 1 } }
    }

    @Test
    fun `a photo the shop refuses to take leaves the review form's photos, not a tile loading for ever`() {
        val flow = startMainScreen()
        val reviews = openReviews(flow)
        waitOn { visibleTexts(reviews.requireView()).takeIf { "Ирина" in it } }
        reviews.requireView().findViewById<View>(R.id.btnWriteReview).performClick()
        val rate = waitOn { reviews.childFragmentManager.fragments.filterIsInstance<RateDialogFragment>().firstOrNull()?.view }
        rate.findViewById<RatingBar>(R.id.rateRating).rating = 5f
        rate.findViewById<View>(R.id.applyRating).performClick()

        val form = waitOn { tabScreen(flow, ContainerTag.CATALOG) as? LeaveFeedbackFragment }.requireView()
        val photos = form.findViewById<RecyclerView>(R.id.fileRecycler)
        // An empty file: the stand-in answers its upload with 400.
        attachPhoto(flow.requireActivity(), photos, byteArrayOf(), untilUploaded = false)

        // The warning panel shows that the failed upload was reported to the user.
        waitOn { form.findViewById<View>(R.id.warningLayout)?.takeIf { it.isShown } }
        // Only the add tile is left among the photos, so the refused photo was removed and no
        // loading tile stays.
        waitOn { photos.takeIf { it.childCount == 1 && it.findViewById<View>(R.id.imageAdd) != null } }
    }

    /** Picks [bytes] as a JPEG from the gallery through the review form's add-photo tile in [photos], until its upload ends if [untilUploaded]. */
    private fun attachPhoto(screen: Activity, photos: RecyclerView, bytes: ByteArray, untilUploaded: Boolean = true) {
        // CAMERA is granted on the application's shadow before the add tile is tapped.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The uri's authority gets a stub provider whose getType reports image/jpeg. Every other
        // operation returns null or 0, since only the type and the stream are read here.
        val uri = Uri.parse("content://media.gallery/images/1")
        ShadowContentResolver.registerProviderInternal(uri.authority, object : ContentProvider() {
            override fun onCreate() = true
            override fun getType(uri: Uri) = "image/jpeg"
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        // The resolver is told to return a stream over the given bytes when this uri is opened.
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
        waitOn { photos.findViewById<View>(R.id.imageAdd) }.performClick()
        val activity = shadowOf(screen)
        // Tapping the add tile starts a chooser for a result. nextStartedActivityForResult takes
        // it from the shadow's queue, and the wait repeats until the chooser has been started.
        val chooser = waitOn { activity.nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_CHOOSER } }
        // The chooser's result is delivered as a gallery pick would be: RESULT_OK with the stub
        // uri as the data.
        activity.receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The photo tile's delete control appears only after the upload ends. With untilUploaded
        // false, the method returns right after the pick so a failing upload can be observed.
        if (untilUploaded) waitOn { photos.findViewById<View>(R.id.deleteContainer)?.takeIf { it.isShown } }
    }

    @Test
    fun `a review voted useful on the product's card counts the vote in the reviews list`() {
        val flow = startMainScreen()
        val product = openProduct(flow, "Диваны", "Диван-кровать Бруно")
        waitOn { productTexts(product).takeIf { "Показать все" in it && "Марина" in it } }
        // The first review's block is found by the reviewer's name, so the vote button taken from
        // that name's parent belongs to her review.
        val block = productBlock(product, "Марина")
        (findText(block, "Марина")!!.parent as View).findViewById<View>(R.id.vUpvote).performClick()
        // The card marks the vote before it sends it: the list is opened once the stand-in holds it.
        waitFor { backend.feedback.reviews(mapOf("product_id" to "1001", "articul" to "80412345")).reviews!!.firstOrNull { it.client == "Марина" && it.voteGood == 1 } }

        // The list is opened only after the backend holds the vote, so it loads the counted value.
        tap(block, "Показать все")
        val reviews = waitOn { tabScreen(flow, ContainerTag.CATALOG) as? ReviewsFragment2 }
        val review = waitOn { reviews.view?.let { findText(it, "Марина") }?.parent as? View }
        // The list's upvote count on that review must read "1".
        waitOn { review.findViewById<TextView>(R.id.tvUpvoteCount).takeIf { it.text.toString() == "1" } }
    }

    @Test
    fun `the reviews block on a product's card fills the stars up to the rating it shows`() {
        val product = openProduct(startMainScreen(), "Диваны", "Диван-кровать Бруно")
        waitOn { productTexts(product).takeIf { "Показать все" in it && "Марина" in it } }

        val block = productBlock(product, "Марина")
        // The last word of the rating text is parsed as the rating; a text ending in " 4.5" gives
        // 4.5. A text that does not parse as a float throws here.
        val shown = block.findViewById<TextView>(R.id.tvRating).text.toString().substringAfterLast(' ').toFloat()
        // The stars must match the shown number within 0.01, which absorbs float rounding.
        assertEquals(shown, block.findViewById<RatingBar>(R.id.srbScaleRatingBar).rating, 0.01f)
    }

    @Test
    fun `all the questions about a product open in their list`() {
        val flow = startMainScreen()
        val product = openProduct(flow, "Диваны", "Диван-кровать Бруно")
        waitOn { productTexts(product).takeIf { "Показать все" in it && "Марина" in it } }
        val block = productBlock(product, "Марина")
        // Tab 1 switches the block from reviews to questions, so its show-all link then opens the
        // questions.
        block.findViewById<TabLayout>(R.id.tlMenu).getTabAt(1)!!.select()
        tap(block, "Показать все")

        val questions = waitOn { tabScreen(flow, ContainerTag.CATALOG) as? QuestionsFragment }
        waitOn { visibleTexts(questions.requireView()).takeIf { "Какой размер спального места в разложенном виде?" in it } }
    }

    @Test
    fun `delivery and pickup lists the stores that hold the product`() {
        val delivery = openDelivery(startMainScreen())

        // The delivery screen's tab for stores and warehouses is tapped. Its list is a child
        // fragment whose view holds the stores.
        tap(delivery.requireView(), "Магазины и склады")
        val stores = waitOn {
            delivery.childFragmentManager.fragments.filterIsInstance<GoodsInStoresFragment>().firstOrNull()?.view
                ?.takeIf { "Магазин на Ленинском" in visibleTexts(it) }
        }
        // The store is identified by its address as shown in that list.
        assertTrue(visibleTexts(stores).toString(), "Москва, Ленинский пр-т, 101" in visibleTexts(stores))
    }

    @Test
    fun `delivery and pickup's courier tab lists the city's zones with the delivery's price and the services for the product`() {
        val delivery = openDelivery(startMainScreen())

        // The courier options fragment is the child the delivery screen shows without any tab
        // being tapped.
        val courier = waitOn { delivery.childFragmentManager.fragments.filterIsInstance<ProductDeliveryOptionsFragment>().firstOrNull()?.view }
        val texts = waitOn {
            (itemTexts(courier.findViewById(R.id.rvDeliveryOptions)) + itemTexts(courier.findViewById(R.id.rvServices))).takeIf { "В пределах МКАД" in it }
        }
        // Zone prices and service prices are checked together. containsAll allows other entries in
        // both lists.
        assertTrue(texts.toString(), texts.containsAll(listOf("990 ₽", "До 30 км от МКАД", "1 990 ₽", "Подъём на этаж", "300 ₽", "Сборка мебели")))
    }

    @Test
    fun `a pickup point tapped on delivery and pickup's map shows its address and hours`() {
        val delivery = openDelivery(startMainScreen())

        // The pickup-point tab shows a map whose placemarks come from the map view's object
        // collection.
        tap(delivery.requireView(), "Пункты выдачи")
        val map = waitOn { delivery.childFragmentManager.fragments.filterIsInstance<PvzMapFragment>().firstOrNull()?.view }
        val marks = map.findViewById<MapView>(R.id.mapView).mapWindow.map.mapObjects
        // The mark is picked by latitude within 1e-4 degrees, so a point at 55.76495 passes and
        // one at 55.7651 does not.
        val mark = waitOn { marks.objects.filterIsInstance<PlacemarkMapObject>().firstOrNull { Math.abs(it.geometry.latitude - 55.7649) < 1e-4 } }
        // The mark is tapped at its own point, the same way a tap on it would arrive.
        mark.tap(mark.geometry)

        // The pickup point's sheet is a child of the map fragment, not of the delivery screen. Its
        // window's decor view is taken for reading.
        val sheet = waitOn { delivery.childFragmentManager.fragments.filterIsInstance<PvzMapFragment>().single().childFragmentManager.fragments.filterIsInstance<PvzBottomDialog>().firstOrNull()?.dialog?.window?.decorView }
        // The sheet is drawn with Compose, so its texts come from the semantics tree rather than
        // from TextViews.
        val texts = waitOn { composeTexts(sheet).takeIf { "Москва, ул. Тверская, 12" in it } }
        assertTrue(texts.toString(), "09:00–21:00" in texts)
    }

    @Test
    fun `a product's goods in the set row lists the goods of its set`() {
        val flow = startMainScreen()
        // This product is reached through search on the home tab, so its card and the screens it
        // opens sit on that tab.
        val product = searchProduct(flow, "Марсель", "Шкаф-купе Марсель")
        waitOn { productTexts(product).takeIf { "Товары в комплекте" in it } }
        tap(productBlock(product, "Товары в комплекте"), "Товары в комплекте")

        val set = waitOn { tabScreen(flow, ContainerTag.HOME) as? GoodsInSetFragment }
        val texts = waitOn { itemTexts(set.requireView().findViewById(R.id.goodsInSetRecyclerView)).takeIf { "Полка для шкафа Марсель" in it } }
        // The header shows the set's item count in brackets, "(2)" here, next to an article row.
        assertTrue(texts.toString(), texts.containsAll(listOf("Все товары комплекта (2)", "Как выбрать наполнение")))
    }

    @Test
    fun `a product's advices row lists its articles and videos`() {
        val flow = startMainScreen()
        val product = searchProduct(flow, "Марсель", "Шкаф-купе Марсель")
        waitOn { productTexts(product).takeIf { "Советы" in it } }
        tap(productBlock(product, "Советы"), "Советы")

        val advices = waitOn { tabScreen(flow, ContainerTag.HOME) as? ProductAdvicesFragment }
        val texts = waitOn { itemTexts(advices.requireView().findViewById(R.id.rvAdvices)).takeIf { "Как собрать шкаф-купе" in it } }
        assertTrue(texts.toString(), "Регулировка дверей купе" in texts)
    }

    @Test
    fun `the all-attributes link lists the product's instruction files`() {
        val flow = startMainScreen()
        val product = searchProduct(flow, "Марсель", "Шкаф-купе Марсель")
        // The link to all attributes sits in one of the card's blocks. Each position is scrolled
        // into view and the looper idled so it is bound.
        val blocks = product.requireView().findViewById<RecyclerView>(R.id.recyclerProductDetails)
        waitOn {
            (0 until (blocks.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                blocks.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                blocks.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.tvToAllAttributes)
            }
        }.performClick()

        val instructions = waitOn { tabScreen(flow, ContainerTag.HOME) as? InstructionsFragment }
        val texts = waitOn { itemTexts(instructions.requireView().findViewById(R.id.rvInstructionsItems)).takeIf { "Инструкция по сборке" in it } }
        assertTrue(texts.toString(), "Инструкция" in texts)
    }

    @Test
    fun `the product's characteristics list its attributes`() {
        val flow = startMainScreen()
        val product = openProduct(flow, "Диваны", "Диван-кровать Бруно")
        waitOn { productTexts(product).takeIf { "Описание" in it } }
        // The description row opens the characteristics screen on the catalog tab.
        tap(productBlock(product, "Описание"), "Описание")

        val specs = waitOn { tabScreen(flow, ContainerTag.CATALOG) as? CharacteristicsFragment }
        val texts = waitOn { visibleTexts(specs.requireView()).takeIf { "Цвет" in it } }
        // The attribute names and their values show side by side, so both are checked.
        assertTrue(texts.toString(), texts.containsAll(listOf("Характеристики", "Серый", "Материал", "Велюр")))
    }

    @Test
    fun `a product with an instruction opens its description from the instructions and packing row`() {
        val flow = startMainScreen()
        val product = openProduct(flow, "Кровати", "Кровать Агата 160×200")
        waitOn { productTexts(product).takeIf { "Инструкции и упаковка" in it } }
        // The row for instructions and packing opens the description screen for this product.
        tap(productBlock(product, "Инструкции и упаковка"), "Инструкции и упаковка")

        val description = waitOn { tabScreen(flow, ContainerTag.CATALOG) as? ProductDescriptionFragment }
        waitOn { visibleTexts(description.requireView()).takeIf { "Кровать с подъёмным механизмом и вместительным ящиком под основанием." in it } }
    }

    @Test
    fun `a product's installment row opens the credit sheet with the offer`() {
        val product = openProduct(startMainScreen(), "Диваны", "Диван-кровать Бруно")
        waitOn { productTexts(product).takeIf { "Рассрочка" in it } }
        tap(productBlock(product, "Рассрочка"), "Рассрочка")

        // The credit sheet is a child fragment of the card, and its view is read once it exists.
        val sheet = waitOn { product.childFragmentManager.fragments.filterIsInstance<CreditInfoBS>().firstOrNull()?.view }
        val texts = waitOn { visibleTexts(sheet).takeIf { "Банк Партнёр" in it } }
        // The offer's term and its monthly payment must both be shown on the sheet.
        assertTrue(texts.toString(), texts.containsAll(listOf("Рассрочка на 12 мес. без переплаты", "Ежемесячный платёж 4 166 ₽")))
    }

    @Test
    fun `the 360 button on a product's picture opens its 360 view`() {
        val flow = startMainScreen()
        val product = openProduct(flow, "Диваны", "Диван-кровать Бруно")
        // The 360 icon sits on the card's picture. The test waits until it is shown before
        // clicking it.
        waitOn { product.view?.findViewById<View>(R.id.img360)?.takeIf { it.isShown } }.performClick()

        // The 360 view opens as its own screen on the catalog tab.
        waitOn { tabScreen(flow, ContainerTag.CATALOG) as? WebView360Fragment }
    }

    @Test
    fun `a product's quiz informer opens the quiz at its first question`() {
        val flow = startMainScreen()
        val product = openProduct(flow, "Диваны", "Диван-кровать Бруно")
        waitOn { productTexts(product).takeIf { "Подберём диван" in it } }
        tap(productBlock(product, "Подберём диван"), "Подберём диван")

        val quiz = waitOn { tabScreen(flow, ContainerTag.CATALOG) as? QuizFragment }
        // The quiz must show its first question together with one of that question's answers.
        waitOn { visibleTexts(quiz.requireView()).takeIf { it.containsAll(listOf("Сколько человек будет сидеть на диване?", "Двое")) } }
    }

    @Test
    fun `a city picked while a product's card is open shows the card's delivery for that city`() {
        val flow = startMainScreen()
        val product = openProduct(flow, "Диваны", "Диван-кровать Бруно")
        // The delivery price must be loaded before the city is switched, so that the later wait
        // reflects the new city's request.
        waitOn { productTexts(product).takeIf { "Доставка и самовывоз" in it && "990 ₽" in it } }

        // The city is picked from the home tab's city bar while the product card stays open on the
        // catalog tab.
        val home = openTab(flow, R.id.action_primary, ContainerTag.HOME) as MainFragment
        home.binding.viewCities.cityContainer.performClick()
        val cities = waitOn { tabScreen(flow, ContainerTag.HOME) as? LocationsFragment }
        val list = cities.requireView().findViewById<RecyclerView>(R.id.recyclerLocation)
        // Only rows that are already laid out are searched for the city. The wait repeats until
        // the row for Казань is bound.
        waitOn { (0 until list.childCount).map(list::getChildAt).firstOrNull { "Казань" in visibleTexts(it) } }.performClick()
        // The home screen's city value changing shows that the pick was stored before the test
        // returns to the card.
        waitOn { (tabScreen(flow, ContainerTag.HOME) as? MainFragment)?.takeIf { it.binding.viewCities.cityValue.text == "Казань" } }

        // Going back to the catalog tab shows the same card again, so it is checked without
        // reopening it.
        openTab(flow, R.id.action_catalog, ContainerTag.CATALOG)
        // the block names the new city and shows the delivery asked again for it, no longer calculating
        waitOn { productTexts(product).takeIf { "Казань" in it && "990 ₽" in it } }
    }

    @Test
    fun `the home feed's card of a landing page opens the page with its blocks`() {
        val landing = openLanding(startMainScreen())

        // The wait is on the landing's block title. The assert then needs the page title, a
        // heading and a product name as well.
        val texts = waitOn { visibleTexts(landing.requireView()).takeIf { "Диван для всей семьи" in it } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Неделя диванов", "Диваны со скидкой", "Диван-кровать Бруно")))
    }

    @Test
    fun `an out-of-stock product opens to its not-available card with its picture`() {
        // Product 1004 is the seed's out-of-stock one, opened by a link so its card sits on the
        // home tab.
        val link = "hoff://product?data=" + Uri.encode("""{"product_id":"1004"}""")
        val flow = startMainScreen(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE))
        val product = waitOn { tabScreen(flow, ContainerTag.HOME) as? ProductDetailsMVVMFragment }
        waitOn { productTexts(product).takeIf { "Нет в наличии" in it } }

        val notice = productBlock(product, "Нет в наличии")
        assertTrue(visibleTexts(notice).toString(), "Диван-кровать Остин" in visibleTexts(notice))
        // The notice's picture counts as loaded once the image view holds a drawable.
        waitOn { notice.findViewById<ImageView>(R.id.imgPhoto).drawable }
    }

    @Test
    fun `a product opened by its id alone from a link shows its delivery price`() {
        // The link carries only the product id, with no other data, which is the case this test
        // covers.
        val link = "hoff://product?data=" + Uri.encode("""{"product_id":"1001"}""")
        val flow = startMainScreen(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE))
        val product = waitOn { tabScreen(flow, ContainerTag.HOME) as? ProductDetailsMVVMFragment }
        waitOn { productTexts(product).takeIf { "Доставка и самовывоз" in it } }

        // The block's price must be shown and read "990 ₽" once no-break spaces are made plain.
        waitOn { productBlock(product, "Доставка и самовывоз").findViewById<TextView>(R.id.tvDeliveryPrice).takeIf { it.isShown && it.text.toString().replace('\u00a0', ' ') == "990 ₽" } }
    }

    @Test
    fun `a finger's tap on the delivery row of a product's card opens delivery and pickup`() {
        val flow = startMainScreen()
        val product = openProduct(flow, "Диваны", "Диван угловой Монреаль")
        waitOn { productTexts(product).takeIf { "Доставка и самовывоз" in it } }
        // The price must be shown and non-blank before the row is touched, since the row is laid
        // out once its content has loaded.
        waitOn { productBlock(product, "Доставка и самовывоз").findViewById<TextView>(R.id.tvDeliveryPrice).takeIf { it.isShown && it.text.isNotBlank() } }

        val row = productBlock(product, "Доставка и самовывоз").findViewById<View>(R.id.clDeliveryOptionsContainer)
        // getLocationInWindow gives the row's top-left corner in window coordinates, where the
        // activity expects touch positions.
        val place = IntArray(2).also(row::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        // A down and an up at the row's centre, both at the same time, make a tap. For a row at
        // (0, 800) sized 1080×200, the touch lands at (540, 900). Each event is recycled once it
        // has been dispatched.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time, action, place[0] + row.width / 2f, place[1] + row.height / 2f, 0)
                .also { product.requireActivity().dispatchTouchEvent(it) }.recycle()
        }

        // The delivery screen opening on the catalog tab shows that the touch reached the row's
        // click handling.
        waitOn { tabScreen(flow, ContainerTag.CATALOG) as? DeliveryInfoFragment }
    }

    @Test
    fun `another colour chosen on a product's card opens that product`() {
        val product = openProduct(startMainScreen(), "Угловые диваны", "Диван угловой Честер, белый, левый")
        waitOn { productTexts(product).takeIf { "Белый" in it } }

        val colours = productBlock(product, "Белый").findViewById<RecyclerView>(R.id.rvItems)
        // Position 1 of the colour list is the second swatch, and the wait holds until its holder
        // is bound.
        waitOn { colours.findViewHolderForAdapterPosition(1) }.itemView.performClick()

        // The card must switch to the black variant's name and show its colour label.
        waitOn { productTexts(product).takeIf { "Диван угловой Честер, чёрный, левый" in it && "Чёрный" in it } }
    }

    @Test
    fun `another size chosen on a product's card opens that product`() {
        val product = openProduct(startMainScreen(), "Матрасы", "Матрас Сон 140×200")
        waitOn { productTexts(product).takeIf { "160×200" in it } }

        // The size label is tapped through its nearest clickable parent.
        tap(productBlock(product, "160×200"), "160×200")

        waitOn { productTexts(product).takeIf { "Матрас Сон 160×200" in it } }
    }

    @Test
    fun `the other corner chosen on a corner sofa's card opens that product`() {
        val product = openProduct(startMainScreen(), "Угловые диваны", "Диван угловой Честер, белый, левый")
        waitOn { productTexts(product).takeIf { "Угол:" in it } }

        // The corner block is found by its "Угол:" label, and its options list is searched among
        // laid-out children for the right corner.
        val corners = productBlock(product, "Угол:").findViewById<RecyclerView>(R.id.rvItems)
        (0 until corners.childCount).map(corners::getChildAt).first { "Правый" in visibleTexts(it) }.performClick()

        waitOn { productTexts(product).takeIf { "Диван угловой Честер, белый, правый" in it } }
    }

    @Test
    fun `a mattress from a bed base's cross-pair block opens its card`() {
        val flow = startMainScreen()
        val product = openProduct(flow, "Матрасы", "Основание Сон 160×200")
        waitOn { productTexts(product).takeIf { "Матрасы" in it } }

        // The mattress name is tapped inside the cross-pair block, titled with the mattress
        // category's name.
        tap(productBlock(product, "Матрасы"), "Матрас Сон 140×200")

        // !== makes sure a new card screen opened on top, not the same card reloaded with another
        // product.
        val mattress = waitOn { (tabScreen(flow, ContainerTag.CATALOG) as? ProductDetailsMVVMFragment)?.takeIf { it !== product } }
        waitOn { productTexts(mattress).takeIf { "Матрас Сон 140×200" in it } }
    }

    @Test
    fun `a set's consists-of row lists the products of the set`() {
        val product = openProduct(startMainScreen(), "Угловые диваны", "Гостиная Честер")
        waitOn { productTexts(product).takeIf { "В комплекте: 2 шт." in it } }

        // The consists-of row opens a sheet in front of the card, listing the set's products.
        tap(productBlock(product, "В комплекте: 2 шт."), "В комплекте: 2 шт.")

        val sheet = waitOn { dialogView(product)?.takeIf { "Стол журнальный Лофт" in visibleTexts(it) } }
        assertTrue(visibleTexts(sheet).toString(), "Диван угловой Честер, белый, левый" in visibleTexts(sheet))
    }

    @Test
    fun `a marked product's certificates row opens its documents`() {
        val product = openProduct(startMainScreen(), "Матрасы", "Матрас Сон 140×200")
        waitOn { productTexts(product).takeIf { "Сертификат подтверждён" in it } }
        productBlockWith(product, R.id.honest_sign_image_view)

        // The certificate block itself is clicked, because the whole block is the clickable row.
        productBlock(product, "Сертификат подтверждён").performClick()

        waitOn { dialogView(product)?.takeIf { "Сертификат соответствия" in visibleTexts(it) } }
    }

    @Test
    fun `a special property's row opens its sheet`() {
        val product = openProduct(startMainScreen(), "Матрасы", "Матрас Сон 140×200")
        waitOn { productTexts(product).takeIf { "Гипоаллергенный" in it } }

        tap(productBlock(product, "Гипоаллергенный"), "Гипоаллергенный")

        waitOn { dialogView(product)?.takeIf { "Наполнитель не вызывает аллергии и не впитывает запахи." in visibleTexts(it) } }
    }

    @Test
    fun `the mini banner opens its sheet`() {
        val product = openProduct(startMainScreen(), "Матрасы", "Матрас Сон 140×200")
        waitOn { productTexts(product).takeIf { "Гипоаллергенный" in it } }

        // The wait repeats until a block with the banner image is shown, then clicks that image.
        waitOn { productBlockWith(product, R.id.imgBanner) }.findViewById<View>(R.id.imgBanner).performClick()

        val sheet = waitOn { dialogView(product)?.takeIf { "Тест-драйв матраса" in visibleTexts(it) } }
        assertTrue(visibleTexts(sheet).toString(), "Спите на матрасе 30 ночей и верните его, если он не подошёл." in visibleTexts(sheet))
    }

    @Test
    fun `the informer's link opens the suitable bed bases`() {
        val product = openProduct(startMainScreen(), "Матрасы", "Матрас Сон 140×200")
        waitOn { productTexts(product).takeIf { "Подберите основание к матрасу" in it } }

        // A ClickableSpan does not fire from performClick. The informer's only span is therefore
        // taken from its Spanned text and called directly, and single() fails if there is not
        // exactly one.
        val informer = findText(productBlock(product, "Подберите основание к матрасу"), "Подберите основание к матрасу") as TextView
        (informer.text as Spanned).getSpans(0, informer.text.length, ClickableSpan::class.java).single().onClick(informer)

        // The informer opens a sheet of bed bases in front of the card.
        val sheet = waitOn { dialogView(product)?.takeIf { "Основание Сон 160×200" in visibleTexts(it) } }
        assertTrue(visibleTexts(sheet).toString(), "Основания для матраса" in visibleTexts(sheet))
    }

    @Test
    fun `a product's collection row opens the collection's listing`() {
        val flow = startMainScreen()
        val product = openProduct(flow, "Угловые диваны", "Диван угловой Честер, белый, левый")
        waitOn { productTexts(product).takeIf { "Коллекция: Честер" in it } }

        tap(productBlock(product, "Коллекция: Честер"), "Коллекция: Честер")

        // The collection row opens a listing on the catalog tab.
        val listing = waitOn { tabScreen(flow, ContainerTag.CATALOG) as? ProductsFragment }
        waitOn { visibleTexts(listing.requireView()).takeIf { "Честер" in it } }
        // The relation's filter lists the collection's products only.
        val names = waitOn { productNames(listing).takeIf { it.isNotEmpty() } }
        assertEquals(
            setOf("Диван угловой Честер, белый, левый", "Диван угловой Честер, белый, правый", "Диван угловой Честер, чёрный, левый", "Гостиная Честер"),
            names.toSet(),
        )
    }

    @Test
    fun `a product's card shows its purchases, services, stock, promo bonuses, tags, advantages, showrooms, questions and the personal price`() {
        val flow = startMainScreen()
        // The user signs in first, so the card is loaded in the signed-in state.
        signIn(flow)
        // The bed base's card is opened and waited on until its no-bonuses line shows. Two back
        // presses then return to the menu before the sofa is opened.
        val base = openProduct(flow, "Матрасы", "Основание Сон 160×200")
        waitOn { productTexts(base).takeIf { "Нет доступных бонусов" in it } }
        flow.requireActivity().onBackPressed()
        waitOn { tabScreen(flow, ContainerTag.CATALOG) as? ProductsFragment }
        flow.requireActivity().onBackPressed()
        waitOn { tabScreen(flow, ContainerTag.CATALOG) as? CategoriesFragment }

        val product = openProduct(flow, "Угловые диваны", "Диван угловой Честер, белый, левый")
        // The card is complete once both the purchase count and the questions count are shown.
        val texts = waitOn { productTexts(product).takeIf { "Купили 12 раз" in it && "Вопросы 1" in it } }
        assertTrue(texts.toString(), texts.containsAll(listOf(
            "Осталось 3 шт. в 2 маг.", "+899 бонусов", "Хит сезона", "Съёмные чехлы", "Стираются при 30 °C", "В 1 магазине",
        )))
        // The services group in the purchases block must be visible, not just present in the
        // layout.
        assertTrue(productBlock(product, "Купили 12 раз").findViewById<View>(R.id.gServices).isShown)
    }

    @Test
    fun `a category of the catalog's second level with its own subcategories opens their list`() {
        val flow = startMainScreen()
        val menu = openTab(flow, R.id.action_catalog, ContainerTag.CATALOG)
        waitOn { visibleTexts(menu.requireView()).takeIf { "Хранение" in it } }
        // A second-level category with children opens a list of its subcategories instead of a
        // listing.
        tap(menu.requireView(), "Хранение")

        val level = waitOn { tabScreen(flow, ContainerTag.CATALOG) as? SubcategoryFragment }
        val texts = waitOn { visibleTexts(level.requireView()).takeIf { "Шкафы" in it } }
        assertTrue(texts.toString(), "Наполнение шкафов" in texts)

        // A third-level category opens its listing.
        tap(level.requireView(), "Шкафы")
        val listing = waitOn { tabScreen(flow, ContainerTag.CATALOG) as? ProductsFragment }
        // That category's listing must hold exactly the one wardrobe.
        assertEquals(listOf("Шкаф-купе Марсель"), waitOn { productNames(listing).takeIf { it.isNotEmpty() } })
    }

    @Test
    fun `a subcategory list whose menu fails to load stops its progress`() {
        val flow = startMainScreen()
        val menu = openTab(flow, R.id.action_catalog, ContainerTag.CATALOG)
        waitOn { visibleTexts(menu.requireView()).takeIf { "Хранение" in it } }
        // Another city's menu is fetched for the subcategories, and its request is refused.
        App.instance.preferenceStorage.cityId = "19"
        // Setting qratorBlocks to the menu request makes the backend refuse it. The finally block
        // clears it so later tests get the menu.
        backend.qratorBlocks = "get_menu"
        try {
            tap(menu.requireView(), "Хранение")
            val level = waitOn { tabScreen(flow, ContainerTag.CATALOG) as? SubcategoryFragment }
            // The test waits until the progress view is no longer shown, meaning the failed load
            // stopped its progress.
            waitOn { level.requireView().findViewById<View>(R.id.progress).takeIf { !it.isShown } }
        } finally {
            backend.qratorBlocks = null
        }
    }

    /**
     * Opens the catalog tab, waits until the category's name is on the menu, taps it and returns
     * the listing on the catalog tab. tap throws if the name is not shown.
     */
    private fun openCategory(flow: MainFlowFragment, name: String): ProductsFragment {
        val menu = openTab(flow, R.id.action_catalog, ContainerTag.CATALOG)
        waitOn { visibleTexts(menu.requireView()).takeIf { name in it } }
        tap(menu.requireView(), name)
        return waitOn { tabScreen(flow, ContainerTag.CATALOG) as? ProductsFragment }
    }

    /** Searches the [text] from the home tab's search bar and taps the card of the product [name] among those found. */
    private fun searchProduct(flow: MainFlowFragment, text: String, name: String): ProductDetailsMVVMFragment {
        // Search starts from the home tab's search button, so the listing and the product card
        // stay on the home tab.
        val home = waitOn { tabScreen(flow, ContainerTag.HOME) as? MainFragment }
        home.binding.viewSearch.searchButton.performClick()
        val search = waitOn { tabScreen(flow, ContainerTag.HOME) as? SearchProductsFragment }
        // setQuery with submit true sends the query as if entered, which opens the results
        // listing.
        search.binding.toolbar.searchViewCustom.setQuery(text, true)
        val listing = waitOn { tabScreen(flow, ContainerTag.HOME) as? ProductsFragment }
        // productNames scrolls through the whole listing, so the wait passes once the product is
        // anywhere in it.
        waitOn { productNames(listing).takeIf { name in it } }
        tap(listing.requireView(), name)
        return waitOn { tabScreen(flow, ContainerTag.HOME) as? ProductDetailsMVVMFragment }
    }

    /** Opens the product Диван-кровать Бруно's delivery and pickup from its card. */
    private fun openDelivery(flow: MainFlowFragment): Fragment {
        val product = openProduct(flow, "Диваны", "Диван-кровать Бруно")
        // the block's home delivery price shows once the delivery has loaded
        waitOn { productTexts(product).takeIf { "Доставка и самовывоз" in it && "990 ₽" in it } }
        productBlock(product, "Доставка и самовывоз").findViewById<View>(R.id.clDeliveryOptionsContainer).performClick()
        // takeIf !== product returns whichever screen has replaced the card on the catalog tab. It
        // is typed as Fragment.
        return waitOn { tabScreen(flow, ContainerTag.CATALOG)?.takeIf { it !== product } }
    }

    /** The texts of the Compose nodes under [root], laid out first (see composeNodes). */
    private fun composeTexts(root: View): List<String> {
        // Collects the view and all its descendants depth-first, the root first.
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())
        // ViewRootForTest is the Compose root inside a view tree. measureAndLayoutForTest brings
        // its semantics up to date before every node's texts are read.
        return views(root).filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.flatMap { it.texts() }
    }

    /** Opens the category [category] and taps the card of the product [name] in its listing. */
    private fun openProduct(flow: MainFlowFragment, category: String, name: String): ProductDetailsMVVMFragment {
        val listing = openCategory(flow, category)
        // productNames leaves the list scrolled back to the top, so the card may be below the
        // visible rows.
        waitOn { productNames(listing).takeIf { name in it } }
        val recycler = listing.requireView().findViewById<RecyclerView>(R.id.recyclerProducts)
        // The list is scrolled half a height at a time until the name is on screen or the bottom
        // is reached. The looper is idled each step so new rows get laid out.
        while (findText(listing.requireView(), name) == null && recycler.canScrollVertically(1)) {
            recycler.scrollBy(0, recycler.height / 2)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // If the name is still not shown at the bottom, tap throws with the missing text.
        tap(listing.requireView(), name)
        return waitOn { tabScreen(flow, ContainerTag.CATALOG) as? ProductDetailsMVVMFragment }
    }

    /** A finger's tap on the centre of the product footer's (Compose) button that reads [label]. */
    private fun tapFooter(product: ProductDetailsMVVMFragment, label: String) {
        // The footer's first child is its Compose root, whose semantics tree holds the buttons.
        val footer = product.requireView().findViewById<ComposeView>(R.id.buttonsFooterCompose)
        val node = waitOn {
            (footer.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let(::nodes)
                ?.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(label) } }
        }
        // boundsInRoot is in the Compose root's coordinates, so its centre can be dispatched to
        // that root view with no offset.
        val centre = node.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time, action, centre.x, centre.y, 0).also { footer.getChildAt(0).dispatchTouchEvent(it) }.recycle()
        }
    }

    /**
     * Flattens a semantics tree in pre-order, each node before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /** Taps the home feed's card that leads to the landing page of sofas. */
    private fun openLanding(flow: MainFlowFragment): LandingFragment {
        // The feed counts as loaded once its adapter has items. The modulo below needs a non-zero
        // count.
        val list = waitOn { (tabScreen(flow, ContainerTag.HOME) as? MainFragment)?.binding?.homeRecyclerView?.takeIf { it.adapter!!.itemCount > 0 } }
        var position = 0
        // Each wait attempt scrolls to the next position and wraps at the end; with five items it
        // tries 0, 1, 2, 3, 4, 0, and so on. The wait passes once the card is on screen.
        waitOn { list.scrollToPosition(position++ % list.adapter!!.itemCount).let { findText(list, "Диваны недели") } }
        tap(list, "Диваны недели")
        return waitOn { tabScreen(flow, ContainerTag.HOME) as? LandingFragment }
    }

    /** Opens the product Диван-кровать Бруно and all its reviews. */
    private fun openReviews(flow: MainFlowFragment): ReviewsFragment2 {
        val product = openProduct(flow, "Диваны", "Диван-кровать Бруно")
        waitOn { productTexts(product).takeIf { "Показать все" in it && "Марина" in it } }
        // The block holding the reviewer's name is the reviews block, and its show-all link opens
        // every review.
        tap(productBlock(product, "Марина"), "Показать все")
        return waitOn { tabScreen(flow, ContainerTag.CATALOG) as? ReviewsFragment2 }
    }

    /** The product screen's block showing [text], its list scrolled to it. */
    private fun productBlock(product: ProductDetailsMVVMFragment, text: String): View {
        val recycler = product.requireView().findViewById<RecyclerView>(R.id.recyclerProductDetails)
        // firstNotNullOf throws when no block shows the text. Each position is scrolled into view
        // and the looper idled, because only bound rows can be searched.
        return (0 until recycler.adapter!!.itemCount).firstNotNullOf { position ->
            recycler.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            recycler.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { findText(it, text) != null }
        }
    }

    /** The product screen's block holding the shown view [id], its list scrolled to it; null when none does. */
    private fun productBlockWith(product: ProductDetailsMVVMFragment, id: Int): View? {
        val recycler = product.requireView().findViewById<RecyclerView>(R.id.recyclerProductDetails)
        // Same search as productBlock, but it matches a shown view id and returns null instead of
        // throwing when no block has it.
        return (0 until recycler.adapter!!.itemCount).firstNotNullOfOrNull { position ->
            recycler.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            recycler.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { it.findViewById<View>(id)?.isShown == true }
        }
    }

    /** The product names of the listing's cards in the order shown, scrolling down the list and back up. */
    private fun productNames(listing: ProductsFragment): List<String> {
        val recycler = listing.view?.findViewById<RecyclerView>(R.id.recyclerProducts) ?: return emptyList()
        // Names are keyed by adapter position in a sorted map, so rows seen twice across
        // overlapping scrolls collapse into one. The values then come out in list order; rows at
        // 0–5 then 4–9 give ten names.
        val names = sortedMapOf<Int, String>()
        while (true) {
            (0 until recycler.childCount).map { recycler.getChildAt(it) }.forEach { card ->
                val name = card.findViewById<TextView>(R.id.nameTextView)?.text?.toString()
                val position = recycler.getChildAdapterPosition(card)
                // A position of -1 marks a view that is no longer bound to a row, so it is skipped
                // along with cards that have no name view.
                if (name != null && position >= 0) names[position] = name
            }
            // Scrolling goes down a full height at a time until the list cannot scroll further,
            // reading the laid-out cards at each step.
            if (!recycler.canScrollVertically(1)) break
            recycler.scrollBy(0, recycler.height)
        }
        // The list is scrolled back to the top so callers tap from the start of the list.
        while (recycler.canScrollVertically(-1)) recycler.scrollBy(0, -recycler.height)
        return names.values.toList()
    }

    /** The view of the dialog the screen shows in front of it. */
    private fun dialogView(screen: Fragment): View? =
        screen.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
            .lastOrNull()?.dialog?.window?.decorView

    /** Taps the view showing [text] the way a finger does: the nearest clickable view holding it. */
    private fun tap(root: View, text: String) {
        // The test fails with the missing text in the message rather than with a null error.
        val label = findText(root, text) ?: throw AssertionError("\"$text\" is not on screen")
        var view: View = label
        // A click goes to the nearest clickable ancestor, as a finger's touch would be handled. If
        // none is clickable, the top view gets performClick.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    private fun findText(view: View, text: String): View? = when {
        // Hidden subtrees are skipped, so only text a user could see matches.
        !view.isShown -> null
        // The whole text must be equal, not just contained. The first match in depth-first order
        // wins.
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
