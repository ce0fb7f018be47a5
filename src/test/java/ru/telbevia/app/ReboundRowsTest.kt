/*
 * Robolectric tests that bind one row to an item and then to another, as a RecyclerView does when
 * it reuses rows, and check that nothing from the first item stays on the view. Most tests create
 * a single holder and call bindViewHolder on it twice. Some rows host a nested list whose contents
 * are diffed off the main thread; for those, awaitDiff pumps the main looper until the nested
 * adapter catches up. layOut gives a list a fixed 1080 by 1920 size so that it creates child
 * views.
 */
package ru.telbevia.app

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.databinding.BlockBannersMiniRedesignBinding
import ru.telbevia.app.databinding.BlockBannersRedesignBinding
import ru.telbevia.app.databinding.BlockDiscountsBinding
import ru.telbevia.app.databinding.ItemCommentBinding
import ru.telbevia.app.databinding.ItemKt3ReviewBinding
import ru.telbevia.app.domain.global.models.Characteristics
import ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates.MenuViewItem
import ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates.MenuWithPictureViewItem
import ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.SubCharacteristicAdapter
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.Comment
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.delegates.Review
import ru.telbevia.app.presentation.ui.home.main.blocks.banners.EndlessBannerBlockItem
import ru.telbevia.app.presentation.ui.home.main.blocks.banners_mini.BannerMiniBlockItem
import ru.telbevia.app.presentation.ui.home.stocks.discountsandpromotions.DiscountsBlockItem
import ru.telbevia.core_ui.databinding.LayoutMiniKtViewBinding
import ru.telbevia.core_ui.designcomponents.recblock.delegates.ProductItem
import ru.telbevia.domain.models.data.StockModel
import ru.telbevia.domain.models.domain.BannerMini
import ru.telbevia.domain.models.domain.BannerSliderItemModel
import ru.telbevia.domain.models.domain.BannerSliderModel
import ru.telbevia.domain.models.domain.Menu
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.landing.databinding.ViewSliderBannersBinding
import ru.telbevia.landing.databinding.ViewSliderTimerBinding
import ru.telbevia.landing.model.LinkItem
import ru.telbevia.landing.model.TimerItem
import ru.telbevia.landing.model.timer.TimerTheme
import ru.telbevia.landing.view.SliderBanners
import java.util.Calendar

