/*
 * Renders three kinds of product-card item in a RecyclerView under Robolectric and inspects the
 * bound views. The first two tests use delegates from the adapterdelegates DSL inside an
 * AsyncListDiffer adapter. They measure and lay out the list by hand at a fixed 1080 by 1920, then
 * bind the child views back through view binding. The third test calls GoodsInSetAdapter's create
 * and bind methods directly on one holder, to imitate a row being reused.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import android.app.Application
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import io.reactivex.Completable
import org.robolectric.Shadows.shadowOf
import ru.telbevia.app.databinding.ItemKt3BlockPhotoReviewsBinding
import ru.telbevia.app.domain.global.models.GoodsInSetModel
import ru.telbevia.app.presentation.global.adapters.ProductsAdapter
import ru.telbevia.app.presentation.ui.catalog.product.details.BasketUpdateListener
import ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinset.GoodsInSetAdapter
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3SizeBinding
import ru.telbevia.app.presentation.utills.extension.formatNumberRu

/** The product card's size list, built with the adapterdelegates DSL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductSizeItemTest {

    /**
     * Inflating the item layouts with the app theme lets any theme attributes they reference
     * resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun `size rows show the lower price and hand on the tapped size`() {
        val picked = mutableListOf<ProductSizeItem>()
        // The click callback collects tapped items, so the test can check which item was handed
        // on.
        val adapter = asyncListDifferDelegationAdapter(ProductSizeItem.createDelegate { picked += it })
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // This row has two prices and must show the lower one, 45990 rather than 49990. The second
        // row has null for one price and must fall back to 52990. The row with both flags true is
        // expected to be not clickable, and the one with both flags false clickable.
        val current = ProductSizeItem("160x200", "A1", true, true, 45990, 49990, "Размер")
        val other = ProductSizeItem("180x200", "A2", false, false, null, 52990, "Размер")

        // The first list given to an AsyncListDiffer is applied at once without a background diff,
        // so the rows exist for the layout that follows.
        adapter.submitItems(listOf(current, other))
        // Without a window nothing lays out the RecyclerView, so measuring and laying it out here
        // creates and binds the child views read below.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)

        val first = ItemKt3SizeBinding.bind(list.getChildAt(0))
        val second = ItemKt3SizeBinding.bind(list.getChildAt(1))
        assertEquals("160x200", first.sizeText.text.toString())
        assertEquals(context.getString(R.string.item_product_price, 45990.formatNumberRu()), first.priceText.text.toString())
        assertEquals(context.getString(R.string.item_product_price, 52990.formatNumberRu()), second.priceText.text.toString())
        assertFalse(first.root.isClickable)
        assertTrue(second.root.isClickable)
        // The two rows must have different stable ids, because RecyclerView uses these ids to
        // match items across changes.
        assertTrue(adapter.hasStableIds())
        assertNotEquals(adapter.getItemId(0), adapter.getItemId(1))

        // Tapping the clickable row should pass exactly that item to the callback.
        second.root.performClick()
        assertEquals(listOf(other), picked)
    }

    @Test
    fun `a photo reviews block rebound without its title hides the title`() {
        val adapter = asyncListDifferDelegationAdapter(ProductPhotoReviewsBlockItem.createDelegate { _, _ -> })
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, the layout after the change leaves only the rebound row as
            // child 0, with no animating copy of the old one.
            itemAnimator = null
            this.adapter = adapter
        }
        val titled = ProductPhotoReviewsBlockItem(emptyList(), showTitle = true)
        val untitled = ProductPhotoReviewsBlockItem(emptyList(), showTitle = false)
        adapter.submitItems(listOf(titled))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // Replacing a non-empty list runs a diff off the main thread and posts the result to the
        // main looper.
        adapter.submitItems(listOf(untitled))
        val deadline = System.currentTimeMillis() + 5_000
        // Idles the main looper until the new list is published or five seconds pass, so the test
        // cannot hang if the diff never arrives.
        while (adapter.currentList != listOf(untitled) && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // Rebinding the row with showTitle false must hide the title instead of keeping the
        // visibility from the earlier bind.
        assertEquals(View.GONE, ItemKt3BlockPhotoReviewsBinding.bind(list.getChildAt(0)).title.visibility)
    }

    @Test
    fun `a goods in set row reused for a set with hints shows the hints`() {
        val favorites = object : ProductsAdapter.UpdateFavorites {
            override fun updateFavorite(productId: String, articul: String?, isDelete: Boolean) = Completable.complete()
            override fun onFavoriteChanged(product: ProductSmall, isDelete: Boolean, blockName: String?) = Unit
        }
        val basket = object : BasketUpdateListener {
            override fun onBasketUpdated(product: ProductSmall) = Unit
            override fun addToBasket(product: ProductSmall, retailRocketType: RetailRocketType?, blockName: String, markupId: String?) = Unit
        }
        // These listeners do nothing; they are only enough to build the adapter.
        val adapter = GoodsInSetAdapter(favorites, { _, _, _ -> }, {}, {}, { _, _, _, _, _, _, _ -> }, basket)
        val plain = GoodsInSetModel("Шкаф", null, emptyList(), emptyList(), null)
        // This differs from plain only by one hint, so any change in what is shown comes from the
        // hints.
        val hinted = plain.copy(hints = listOf(GoodsInSetModel.Hint("Как выбрать наполнение", emptyList())))
        adapter.setItems(listOf(plain, hinted))

        // View type 0 is passed directly; the parent RecyclerView is only there so the row can be
        // inflated against a parent.
        val holder = adapter.onCreateViewHolder(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }, 0)
        adapter.onBindViewHolder(holder, 0)
        // Binding the same holder first to the plain set and then to the hinted one imitates
        // recycling. The hints list must end up visible, whatever the plain bind left it as.
        adapter.onBindViewHolder(holder, 1)

        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.goodsHintsRecyclerView).visibility)
    }
}
