/*
 * Exercises the atmosphere tab's inspiration feed through its binding, adapter and view model.
 * Each test opens the tab and waits with waitOn until the list reflects the seeded feed. interiors
 * and interiorPosition read the adapter's snapshot rather than the views, so rows off screen still
 * count. openProduct taps an interior's card, then its first tagged product, to reach the product
 * sheet. Basket and favourite actions are checked on screen and in stored state: the cart fetched
 * from the backend over HTTP, and the favourites preference. The offline test removes the
 * network's capabilities before opening the tab and restores the network before retrying.
 */
package ru.telbevia.app.inspiration

import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.ScreenTest
import ru.telbevia.app.data.global.locale.prefs.JwtTokenSharedPreferenceStorage
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationCollectionBlock
import ru.telbevia.app.presentation.ui.inspiration.blocks.InspirationCollectionBlockSmall
import ru.telbevia.app.presentation.ui.inspiration.feed.InspirationFeedFragment

/**
 * The atmosphere tab: the inspiration feed of interiors from the backend stand-in (seed.json), an
 * interior opened to its tagged products, a product from it put in the basket and in favourites, a
 * tag with no interiors, and the feed's error offline.
 */
@RunWith(RobolectricTestRunner::class)
class InspirationJobsTest : ScreenTest() {

    @Test
    fun `the atmosphere tab shows the interiors of the feed with their tags`() {
        val feed = feedScreen()

        // The wait ends once a tag chip's text appears. The visible texts then start with the
        // chips, in their order.
        val texts = waitOn { visibleTexts(feed.getBinding().recyclerView).takeIf { "Гостиная" in it } }
        // More than one child means the interior cards were laid out below the chip row.
        assertTrue(feed.getBinding().recyclerView.childCount > 1)
        assertEquals(listOf("Все", "Гостиная", "Спальня", "Кабинет", "Детская"), texts)
        // The three seeded interiors, in the adapter's order.
        assertEquals(
            listOf("Гостиная в серых тонах", "Спальня в скандинавском стиле", "Рабочее место у окна"),
            interiors(feed),
        )
    }

    @Test
    fun `a product tagged in an interior goes from the feed to the basket`() {
        val feed = feedScreen()
        openProduct(feed, "Гостиная в серых тонах", "Диван угловой Монреаль")
        val product = feed.getBinding().bottomDialogInspirationDetail.productItemBinding

        product.addToCartLayout.performClick()

        // The quantity badge shows 1 only after the add succeeds. The backend's cart is then read
        // to confirm that it holds the product's article.
        waitOn { product.tvInCartQuantity.takeIf { it.isShown && it.text == "1" } }
        // The cart's JSON is the failure message, so a mismatch prints all of it.
        assertTrue(cart(), "\"article\":\"80412347\"" in cart())
    }

    @Test
    fun `a product tagged in an interior goes from the feed to favourites`() {
        val feed = feedScreen()
        openProduct(feed, "Гостиная в серых тонах", "Диван угловой Монреаль")
        val product = feed.getBinding().bottomDialogInspirationDetail.productItemBinding

        product.favoriteLayout.performClick()

        // Favouriting swaps the plain icon for the selected one and adds the article to the stored
        // favourites list.
        waitOn { product.favoriteSelectedImageView.takeIf { it.isShown } }
        assertFalse(product.favoriteImageView.isShown)
        assertTrue("80412347" in App.instance.preferenceStorage.favoritesList)
    }

    @Test
    fun `a tag no interior carries shows an empty feed`() {
        val feed = feedScreen()
        // Waits for the feed to hold interiors, so the empty list later comes from the filter and
        // not from a feed that never loaded.
        waitOn { interiors(feed).ifEmpty { null } }

        chip(feed, "Детская").performClick()

        // The filter is confirmed in the view model's state first, then on screen: the list shown,
        // no interiors, and the chip checked.
        waitOn { feed.viewModel.currentState?.selectedTags?.takeIf { it == listOf("Детская") } }
        waitOn { feed.getBinding().recyclerView.takeIf { it.isShown && interiors(feed).isEmpty() && chip(feed, "Детская").isChecked } }
        // An empty result is not an error, so the error layout stays hidden.
        assertFalse(feed.getBinding().layoutAppError.root.isShown)
    }

