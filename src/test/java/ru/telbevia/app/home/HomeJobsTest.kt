/*
 * Drives the home tab through the whole app under Robolectric. Each test starts the main screen
 * through the shared ScreenTest helpers and finds the home container's current screen with
 * tabScreen. It then acts on that screen's views and reads back the texts they show. Text reads go
 * through textsOf, which advances the main looper before collecting texts, and lookups are wrapped
 * in waitFor, whose result is used as non-null afterwards. Feed rows are reached by scrolling to
 * one adapter position after another. The scanner tests hand a synthetic camera frame holding a QR
 * code to the scanning view's preview callback.
 */
package ru.telbevia.app.home

import android.Manifest
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import me.dm7.barcodescanner.core.BarcodeScannerView
import me.dm7.barcodescanner.core.CameraPreview
import me.dm7.barcodescanner.core.CameraWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import ru.telbevia.app.R
import ru.telbevia.app.ScreenTest
import ru.telbevia.app.presentation.ui.catalog.categories.RoomSubcategoriesFragment
import ru.telbevia.app.signIn
import ru.telbevia.app.presentation.ui.catalog.product.details.ProductDetailsMVVMFragment
import ru.telbevia.app.presentation.ui.catalog.products.ProductsFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.home.main.MainFragment
import ru.telbevia.app.presentation.ui.home.searchproducts.SearchProductsFragment
import ru.telbevia.app.presentation.ui.landing.LandingFragment
import ru.telbevia.app.presentation.ui.scanner.ScannerActivity
import ru.telbevia.app.presentation.ui.start.selectlocation.LocationsFragment
import ru.telbevia.landing.model.ProductSort

