package ru.telbevia.app.home

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.ScreenTest
import ru.telbevia.app.presentation.ui.catalog.product.details.ProductDetailsMVVMFragment
import ru.telbevia.app.presentation.ui.catalog.products.ProductsFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.ui.error.captcha.CaptchaJsInterface
import ru.telbevia.app.presentation.ui.error.captcha.CaptchaWebFragment
import ru.telbevia.app.presentation.ui.error.qrator.QratorErrorDialogFragment
import ru.telbevia.app.presentation.ui.home.main.MainFragment
import ru.telbevia.app.presentation.ui.home.searchproducts.SearchProductsFragment
import ru.telbevia.app.presentation.ui.start.onboarding.OnBoardingActivity
import ru.telbevia.app.presentation.ui.urlwebview.UrlWebFragment
import ru.telbevia.app.presentation.ui.video.VideoActivity

/**
 * The home tab's other screens from the program's start: what the app shows when the backend stand-in
 * answers as the site's protection does (Qrator's block, a captcha demand), the in-app web page a
 * home banner opens, and the in-app player a product's YouTube video plays in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class HomeScreensTest : ScreenTest() {

    @After
    fun protectionOff() {
        backend.qratorBlocks = null
        backend.captchaFor = null
    }

    @Test
    fun `an init that Qrator blocks shows its notice, and the retry opens the main screen`() {
        backend.qratorBlocks = "init"
        // The stored state of a launch that is not the first, with a city already chosen, so the
        // launch does not stop at the first-launch screens.
        App.instance.preferenceStorage.apply {
            isFirstLaunch = false
            cityId = "711"
            cityName = "Москва"
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, startFromLauncher()).setup().get()

        // The notice is a dialog fragment on the activity's own fragment manager; it counts once
        // its dialog is showing, and the error layout behind it must be shown as well.
        val notice = waitFor { main.supportFragmentManager.fragments.firstOrNull { it is QratorErrorDialogFragment } as? QratorErrorDialogFragment }
        waitFor { notice.getDialog()?.takeIf { it.isShowing } }
        assertTrue(main.binding.layoutAppError.root.isShown)

        // The block is lifted before the retry, so the init that the error layout's click repeats
        // can succeed and the main flow fragment appears.
        backend.qratorBlocks = null
        notice.dismiss()
        main.binding.layoutAppError.root.performClick()
        val flow = waitFor { main.supportFragmentManager.findFragmentById(R.id.main_container) as? MainFlowFragment }
        waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }
    }

    @Test
    fun `a search that asks for a captcha opens its page, and the page's answer lets the search through`() {
        val flow = startMainScreen()
        waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }.binding.viewSearch.searchButton.performClick()
        val search = waitFor { tabScreen(flow, ContainerTag.HOME) as? SearchProductsFragment }
        settle() // the screen's own first query answered: the protection then asks of the text typed only
        // From here on, only autocomplete requests get the captcha demand.
        backend.captchaFor = "autocomplete"
        search.binding.toolbar.searchViewCustom.setQuery("диван", false)

        val captcha = waitFor { tabScreen(flow, ContainerTag.HOME) as? CaptchaWebFragment }
        val web = captcha.requireView().findViewById<WebView>(R.id.captchaWebView)
        // The captcha page's address as the web view loaded it; the test then reads the page's
        // source from that address itself.
        val page = waitFor { shadowOf(web).lastLoadedUrl }
        // What the page's script does once the check is passed: it hands its token to the app.
        val token = Regex("onGetToken\\('([^']+)'\\)").find(URL(page).readText())!!.groupValues[1]
        (shadowOf(web).getJavascriptInterface("NativeClient") as CaptchaJsInterface).onGetToken(token)
        // The search went on with the page's token and the stand-in let it through.
        waitFor { true.takeIf { backend.captchaFor == null } }

        // After the token, the search screen is current again and must show suggestions for the
        // typed text.
        val back = waitFor { tabScreen(flow, ContainerTag.HOME) as? SearchProductsFragment }
        waitFor { textsOf(back.binding.searchListRecyclerView).takeIf { "Диван-кровать бруно" in it } }
    }

    @Test
    fun `a banner on home opens its page in the app's web view`() {
        val flow = startMainScreen()
        val list = waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }.binding.homeRecyclerView
        // The block holding the services title is found among the feed's direct children; its
        // inner list holds the banners, and the first banner image is tapped.
        val block = waitFor { list.children.firstOrNull { "Услуги" in textsOf(it) } }
        waitFor { block.findViewById<RecyclerView>(R.id.recyclerView).findViewById<View>(R.id.imgBanner) }.performClick()

        val page = waitFor { tabScreen(flow, ContainerTag.HOME) as? UrlWebFragment }
        val web = page.requireView().findViewById<WebView>(R.id.url_web_view)
        // The address is compared exactly, query included.
        assertEquals("https://telbevia.ru/services/sborka/?show=only-content", waitFor { shadowOf(web).lastLoadedUrl })
    }

    @Test
    fun `a product's YouTube video plays in the app's video player`() {
        // A product deep link, with its JSON payload URI-encoded into the data parameter, opens
        // the product page on the home tab.
        val flow = startMainScreen(Intent(Intent.ACTION_VIEW, Uri.parse("hoff://product?data=" + Uri.encode("""{"product_id":"1002"}"""))))
        val product = waitFor { tabScreen(flow, ContainerTag.HOME) as? ProductDetailsMVVMFragment }
        // The video icon counts only once it is shown, that is, once a product with a video has
        // been bound.
        waitFor { product.view?.findViewById<View>(R.id.imgVideo)?.takeIf { it.isShown } }.performClick()

        // The tap starts VideoActivity with the video's address as the intent data, and the test
        // then builds that activity from the same intent.
        val intent = waitFor { shadowOf(flow.requireActivity()).nextStartedActivity }
        assertEquals(VideoActivity::class.java.name, intent.component?.className)
        assertEquals("https://www.youtube.com/watch?v=Nordik80412", intent.dataString)
        val player = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
        assertTrue(player.findViewById<View>(R.id.playerView).isShown)
    }

    @Test
    fun `the home feed draws each kind of block the backend sends, with its data`() {
        val flow = startMainScreen()
        val list = waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }.binding.homeRecyclerView

        // Down the feed block by block, its later pages loading as it goes, to the last page's listing.
        val blocks = ArrayList<List<String>>()
        // Walks one adapter position at a time. It waits until the adapter holds more than
        // position items, which later pages make true as they load, then scrolls there and records
        // the texts of that position's item view. The loop ends at the block holding the lamp, the
        // last page's listing.
        var stories = false
        var inspiration = false
        var position = 0
        while (blocks.none { "Лампа настольная Гриф" in it }) {
            waitFor { list.adapter?.itemCount?.takeIf { it > position } }
            list.scrollToPosition(position)
            val block = waitFor { list.findViewHolderForAdapterPosition(position)?.itemView }
            blocks += textsOf(block)
            // Only the stories block has a stories list, and the inspiration banner counts only if
            // its image is shown.
            stories = stories || block.findViewById<View>(R.id.rvStories) != null
            inspiration = inspiration || block.findViewById<View>(R.id.bannerImage)?.isShown == true
            position++
        }

        assertTrue("stories", stories)
        assertTrue("inspiration banner", inspiration)
        // The view model keeps the inspirations block's title.
        assertEquals("Идеи для интерьера", App.instance.preferenceStorage.lastTitleInspirations)
        // Each kind is a set of texts that must all appear in one block, for example the best
        // sellers' title and one of their products.
        listOf(
            listOf("Выгодные предложения"),
            listOf("Гостиная в стиле лофт"),
            listOf("Хиты спален"),
            listOf("Люстры", "Скидки на свет"),
            listOf("Для кабинета", "Столы и лампы для работы дома"),
            listOf("Бестселлеры", "Диван-кровать Бруно"),
            listOf("Новинки освещения"),
        ).forEach { kind -> assertTrue(kind.toString(), blocks.any { it.containsAll(kind) }) }
    }

    @Test
    fun `the home feed's first banner and product cards, and a category's listing cards, show their pictures`() {
        val flow = startMainScreen()
        val list = waitFor { tabScreen(flow, ContainerTag.HOME) as? MainFragment }.binding.homeRecyclerView

        // The first banner counts as pictured once its ImageView holds a bitmap drawable.
        waitFor { (list.findViewById<ImageView>(R.id.imgBanner)?.drawable as? BitmapDrawable)?.bitmap }
        var position = 0
        // Scrolls down until some product card is on screen, then waits until every picture of the
        // shown cards is drawn.
        while (cardPictures(list).isEmpty()) {
            waitFor { list.adapter?.itemCount?.takeIf { it > position } }
            list.scrollToPosition(position++)
        }
        waitFor { cardPictures(list).takeIf { it.all(::drawn) } }

        list.scrollToPosition(0)
        // Back at the top, the category's text is found and its nearest clickable ancestor is
        // tapped, which opens that category's listing.
        var view = waitFor { findText(list, "Диваны") }
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        val listing = waitFor { tabScreen(flow, ContainerTag.HOME) as? ProductsFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerProducts)
        // The listing must show at least one card, with every shown card's pictures drawn.
        waitFor { cardPictures(listing).takeIf { it.isNotEmpty() && it.all(::drawn) } }
    }

    @Test
    fun `the onboarding's first slide shows its picture`() {
        // Built from a launcher intent, the onboarding activity's first slide is checked first for
        // its title and then for its picture.
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, startFromLauncher()).setup().get()

        waitFor { visibleTexts(onboarding.window.decorView).takeIf { "Мебель с доставкой" in it } }
        waitFor { (onboarding.findViewById<ImageView>(R.id.onBoardingImage).drawable as? BitmapDrawable)?.bitmap }
    }

    /** The pictures of the product cards (those with a price) that [list] shows: each card's image, or the slider of its images. */
    private fun cardPictures(list: RecyclerView): List<View> {
        // idle runs all main looper tasks that are already due without moving the clock, unlike
        // textsOf.
        shadowOf(Looper.getMainLooper()).idle()
        // A card is a shown child holding either price view, so rows without a price, such as
        // block titles, add no pictures.
        return list.children.filter { card -> card.isShown && listOf(R.id.tvCurrentPrice, R.id.priceTextView).any { card.findViewById<View?>(it) != null } }
            .flatMap(::pictures).toList()
    }

    /**
     * Stops at the first view with one of the picture ids, so a slider counts as one picture
     * rather than one per page; hidden subtrees add nothing.
     */
    private fun pictures(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view.id in listOf(R.id.imgImage, R.id.imagesViewPager, R.id.productImageView) -> listOf(view)
        view is ViewGroup -> view.children.flatMap(::pictures).toList()
        else -> emptyList()
    }

    /** Whether the [picture] shows a loaded image (not a placeholder or the error icon). */
    private fun drawn(picture: View): Boolean = when (picture) {
        is ImageView -> picture.drawable is BitmapDrawable
        is ViewGroup -> picture.children.any(::drawn)
        else -> false
    }

    /**
     * The same depth-first search as tapText's: the first shown TextView whose whole text equals
     * text.
     */
    private fun findText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** The texts shown under [view], once the frames due have been drawn. */
    private fun textsOf(view: View): List<String> {
        // The 50 ms clock advance also runs posts delayed within that time, which idle alone would
        // leave waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return visibleTexts(view)
    }
}