/** Rows of the catalog, the reviews, the home feed and the landings that a list binds again to another item, as it does when they are recycled or updated. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReboundRowsTest {

    /**
     * Wraps the application in AppTheme so the row layouts inflate with the app's theme attributes
     * available.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * A detached parent for createViewHolder; rows created against it are never attached or laid
     * out.
     */
    private val parent = FrameLayout(context)

    /**
     * Builds a menu item in which only the id, the title and hasSubmenuItems vary; the row's
     * clickability is expected to follow hasSubmenuItems.
     */
    private fun menuItem(id: Long, title: String, hasSubmenuItems: Boolean) = MenuViewItem(
        Menu.MenuItem(id, Menu.MenuItem.Title(title, "#000000", false), null, null, null, null, false, null, null, hasSubmenuItems, false, null)
    )

    /**
     * A five-star review with no vote cast and zero counts, with the given id also used as the
     * feedback's own id. Only the author name differs between the reviews.
     */
    private fun review(id: Long, client: String) = Review(
        id,
        Product.Feedback.FeedbackItem(
            client, "01.12.2026", "Удобный.", null, 0, 0,
            Product.Feedback.FeedbackItem.Votes(Product.Feedback.FeedbackItem.Votes.Vote(false, 0), Product.Feedback.FeedbackItem.Votes.Vote(false, 0)),
            id, 5f, null, false, null, null, null, null
        )
    )

    @Test
    fun `a catalog menu row made for a heading takes taps once bound to a category with subcategories`() {
        val adapter = asyncListDifferDelegationAdapter(MenuViewItem.createDelegate { })
        adapter.submitItems(listOf(menuItem(1, "Идеи", false), menuItem(2, "Диваны", true)))
        // The holder is created once for position 0's view type and reused for both positions.
        // Position 1 is therefore bound onto a view that was first set up for a non-clickable
        // heading.
        val row = adapter.createViewHolder(parent, adapter.getItemViewType(0))

        adapter.bindViewHolder(row, 0)
        // A heading without subcategories leaves the row unclickable, and the next bind has to
        // switch it on rather than keep the first state.
        assertFalse(row.itemView.isClickable)
        adapter.bindViewHolder(row, 1)
        assertTrue(row.itemView.isClickable)
    }

    @Test
    fun `a review row voted on shows the next review it is bound to unvoted`() {
        val adapter = asyncListDifferDelegationAdapter(Review.delegate({ _, _ -> }, { _, _ -> }, { _, _, _ -> }, { }))
        adapter.submitItems(listOf(review(1, "Марина"), review(2, "Олег")))
        val row = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(row, 0)
        val content = ItemKt3ReviewBinding.bind(row.itemView).contentBinding
        // The unvoted background and count colour are captured from the first bind so they can be
        // compared after rebinding.
        val unvoted = content.upvoteView.background
        val unvotedColor = content.upvoteCount.currentTextColor

        // Tapping upvote changes the background on the view itself, so that state is still on the
        // row when it is bound to the next review.
        content.upvoteView.performClick()
        assertNotSame(unvoted, content.upvoteView.background)
        adapter.bindViewHolder(row, 1)

        assertEquals("Олег", content.authorName.text.toString())
        // After rebinding to an unvoted review, the button must carry the very same background
        // object as after the first bind, not just an equal one. The count colour and the icon
        // tint must also be back to their first-bind state.
        assertSame(unvoted, content.upvoteView.background)
        assertEquals(unvotedColor, content.upvoteCount.currentTextColor)
        assertEquals(null, content.upvoteImage.colorFilter)
    }

    @Test
    fun `a catalog row with a picture made for a heading takes taps once bound to a category with subcategories`() {
        val adapter = asyncListDifferDelegationAdapter(MenuWithPictureViewItem.delegate { })
        // The picture variant wraps the same MenuItem values taken from menuItem, so both menu-row
        // tests use identical data.
        adapter.submitItems(listOf(MenuWithPictureViewItem(menuItem(1, "Идеи", false).menuItem), MenuWithPictureViewItem(menuItem(2, "Диваны", true).menuItem)))
        val row = adapter.createViewHolder(parent, adapter.getItemViewType(0))

        adapter.bindViewHolder(row, 0)
        assertFalse(row.itemView.isClickable)
        adapter.bindViewHolder(row, 1)
        assertTrue(row.itemView.isClickable)
    }

    @Test
    fun `a comment row voted on shows the next comment it is bound to unvoted`() {
        val adapter = asyncListDifferDelegationAdapter(Comment.createDelegate({ _, _ -> }, { _, _ -> }, { _, _, _ -> }, { }))
        // The comments reuse the feedback data of the two reviews, so the rebind carries the same
        // change of author as the review test.
        adapter.submitItems(listOf(Comment(1, review(1, "Марина").data, 0), Comment(2, review(2, "Олег").data, 0)))
        val row = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(row, 0)
        val content = ItemCommentBinding.bind(row.itemView).reviewContent
        val unvoted = content.upvoteView.background
        val unvotedColor = content.upvoteCount.currentTextColor

        content.upvoteView.performClick()
        assertNotSame(unvoted, content.upvoteView.background)
        adapter.bindViewHolder(row, 1)

        assertEquals("Олег", content.authorName.text.toString())
        assertSame(unvoted, content.upvoteView.background)
        assertEquals(unvotedColor, content.upvoteCount.currentTextColor)
        assertEquals(null, content.upvoteImage.colorFilter)
    }

    @Test
    fun `a discounts block row bound to a later result shows that result's discounts`() {
        fun discount(id: String) = StockModel.DiscountModel(id, "Скидка $id", null, "30")
        val adapter = asyncListDifferDelegationAdapter(DiscountsBlockItem.delegate(300, 8, 3) { })
        // The first block has one discount and the second has two, so the nested grid's item count
        // shows which block the row displays.
        adapter.submitItems(listOf(DiscountsBlockItem(arrayListOf(discount("1"))), DiscountsBlockItem(arrayListOf(discount("2"), discount("3")))))
        val row = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(row, 0)
        adapter.bindViewHolder(row, 1)
        val grid = BlockDiscountsBinding.bind(row.itemView).recyclerView
        // The nested grid is updated through a differ off the main thread, so the count is polled
        // until it reaches 2.
        awaitDiff { grid.adapter?.itemCount == 2 }

        assertEquals(2, grid.adapter?.itemCount)
    }

    @Test
    fun `two mini banner blocks of the home feed each show their own banners and title`() {
        val adapter = asyncListDifferDelegationAdapter(BannerMiniBlockItem.createDelegate { })
        adapter.submitItems(
            listOf(
                BannerMiniBlockItem(1, listOf(BannerMini("a.png", "https://telbevia.ru/a/")), "Услуги"),
                BannerMiniBlockItem(2, listOf(BannerMini("b.png", "https://telbevia.ru/b/"), BannerMini("c.png", "https://telbevia.ru/c/")), "Доставка"),
            )
        )
        // This test uses two separate holders so it can check that each row's nested list keeps
        // its own banners before any rebinding.
        val first = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        val second = adapter.createViewHolder(parent, adapter.getItemViewType(1))
        adapter.bindViewHolder(first, 0)
        adapter.bindViewHolder(second, 1)
        val firstBlock = BlockBannersMiniRedesignBinding.bind(first.itemView)
        val secondBlock = BlockBannersMiniRedesignBinding.bind(second.itemView)
        awaitDiff { secondBlock.recyclerView.adapter?.itemCount == 2 }

        assertEquals(2, secondBlock.recyclerView.adapter?.itemCount)
        // The first block still shows its single banner after the second block is bound, so the
        // two rows display separate contents.
        assertEquals(1, firstBlock.recyclerView.adapter?.itemCount)

        // Rebinding the first holder to block 2 must replace the title as well as the banners.
        adapter.bindViewHolder(first, 1)
        assertEquals("Доставка", firstBlock.tvTitleBlock.text.toString())
    }

    @Test
    fun `an endless banner row bound to another block shows that block's title`() {
        val adapter = asyncListDifferDelegationAdapter(
            EndlessBannerBlockItem.delegate({ _, _ -> }, { _, _, _ -> }, { }, { }, { }, { }, { _, _, _ -> })
        )
        // Each block has two slider items named after its title; only the id and the title differ
        // between the two blocks.
        fun block(id: Long, title: String) = EndlessBannerBlockItem(
            id, BannerSliderModel(true, listOf(BannerSliderItemModel(name = "$title 1", sortType = "asc"), BannerSliderItemModel(name = "$title 2", sortType = "asc")), title)
        )
        adapter.submitItems(listOf(block(1, "Выгодные предложения"), block(2, "Скидки недели")))
        val row = adapter.createViewHolder(parent, adapter.getItemViewType(0))

        adapter.bindViewHolder(row, 0)
        adapter.bindViewHolder(row, 1)
        // The holder is created for position 0, bound to block 1 and then to block 2, and the
        // title must end up as block 2's.
        assertEquals("Скидки недели", BlockBannersRedesignBinding.bind(row.itemView).tvTitleBlock.text.toString())
    }

    @Test
    fun `a recommended product's card whose favourite and price change together shows the new price`() {
        // Both versions share the product id and every field except the favourite status and the
        // price, so the second version is the same product with changed content.
        fun product(favorite: ProductItem.FavoriteStatus, price: String) =
            ProductItem<Unit>(1, "Диван Бруно", "", price, "", "4.7", "12", emptyList(), favorite)
        val adapter = asyncListDifferDelegationAdapter(ProductItem.createDelegate({ }, { }, { }, { false }))
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator there is no change animation, so after layout getChildAt(0) is
            // the card in its final state.
            itemAnimator = null
            this.adapter = adapter
        }
        adapter.submitItems(listOf(product(ProductItem.FavoriteStatus.UNSELECTED, "45 990 ₽")))
        layOut(list)

        val updated = product(ProductItem.FavoriteStatus.SELECTED, "39 990 ₽")
        adapter.submitItems(listOf(updated))
        // The list diff runs off the main thread, so the test waits until currentList holds the
        // updated item before laying out again.
        awaitDiff { adapter.currentList.first() == updated }
        layOut(list)

        val card = LayoutMiniKtViewBinding.bind(list.getChildAt(0))
        // Both changed fields must show on the card: the favourite icon is selected and the new
        // price is displayed.
        assertTrue(card.imageFirst.isSelected)
        assertEquals("39 990 ₽", card.textThird.text.toString())
    }

    @Test
    fun `a landing's banner slider updated again keeps one spacing beside its cards`() {
        val banner = TimerItem(TimerTheme.LIGHT, "a.png", false, Calendar.getInstance(), null, null, null)
        val slider = SliderBanners(context)
        // update is called twice with the same banners, and the second call must leave the list
        // with a single spacing beside each card.
        repeat(2) { slider.update("telbevia.ru", listOf(banner, banner), false, { _, _ -> }, { }) }
        val list = ViewSliderBannersBinding.bind(slider.getChildAt(0)).bannerList
        layOut(list)

        val space = context.resources.getDimensionPixelSize(R.dimen.slider_item_space)
        // The first card's left decoration must equal exactly one slider_item_space. RecyclerView
        // adds up the offsets of all its decorations, so a second spacing decoration would make
        // the value larger.
        assertEquals(space, list.layoutManager!!.getLeftDecorationWidth(list.getChildAt(0)))
    }

    @Test
    fun `a landing's banner card bound to a banner without a link opens no link`() {
        fun banner(link: LinkItem?) = TimerItem(TimerTheme.LIGHT, "a.png", false, Calendar.getInstance(), null, link, null)
        var opened: String? = null
        val slider = SliderBanners(context)
        // The first banner links to a URL and the second has none; the click callback records the
        // link's value if it is ever called.
        slider.update("telbevia.ru", listOf(banner(LinkItem.Url("https://telbevia.ru/sale/")), banner(null)), false, { link, _ -> opened = link.value }, { })
        val list = ViewSliderBannersBinding.bind(slider.getChildAt(0)).bannerList
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creates one card holder with view type 0, then binds it first to the linked banner and
        // afterwards to the banner without a link.
        val row = adapter.createViewHolder(list, 0)

        adapter.bindViewHolder(row, 0)
        adapter.bindViewHolder(row, 1)
        // A tap after the rebind must not open the first banner's link, so opened stays null.
        ViewSliderTimerBinding.bind(row.itemView).card.performClick()
        assertEquals(null, opened)
    }

    /** Runs the main looper until [done], as a list's later contents are diffed off the main thread (a second at most). */
    private fun awaitDiff(done: () -> Boolean) {
        // The loop makes at most 100 passes, each a 10 ms sleep followed by a looper drain. If
        // done never becomes true it simply returns, and the caller's assertion reports the
        // failure.
        var looks = 0
        while (!done() && looks++ < 100) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun layOut(list: View) {
        // Exact size specs make the list lay out its children independently of any parent.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    @Test
    fun `a characteristics group given fewer values shows only those`() {
        val adapter = SubCharacteristicAdapter()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // The adapter gets three values first and then one, so the test checks that rows beyond
        // the new list's size are dropped.
        adapter.replaceItems(listOf(Characteristics.ValueString("Ширина", "200"), Characteristics.ValueString("Глубина", "90"), Characteristics.ValueString("Высота", "80")))
        layOut(list)
        adapter.replaceItems(listOf(Characteristics.ValueString("Цвет", "серый")))
        layOut(list)

        // After the second layout the list has exactly one child, matching the single remaining
        // value.
        assertEquals(1, list.childCount)
    }
}