    @Test
    fun `offline the feed shows the error, and its refresh loads the interiors once online`() {
        val flow = startMainScreen()
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // An empty capabilities object on the active network leaves the app with no internet
        // capability, so the feed's first load fails.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        // The tab opens only after the network is gone, so its first load meets the failure.
        val feed = openTab(flow, R.id.action_atmosphere, ContainerTag.ATMOSPHERE) as InspirationFeedFragment

        val error = waitOn { feed.getBinding().layoutAppError.root.takeIf { it.isShown } }
        assertEquals(emptyList<String>(), interiors(feed))

        // The network is restored before the refresh. Pressing refresh first would only fail
        // again.
        deviceIsOnline()
        feed.getBinding().layoutAppError.appErrorRefreshButton.performClick()

        // 3 is the number of seeded interiors, and the list must be shown again.
        waitOn { interiors(feed).takeIf { it.size == 3 && feed.getBinding().recyclerView.isShown } }
        assertFalse(error.isShown)
    }

    private fun feedScreen(): InspirationFeedFragment {
        val flow = startMainScreen()
        return openTab(flow, R.id.action_atmosphere, ContainerTag.ATMOSPHERE) as InspirationFeedFragment
    }

    /** The names of the interiors the feed's list holds, in their order on screen. */
    private fun interiors(feed: InspirationFeedFragment): List<String> =
        feed.inspirationAdapter.snapshot().mapNotNull {
            // Only the two interior block types carry names. Chips and other blocks map to null,
            // and mapNotNull drops them.
            when (it) {
                is InspirationCollectionBlock -> it.name
                is InspirationCollectionBlockSmall -> it.name
                else -> null
            }
        }

    /**
     * Searches the whole subtree of the list, since chips sit inside a row. The wait repeats until
     * a shown chip with that exact text exists.
     */
    private fun chip(feed: InspirationFeedFragment, text: String): Chip =
        waitOn { findView(feed.getBinding().recyclerView) { it is Chip && it.text == text && it.isShown } as? Chip }

    /** Taps the feed's card of [interior], then its first tagged product, and waits for the sheet showing [name]. */
    private fun openProduct(feed: InspirationFeedFragment, interior: String, name: String) {
        val binding = feed.getBinding()
        // The position comes from the adapter. The list may not have laid out a holder for it yet,
        // so the holder is awaited too.
        val position = waitOn { interiorPosition(feed, interior) }
        waitOn { binding.recyclerView.findViewHolderForAdapterPosition(position) }.itemView.performClick()

        // The detail list's first row holds a nested list of tagged products. The wait needs the
        // detail list shown and that nested list holding at least one row.
        val products = waitOn {
            binding.detailRecyclerView.takeIf { it.isShown }?.findViewHolderForAdapterPosition(0)
                ?.itemView?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount > 0 }
        }
        // Taps the first tagged product, which opens the bottom sheet whose texts are awaited
        // next.
        products.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        waitOn { visibleTexts(binding.bottomDialogInspirationDetail.root).takeIf { name in it } }
    }

    /**
     * indexOfFirst gives -1 when no interior has that name, and takeIf turns that into null, so
     * waitOn keeps trying.
     */
    private fun interiorPosition(feed: InspirationFeedFragment, name: String): Int? =
        feed.inspirationAdapter.snapshot().indexOfFirst {
            (it as? InspirationCollectionBlock)?.name == name || (it as? InspirationCollectionBlockSmall)?.name == name
        }.takeIf { it >= 0 }

    /**
     * Depth-first: the view itself is tested first, then each child in order. firstNotNullOfOrNull
     * stops at the first match.
     */
    private fun findView(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it), test) }
        else -> null
    }

    /** The cart the backend stand-in keeps for the app's session (its token from the app's own store). */
    private fun cart(): String {
        // Reads the cart from the backend directly, not through the app's cart screen.
        val connection = URL(backend.baseUrl + "/cart/v1/product").openConnection() as HttpURLConnection
        // The request carries the access token the app stored, so the backend answers with that
        // session's cart. With no stored token, no header is sent.
        JwtTokenSharedPreferenceStorage(App.instance).getAccessToken()?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        // For an answer with a status of 400 or above, HttpURLConnection throws from inputStream,
        // which fails the test. use closes the stream.
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }
}
