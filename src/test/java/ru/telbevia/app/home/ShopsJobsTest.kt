/*
 * Drives the store finder through the real screens under Robolectric, each test starting from
 * startMainScreen. openShops walks from the profile tab through the help dialog and the help
 * screen to the map, and it returns only once the map's single clustered collection holds marks.
 * tapMark then picks one mark by its coordinates and waits for the card list. Each test builds on
 * that chain to reach a store's card, its details, the way to it, or the search screen with nearby
 * stores or a typed query. The assertions expect the backend's seeded data to hold exactly two
 * stores with these names, addresses and hours.
 */
package ru.telbevia.app.home

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.ScreenTest
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.home.shops.searchshops.SearchShopsFragment
import ru.telbevia.app.presentation.ui.home.shops.shopdetails.ShopsDetailsFragment
import ru.telbevia.app.presentation.ui.home.shops.shopsmap.ShopsMapFragment
import ru.telbevia.app.presentation.ui.home.shops.ways.ShopTransportFragment
import ru.telbevia.app.presentation.ui.profile.help.HelpFragment

/**
 * The shops from the program's start: the profile tab's help leads to the map of the stores the
 * backend stand-in keeps (seed.json), a tapped mark shows its store's card, the card its details and the details the way to it.
 */
@RunWith(RobolectricTestRunner::class)
class ShopsJobsTest : ScreenTest() {

