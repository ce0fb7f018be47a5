package ru.telbevia.app.catalog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telbevia.app.R
import ru.telbevia.app.ScreenTest
import ru.telbevia.app.presentation.ui.catalog.menu.categories.CategoriesFragment
import ru.telbevia.app.presentation.ui.catalog.products.ProductsFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainFlowFragment

/**
 * The catalog tab's jobs as a user does them, against the backend stand-in's seed: the menu, a
 * category's listing with its sort and filters, the product screen, the basket and favourites.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogJobsTest : ScreenTest() {

    @Test
    fun `the catalog tab shows the seeded categories`() {
        val flow = startMainScreen()
        val menu = openTab(flow, R.id.action_catalog, ContainerTag.CATALOG)

        assertTrue(menu is CategoriesFragment)
        val texts = waitOn { visibleTexts(menu.requireView()).takeIf { "Диваны" in it } }
        assertTrue(texts.containsAll(listOf("Мебель", "Освещение", "Диваны", "Кровати", "Столы")))
    }

    @Test
    fun `a category opens the listing of its products with their prices`() {
        val flow = startMainScreen()
        val listing = openCategory(flow, "Кровати")

        val texts = waitOn { visibleTexts(listing.requireView()).takeIf { "Кровать Агата 160×200" in it } }
        assertTrue(texts.contains("Кровати"))
        assertTrue(texts.containsAll(listOf("Кровать Агата 160×200", "Кровать Верона 180×200")))
        assertTrue(texts.any { it.replace('\u00a0', ' ').startsWith("35 990") })
    }

    @Test
    fun `sort by price puts the cheapest product of the category first`() {
        val flow = startMainScreen()
        val listing = openCategory(flow, "Диваны")
        waitOn { productNames(listing).takeIf { it.isNotEmpty() } }
        assertEquals("Диван-кровать Бруно", productNames(listing).first())

        listing.requireView().findViewById<View>(R.id.sort).performClick()
        val sheet = waitOn { dialogView(listing)?.takeIf { "Сначала дешевле" in visibleTexts(it) } }
        tap(sheet, "Сначала дешевле")

        waitOn { productNames(listing).firstOrNull()?.takeIf { it == "Кресло-кровать Лофт" } }
        assertEquals(
            listOf("Кресло-кровать Лофт", "Диван-кровать Остин", "Диван прямой Нордик", "Диван-кровать Бруно"),
            productNames(listing).take(4),
        )
    }

    @Test
    fun `a filter narrows the listing to the products with its value`() {
        val flow = startMainScreen()
        val listing = openCategory(flow, "Диваны")
        waitOn { productNames(listing).takeIf { it.size >= 4 } }

        listing.requireView().findViewById<View>(R.id.filters).performClick()
        val sheet = waitOn { dialogView(listing)?.takeIf { "Бежевый" in visibleTexts(it) } }
        tap(sheet, "Бежевый")
        val apply = sheet.findViewById<View>(R.id.applyFilterHoffButton)
        waitOn { apply.takeIf { it.isEnabled && visibleTexts(it).any { text -> text.startsWith("2") || text.contains(" 2 ") } } }
        apply.performClick()

        waitOn { productNames(listing).takeIf { it.toSet() == setOf("Диван прямой Нордик", "Кресло-кровать Лофт") } }
    }

    @Test
    fun `a category with no products shows that nothing was found`() {
        val flow = startMainScreen()
        val listing = openCategory(flow, "Пуфы")

        waitOn { listing.view?.findViewById<View>(R.id.viewNotingFound)?.takeIf { it.isShown } }
        assertEquals(emptyList<String>(), productNames(listing))
    }

    /** [waitFor] with the main looper's clock moving on, so the screens' delayed work runs too. */
    private fun <T : Any> waitOn(probe: () -> T?): T = waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        probe()
    }

    private fun openCategory(flow: MainFlowFragment, name: String): ProductsFragment {
        val menu = openTab(flow, R.id.action_catalog, ContainerTag.CATALOG)
        waitOn { visibleTexts(menu.requireView()).takeIf { name in it } }
        tap(menu.requireView(), name)
        return waitOn { tabScreen(flow, ContainerTag.CATALOG) as? ProductsFragment }
    }

    /** The product names of the listing's cards in the order shown, scrolling down the list and back up. */
    private fun productNames(listing: ProductsFragment): List<String> {
        val recycler = listing.view?.findViewById<RecyclerView>(R.id.recyclerProducts) ?: return emptyList()
        val names = sortedMapOf<Int, String>()
        while (true) {
            (0 until recycler.childCount).map { recycler.getChildAt(it) }.forEach { card ->
                val name = card.findViewById<TextView>(R.id.nameTextView)?.text?.toString()
                val position = recycler.getChildAdapterPosition(card)
                if (name != null && position >= 0) names[position] = name
            }
            if (!recycler.canScrollVertically(1)) break
            recycler.scrollBy(0, recycler.height)
        }
        while (recycler.canScrollVertically(-1)) recycler.scrollBy(0, -recycler.height)
        return names.values.toList()
    }

    /** The view of the dialog the screen shows in front of it. */
    private fun dialogView(screen: Fragment): View? =
        screen.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
            .lastOrNull()?.dialog?.window?.decorView

    /** Taps the view showing [text] the way a finger does: the nearest clickable view holding it. */
    private fun tap(root: View, text: String) {
        val label = findText(root, text) ?: throw AssertionError("\"$text\" is not on screen")
        var view: View = label
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    private fun findText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
