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

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun `size rows show the lower price and hand on the tapped size`() {
        val picked = mutableListOf<ProductSizeItem>()
        val adapter = asyncListDifferDelegationAdapter(ProductSizeItem.createDelegate { picked += it })
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val current = ProductSizeItem("160x200", "A1", true, true, 45990, 49990, "Размер")
        val other = ProductSizeItem("180x200", "A2", false, false, null, 52990, "Размер")

        adapter.submitItems(listOf(current, other))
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
        assertTrue(adapter.hasStableIds())
        assertNotEquals(adapter.getItemId(0), adapter.getItemId(1))

        second.root.performClick()
        assertEquals(listOf(other), picked)
    }
}