/**
 * The home tab's jobs from the program's start: its feed (a room among its popular categories, a
 * signed-in customer's open orders), the text search from its search bar, the city choice from its
 * header and the barcode scanner from its scan icon, against the backend stand-in (seed.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // the search and city screens list their rows under a tall toolbar
class HomeJobsTest : ScreenTest() {

    @Test
    fun `the home tab shows the feed's blocks filled from the catalog`() {
        val flow = startMainScreen()
        // The safe cast yields null while another screen is the home container's current one.
        val home = waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }

        // The header text marks that the categories block has been bound, so the category names
        // can be checked in the same read of texts.
        val top = waitFor { textsOf(home.binding.homeRecyclerView).takeIf { "Популярные категории" in it } }
        assertTrue(top.toString(), "Диваны" in top && "Кровати" in top)

        // The first page ends with the best sellers, the most popular product first; the next
        // page's blocks may already follow it.
        val list = home.binding.homeRecyclerView
        // position++ walks down the feed and the modulo wraps it back to the top once it passes
        // the last item, so the scan goes on while later pages are appended; with 12 items, index
        // 12 scrolls to 0 and index 13 to 1.
        var position = 0
        val end = waitFor {
            list.scrollToPosition(position++ % list.adapter!!.itemCount)
            textsOf(list).takeIf { "Кровать Верона 180×200" in it }
        }
        // end holds every text shown at that moment, so the failure message prints what surrounded
        // the best seller.
        assertTrue(end.toString(), end.isNotEmpty())
    }

    @Test
    fun `a product card in the home feed shows the product's rating as the catalog gives it`() {
        val flow = startMainScreen()
        // The list is taken only once its adapter has items, since the modulo below would divide
        // by a zero count.
        val list = waitFor { (tabScreen(flow, ContainerTag.HOME) as? MainFragment)?.binding?.homeRecyclerView?.takeIf { it.adapter!!.itemCount > 0 } }

        // The sofa bed is rated 4.7 in the catalog; its card among the best sellers shows that, not 5.0.
        var position = 0
        val card = waitFor {
            list.scrollToPosition(position++ % list.adapter!!.itemCount)
            // Called only to advance the main looper, so the rows just scrolled to are laid out
            // before the children are searched; the result is discarded.
            textsOf(list)
            // A row counts only if it has a rating view and the product name among its shown
            // texts, which picks the product card rather than another mention of the name.
            list.children.firstOrNull { it.findViewById<View?>(R.id.tvRating) != null && "Диван-кровать Бруно" in visibleTexts(it) }
        }
        assertEquals("4.7", card.findViewById<TextView>(R.id.tvRating).text.toString())
    }

    @Test
    fun `a room among the popular categories opens the categories it gathers`() {
        val flow = startMainScreen()
        val home = waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }
        // tapText throws when the text is not shown, so the feed is first read until the room's
        // name is there.
        waitFor { textsOf(home.binding.homeRecyclerView).takeIf { "Гостиная" in it } }

        tapText(home.binding.homeRecyclerView, "Гостиная")
        val room = waitFor { tabScreen(flow, ContainerTag.HOME) as? RoomSubcategoriesFragment }
        val list = room.requireView().findViewById<RecyclerView>(R.id.subcategories)
        // The subcategory list is read until the first expected subcategory arrives, then checked
        // for two more in that same read.
        val texts = waitFor { itemTexts(list).takeIf { "Диваны" in it } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Столы", "Люстры")))
    }

    @Test
    fun `a landing page's product block shows the next page from its more row and the sort sheet from its sort row`() {
        val flow = startMainScreen()
        val feed = waitFor { (tabScreen(flow, ContainerTag.HOME) as? MainFragment)?.binding?.homeRecyclerView?.takeIf { it.adapter!!.itemCount > 0 } }
        var position = 0
        // The same wrapping scroll as in the first test, here until the landing block's title is
        // on screen; scrollToPosition returns Unit, so let only chains the text check after it.
        waitFor { feed.scrollToPosition(position++ % feed.adapter!!.itemCount).let { textsOf(feed).takeIf { "Диваны недели" in it } } }
        tapText(feed, "Диваны недели")
        // requireView gives the landing's root, under which the tag row, the product grid and its
        // header and footer are looked up by id.
        val landing = waitFor { tabScreen(flow, ContainerTag.HOME) as? LandingFragment }.requireView()

        // The block's third tag, all the furniture, holds 24 products: a page of 20 and a next one.
        val tags = waitFor { landing.findViewById<RecyclerView>(R.id.u0)?.takeIf { it.adapter?.itemCount == 3 } }
        // Index 2 is the third tag, scrolled into view so tapText can find its shown text.
        waitFor { tags.scrollToPosition(2).let { textsOf(tags).takeIf { "Вся мебель" in it } } }
        tapText(tags, "Вся мебель")
        val grid = landing.findViewById<RecyclerView>(R.id.d0)
        // The header counts as ready only when it is laid out with a nonzero height and the grid
        // holds the first page of 20; a header checked over an older page would be clicked too
        // early.
        val more = waitFor { landing.findViewById<View>(R.id.O).takeIf { it.isShown && it.height > 0 && grid.adapter?.itemCount == 20 } } // header
        assertEquals(listOf("Показать ещё"), textsOf(more))
        // The click loads the next page, 4 more for 24 in all, and with nothing left to load the
        // more row hides.
        more.performClick()
        assertEquals(24, grid.adapter!!.itemCount)
        assertFalse(more.isShown)

        val sort = landing.findViewById<View>(R.id.p0) // footer: the landing's sort, by price
        assertTrue(sort.isShown && sort.height > 0)
        // The footer's only text is the label of the current sort, ascending price, taken from its
        // string resource so the check follows the app's wording.
        assertEquals(listOf(landing.context.getString(ProductSort.PRICE_INC.stringId)), textsOf(sort))
        sort.performClick()
        // The sort choice opens as a dialog, found as the latest one Robolectric recorded; its
        // sort group marks it as the sort sheet.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing && sheet.findViewById<View>(R.id.sortGroup) != null)
    }

    @Test
    fun `a new sort of a landing's fully shown tag starts it again at its first page with the more row`() {
        val flow = startMainScreen()
        val feed = waitFor { (tabScreen(flow, ContainerTag.HOME) as? MainFragment)?.binding?.homeRecyclerView?.takeIf { it.adapter!!.itemCount > 0 } }
        var position = 0
        waitFor { feed.scrollToPosition(position++ % feed.adapter!!.itemCount).let { textsOf(feed).takeIf { "Диваны недели" in it } } }
        tapText(feed, "Диваны недели")
        val landing = waitFor { tabScreen(flow, ContainerTag.HOME) as? LandingFragment }.requireView()
        val tags = waitFor { landing.findViewById<RecyclerView>(R.id.u0)?.takeIf { it.adapter?.itemCount == 3 } }
        waitFor { tags.scrollToPosition(2).let { textsOf(tags).takeIf { "Вся мебель" in it } } }
        tapText(tags, "Вся мебель")
        val grid = landing.findViewById<RecyclerView>(R.id.d0)
        val more = waitFor { landing.findViewById<View>(R.id.O).takeIf { it.isShown && grid.adapter?.itemCount == 20 } }
        more.performClick()
        // All 24 products are now loaded, which is the fully shown state that the new sort must
        // reset.
        assertFalse(more.isShown)

        landing.findViewById<View>(R.id.p0).performClick()
        // Choosing descending price reloads the tag from its first page: back to 20 products, with
        // the more row shown again for the remaining 4.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sortPriceDec).performClick()
        assertEquals(20, grid.adapter!!.itemCount)
        assertTrue(more.isShown)
    }

    @Test
    fun `a signed-in customer's open order shows on the home page of the next start`() {
        val flow = startMainScreen()
        // The order is placed for this phone number before signing in, and the returned number is
        // what the home card must name.
        val number = placeOrder("+79161234567")
        signIn(flow)

        // A second MainActivity, built as a launcher start, stands for the next start of the
        // program, so its home tab has to load the orders anew.
        val main = Robolectric.buildActivity(MainActivity::class.java, startFromLauncher()).setup().get()
        val again = waitFor { main.supportFragmentManager.findFragmentById(R.id.main_container) as? MainFlowFragment }
        val home = waitFor { tabScreen(again, ContainerTag.HOME) as? MainFragment }
        // The card text is the order number followed by today's date in dd.MM.yyyy form.
        val card = "№$number от ${LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))}"
        val texts = waitFor { textsOf(home.binding.homeRecyclerView).takeIf { card in it } }
        assertTrue(texts.toString(), "Новый" in texts)
    }

    @Test
    fun `a search from the home bar suggests the matching products and lists the ones found`() {
        val flow = startMainScreen()
        val search = openSearch(flow)

        // The typed text only changes the query, so the list shows suggestions rather than opening
        // a listing.
        type(search, "диван")
        // Suggestions are matched as the list shows them, with only the first letter capital,
        // while the listing further down shows names as the catalog spells them.
        val hints = waitFor { textsOf(search.binding.searchListRecyclerView).takeIf { "Диван-кровать бруно" in it } }
        assertTrue(hints.toString(), "Диван прямой нордик" in hints)
        // No lamp may be suggested, which shows the suggestions follow the typed text rather than
        // listing the whole catalog.
        assertFalse(hints.toString(), hints.any { it.startsWith("Лампа") })

        submit(search, "диван")
        val listing = waitFor { tabScreen(flow, ContainerTag.HOME) as? ProductsFragment }
        val found = waitFor { textsOf(listing.requireView()).takeIf { "Диван-кровать Бруно" in it } }
        assertTrue(found.toString(), "Диван угловой Монреаль" in found)
        assertFalse(found.toString(), found.any { it.startsWith("Лампа") || it.startsWith("Кровать") })
    }

    @Test
    fun `a searched text is kept in the history that an empty search offers`() {
        val flow = startMainScreen()
        // Submitting is what stores the text in the history; the back press then leaves the
        // listing, and openSearch waits for the home screen before tapping its bar again.
        submit(openSearch(flow), "кровать")
        waitFor { tabScreen(flow, ContainerTag.HOME) as? ProductsFragment }
        flow.requireActivity().onBackPressedDispatcher.onBackPressed()

        val again = openSearch(flow)
        val history = waitFor { textsOf(again.binding.searchListRecyclerView).takeIf { "История поиска" in it } }
        // The stored text is expected with a capital first letter, as the history list shows it,
        // although it was typed in lower case.
        assertTrue(history.toString(), "Кровать" in history)
    }

    @Test
    fun `a text nothing matches suggests nothing and says so`() {
        val flow = startMainScreen()
        val search = openSearch(flow)

        type(search, "зеркало")
        val shown = waitFor {
            textsOf(search.binding.searchListRecyclerView).takeIf { "По вашему запросу ничего не найдено" in it }
        }
        // no suggestion comes before the answer (recommendations may follow it)
        assertEquals("По вашему запросу ничего не найдено", shown.first())
    }

    @Test
    fun `the city in the header opens the list of the shop's cities`() {
        val flow = startMainScreen()
        val home = waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }
        // Waiting for the default city makes sure the header is bound before its container is
        // tapped.
        waitFor { home.binding.viewCities.cityValue.text.takeIf { it == "Москва" } }

        home.binding.viewCities.cityContainer.performClick()
        val cities = waitFor { tabScreen(flow, ContainerTag.HOME) as? LocationsFragment }
        val rows = waitFor { textsOf(cities.requireView()).takeIf { "Казань" in it } }
        assertTrue(rows.toString(), "Москва" in rows && "Санкт-Петербург" in rows)
    }

    @Test
    fun `a city picked in the list becomes the header's city`() {
        val flow = startMainScreen()
        val home = waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }
        waitFor { home.binding.viewCities.cityValue.text.takeIf { it == "Москва" } }

        pickCity(flow, home, "Казань")

        // Picking a city leaves the list, and the home screen found afterwards must show the new
        // city in its header.
        val back = waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }
        waitFor { back.binding.viewCities.cityValue.text.takeIf { it == "Казань" } }
    }

    @Test
    fun `the picked city is the one the next launch starts in`() {
        val flow = startMainScreen()
        pickCity(flow, waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }, "Санкт-Петербург")
        waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }

        // A new MainActivity from the launcher has to read the city from storage, so only a kept
        // choice can appear in its header.
        val main = Robolectric.buildActivity(MainActivity::class.java, startFromLauncher()).setup().get()
        val again = waitFor { main.supportFragmentManager.findFragmentById(R.id.main_container) as? MainFlowFragment }
        val home = waitFor { tabScreen(again, ContainerTag.HOME) as? MainFragment }
        waitFor { home.binding.viewCities.cityValue.text.takeIf { it == "Санкт-Петербург" } }
    }

    @Test
    fun `a product code the scanner's camera reads opens that product`() {
        val flow = startMainScreen()
        val scanner = openScanner(flow)

        // The scanned text ends with the article number that the opened product page must show.
        showToCamera(scanner, "(01)80433402")
        val product = waitFor { tabScreen(flow, ContainerTag.HOME) as? ProductDetailsMVVMFragment }
        waitFor { textsOf(product.requireView()).takeIf { "Стол письменный Лайт" in it && "Арт. 80433402" in it } }
        // A successful read finishes the scanner activity, leaving the product on the main screen.
        assertTrue(scanner.isFinishing)
    }

    @Test
    fun `a code that names no product is answered not found and the scanner reads on`() {
        val flow = startMainScreen()
        val scanner = openScanner(flow)

        // A text that matches no product in the catalog.
        showToCamera(scanner, "Hoff")
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue("Товар не найден" in visibleTexts(dialog.window!!.decorView))
        // Closing the notice with its apply button lets the scanner go on, and the next frame,
        // with a valid code, must still open the product.
        dialog.findViewById<View>(R.id.dialogBtnApply).performClick()

        showToCamera(scanner, "(01)80433402")
        waitFor { tabScreen(flow, ContainerTag.HOME) as? ProductDetailsMVVMFragment }
    }

    @Test
    fun `the barcode search link starts the scanner`() {
        // Camera access is set up first, as openScanner does, before the link is delivered.
        allowCamera()
        // The main screen starts from a browsable view intent carrying the barcode search link, as
        // a link from outside the app would start it.
        val flow = startMainScreen(Intent(Intent.ACTION_VIEW, Uri.parse("hoff://searchbybarcode")).addCategory(Intent.CATEGORY_BROWSABLE))

        // The link must start the scanner as a new activity, which Robolectric records as the next
        // started one.
        val started = waitFor { shadowOf(flow.requireActivity()).nextStartedActivity }
        assertEquals(ScannerActivity::class.java.name, started.component?.className)
    }

    /** The device has a back camera and the app may use it. */
    private fun allowCamera() {
        // Grants the camera permission to the app under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // ShadowCamera knows no cameras until one is added; camera 0 is described as facing back.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
    }

    /** Taps the home bar's scan icon and starts the scanner it asks for. */
    private fun openScanner(flow: MainFlowFragment): ScannerActivity {
        allowCamera()
        // The scan icon's click only sends an intent. Robolectric records it, and the test builds
        // the scanner from that same intent so it starts with whatever the home screen put in it.
        waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }.binding.viewSearch.scannerSearch.performClick()
        val intent = waitFor { shadowOf(flow.requireActivity()).nextStartedActivity }
        return Robolectric.buildActivity(ScannerActivity::class.java, intent).setup().get()
    }

    /**
     * The scanner's camera shows [text] as a QR code (two pixels a module) in the middle of the
     * finder: the preview starts as its surface would start it, and the camera hands the frame
     * (NV21) to the preview callback that the scanning library set.
     */
    private fun showToCamera(scanner: ScannerActivity, text: String) {
        // The scanner view is the first child of the content frame, and its CameraPreview child is
        // the one that starts the camera preview.
        val view = waitFor { scanner.findViewById<ViewGroup>(R.id.content_frame).getChildAt(0) as? BarcodeScannerView }
        val preview = waitFor { view.children.firstOrNull { it is CameraPreview } as? CameraPreview }
        // The camera is held in a private field of the library's view and read by reflection,
        // because only Robolectric's shadow of that camera can deliver a fake frame.
        val camera = BarcodeScannerView::class.java.getDeclaredField("mCameraWrapper")
            .apply { isAccessible = true }.let { (it.get(view) as CameraWrapper).mCamera }
        // The preview is started here only if the surface has not started it, so that the
        // library's callback is set before the frame arrives.
        if (!shadowOf(camera).isPreviewing) preview.showCameraPreview()

        val size = camera.parameters.previewSize
        // The finder's rectangle in preview coordinates, where the decoder looks for a code; the
        // code is drawn around its center.
        val area = view.getFramingRectInPreview(size.width, size.height)
        // With zero width and height and no margin, ZXing renders one matrix cell per module and
        // no quiet zone, so code.width is the module count, for example 21 for a version 1 symbol.
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, mapOf(EncodeHintType.MARGIN to 0))
        // An NV21 frame has width×height luminance bytes followed by half as many chroma bytes, so
        // 640×480 gives 307200 + 153600 = 460800 bytes. Luminance -1 (255 unsigned) makes the
        // frame white, and chroma -128 (128 unsigned) leaves it without color.
        val frame = ByteArray(size.width * size.height * 3 / 2) { if (it < size.width * size.height) -1 else -128 }
        // At two pixels a module the code is twice its width wide, so subtracting one width from
        // the center centers it: a 21-module code around x 320 spans x 299 to 340.
        val left = area.centerX() - code.width
        val top = area.centerY() - code.height
        for (y in 0 until 2 * code.height) for (x in 0 until 2 * code.width) {
            // Each frame pixel takes the module at half its coordinates, and dark modules set
            // luminance 0; the index is the row times the frame width plus the column, within the
            // luminance plane.
            if (code[x / 2, y / 2]) frame[(top + y) * size.width + left + x] = 0
        }
        // The shadow camera calls the preview callback that the library set, handing it the frame.
        shadowOf(camera).invokePreviewCallback(frame)
    }

    /** Opens the city list from [home]'s header and taps the row of [city]. */
    private fun pickCity(flow: MainFlowFragment, home: MainFragment, city: String) {
        home.binding.viewCities.cityContainer.performClick()
        val cities = waitFor { tabScreen(flow, ContainerTag.HOME) as? LocationsFragment }
        val list = cities.requireView().findViewById<RecyclerView>(R.id.recyclerLocation)
        // The row is found among the list's direct children by its shown city text, and the click
        // goes to the row view itself.
        waitFor { list.children.firstOrNull { city in textsOf(it) } }.performClick()
    }

    /** Taps the home tab's search bar and waits for the search screen. */
    private fun openSearch(flow: MainFlowFragment): SearchProductsFragment {
        val home = waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }
        home.binding.viewSearch.searchButton.performClick()
        return waitFor { tabScreen(flow, ContainerTag.HOME) as? SearchProductsFragment }
    }

    /**
     * Passing false only sets the query text, so the search screen offers suggestions.
     */
    private fun type(search: SearchProductsFragment, text: String) =
        search.binding.toolbar.searchViewCustom.setQuery(text, false)

    /**
     * Passing true also submits the query, which opens the product listing.
     */
    private fun submit(search: SearchProductsFragment, text: String) =
        search.binding.toolbar.searchViewCustom.setQuery(text, true)

    /** Taps the view showing [text] under [root] as a finger does: the nearest clickable view holding it. */
    private fun tapText(root: View, text: String) {
        // A depth-first search for the first shown TextView whose whole text equals text; a hidden
        // view is skipped with all its children, so texts of hidden rows never match.
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> view.children.firstNotNullOfOrNull(::find)
            else -> null
        }
        var view = find(root) ?: throw AssertionError("\"$text\" is not on screen")
        // Climbs to the nearest clickable ancestor, as a touch on the text would reach it; if none
        // is clickable, the topmost view of the hierarchy gets the click.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    /** The texts shown under [view], once the frames due have been drawn. */
    private fun textsOf(view: View): List<String> {
        // Advances the main looper's clock by 50 ms and runs whatever falls due, so work posted
        // with a short delay finishes before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return visibleTexts(view)
    }
}