    /** Profile tab › Help › information › shops: the map once it holds the stores' marks. */
    private fun openShops(flow: MainFlowFragment): ShopsMapFragment {
        // openTab returns the profile tab's screen. Its help entry opens a dialog, and that
        // dialog's info button can only be pressed once the dialog shows, so the wait is on the
        // latest dialog that is showing.
        val menu = openTab(flow, R.id.action_profile, ContainerTag.PROFILE)
        menu.requireView().findViewById<View>(R.id.to_help).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.viewButtonInfo).performClick()
        // Every step stays inside the PROFILE container, so each new screen is read back with
        // tabScreen on that tag.
        val help = waitFor { tabScreen(flow, ContainerTag.PROFILE) as? HelpFragment }
        help.requireView().findViewById<View>(R.id.find_shops).performClick()
        val map = waitFor { tabScreen(flow, ContainerTag.PROFILE) as? ShopsMapFragment }
        // The marks arrive after the stores load. Returning before this wait would leave tapMark
        // and the count check looking at an empty collection.
        waitFor { marks(map).takeIf { it.placemarks.isNotEmpty() } }
        return map
    }

    /**
     * single() fails the test if the map holds no clustered collection or more than one.
     */
    private fun marks(map: ShopsMapFragment): ClusterizedPlacemarkCollection =
        map.requireView().findViewById<MapView>(R.id.mapView).mapWindow.map.mapObjects.objects
            .filterIsInstance<ClusterizedPlacemarkCollection>().single()

    /** Taps the store's mark at [lat], [lon] and waits for the card list to show it. */
    private fun tapMark(map: ShopsMapFragment, lat: Double, lon: Double): RecyclerView {
        // Coordinates are compared within 1e-4 degrees (about 11 metres of latitude) rather than
        // exactly, because the stored doubles need not equal the literals. single() also fails if
        // no mark, or two marks, fall inside that window.
        val mark = marks(map).placemarks.single { Math.abs(it.geometry.latitude - lat) < 1e-4 && Math.abs(it.geometry.longitude - lon) < 1e-4 }
        mark.tap(mark.geometry)
        val cards = map.requireView().findViewById<RecyclerView>(R.id.shopsRecyclerView)
        // The list counts as ready only when it is shown and has laid out at least one row. A
        // hidden or empty list keeps the wait going.
        waitFor { cards.takeIf { it.isShown && it.childCount > 0 } }
        return cards
    }

    @Test
    fun `help's shops show the stores on the map and a tapped mark its store's card`() {
        val map = openShops(startMainScreen())
        // Two marks, one for each seeded store.
        assertEquals(2, marks(map).placemarks.size)

        val cards = tapMark(map, 55.9105, 37.3967)

        // The wait ends on the store's name, because the card's texts may bind after the row
        // appears. The address is then checked in the same snapshot, which the failure message
        // prints.
        val texts = waitFor { visibleTexts(cards).takeIf { "Магазин в Химках" in it } }
        assertTrue(texts.toString(), "Химки, Ленинградское ш., 1" in texts)
    }

    @Test
    fun `the mark of the store the map centres on shows its store's card when tapped`() {
        // The other seeded store's mark, tapped at its own coordinates in the same way.
        val cards = tapMark(openShops(startMainScreen()), 55.6761, 37.5273)

        val texts = waitFor { visibleTexts(cards).takeIf { "Магазин на Ленинском" in it } }
        assertTrue(texts.toString(), "Москва, Ленинский пр-т, 101" in texts)
    }

    @Test
    fun `a store's card opens its details`() {
        val flow = startMainScreen()
        val cards = tapMark(openShops(flow), 55.9105, 37.3967)

        // Rows are matched by their visible name, not by index, so the test does not depend on the
        // cards' order. The wait repeats until such a row is laid out.
        waitFor { (0 until cards.childCount).map(cards::getChildAt).firstOrNull { "Магазин в Химках" in visibleTexts(it) } }.performClick()

        val details = waitFor { tabScreen(flow, ContainerTag.PROFILE) as? ShopsDetailsFragment }
        val texts = visibleTexts(details.requireView())
        // containsAll checks the name, the address and the opening hours together, in any order,
        // among the details screen's visible texts.
        assertTrue(texts.toString(), texts.containsAll(listOf("Магазин в Химках", "Химки, Ленинградское ш., 1", "10:00–22:00")))
    }

    @Test
    fun `a store's details lead to the way to it`() {
        val flow = startMainScreen()
        val cards = tapMark(openShops(flow), 55.9105, 37.3967)
        waitFor { (0 until cards.childCount).map(cards::getChildAt).firstOrNull { "Магазин в Химках" in visibleTexts(it) } }.performClick()
        val details = waitFor { tabScreen(flow, ContainerTag.PROFILE) as? ShopsDetailsFragment }

        // The label is asserted before the click, so a transport view holding other text fails
        // here rather than later as a missing screen.
        details.requireView().findViewById<TextView>(R.id.transport).apply { assertEquals("Как добраться", text.toString()) }.performClick()
        val way = waitFor { tabScreen(flow, ContainerTag.PROFILE) as? ShopTransportFragment }
        // The wait keys on the directions text before checking the store's name in the same
        // snapshot.
        val texts = waitFor { visibleTexts(way.requireView()).takeIf { "От ж/д станции Химки автобусом 5 минут." in it } }
        assertTrue(texts.toString(), "Магазин в Химках" in texts)
    }

    @Test
    fun `with location allowed but no fix yet the map's search lists the nearest stores`() {
        // Location is granted before the start and no position is ever supplied, so the nearby
        // list is built without a location fix.
        shadowOf(App.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val flow = startMainScreen()
        openShops(flow).requireView().findViewById<View>(R.id.location_search).performClick()
        val search = waitFor { tabScreen(flow, ContainerTag.PROFILE) as? SearchShopsFragment }

        val near = search.requireView().findViewById<RecyclerView>(R.id.nearShopsRecycler)
        val texts = waitFor { visibleTexts(near).takeIf { it.isNotEmpty() } }
        // Only membership of both stores is asserted, not their order.
        assertTrue(texts.toString(), texts.containsAll(listOf("Магазин на Ленинском", "Магазин в Химках")))
    }

    @Test
    fun `the map's search lists the stores whose address holds the text and opens the tapped one`() {
        val flow = startMainScreen()
        openShops(flow).requireView().findViewById<View>(R.id.location_search).performClick()
        val search = waitFor { tabScreen(flow, ContainerTag.PROFILE) as? SearchShopsFragment }
        // The search field is the action view of the toolbar menu's first item. The cast fails if
        // that view is not an androidx SearchView.
        val bar = search.requireView().findViewById<Toolbar>(R.id.toolbar).menu.getItem(0).actionView as SearchView

        // true submits the query as well as setting its text. The expected result matches the
        // lower-case query against an address that starts with a capital letter.
        bar.setQuery("химки", true)
        val found = search.requireView().findViewById<RecyclerView>(R.id.searchShopRecycler)
        val texts = waitFor { visibleTexts(found).takeIf { it.isNotEmpty() } }
        // An exact list: only one store matches, and its row shows its name, then its address.
        assertEquals(listOf("Магазин в Химках", "Химки, Ленинградское ш., 1"), texts)

        // Child 0 is the only match, so tapping it opens that store's details.
        found.getChildAt(0).performClick()
        val details = waitFor { tabScreen(flow, ContainerTag.PROFILE) as? ShopsDetailsFragment }
        assertTrue("10:00–22:00" in visibleTexts(details.requireView()))
    }
}
