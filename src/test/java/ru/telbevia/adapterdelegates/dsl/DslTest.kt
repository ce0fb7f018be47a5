/*
 * Robolectric tests of the adapter-delegates DSL. The first three tests share one adapter with two
 * stable-id delegates, one for Title and one for Price. An observer logs each change notification
 * into events so the exact diff steps can be asserted. submitAndWait pumps the main looper until
 * the asynchronous differ commits, and rendered binds a fresh holder to read back the text a
 * delegate set. The last test builds its own two-delegate adapter inside a laid-out RecyclerView
 * to follow one view across a switch of delegate.
 */
package ru.telbevia.adapterdelegates.dsl

import android.app.Application
import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.viewbinding.ViewBindingScope

/** A list built with the DSL renders each item by its own delegate and diffs by the items' ids. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DslTest {

    /**
     * The two item types use different id types, String and Long, so the tests cover a Long id
     * used directly as the stable id and a non-Long id that has to be hashed.
     */
    data class Title(override val id: String, val text: String) : Diffable<String>
    data class Price(override val id: Long, val rub: Int) : Diffable<Long>

    /**
     * A minimal binding whose root is the TextView itself. This lets both delegates share one
     * inflate lambda and set text on binding.root.
     */
    class TextBinding(private val view: TextView) : ViewBinding {
        override fun getRoot(): TextView = view
    }

    /**
     * Ignores the inflater and the attach flag and builds a bare TextView in the parent's context;
     * no layout resource is inflated.
     */
    private val inflate = { _: android.view.LayoutInflater, parent: android.view.ViewGroup, _: Boolean -> TextBinding(TextView(parent.context)) }

    private val adapter = asyncListDifferDelegationAdapter(
        stableIdDelegate<Title, TextBinding>(inflate) { bind { binding.root.text = item.text } },
        stableIdDelegate<Price, TextBinding>(inflate) { bind { binding.root.text = "${item.rub} ₽" } },
    )

    /**
     * Change notifications in the order they arrive, each recorded as its kind plus its start
     * position; the item count is not recorded.
     */
    private val events = mutableListOf<String>()

    init {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { events += "changed $start" }
            override fun onItemRangeInserted(start: Int, count: Int) { events += "inserted $start" }
            override fun onItemRangeRemoved(start: Int, count: Int) { events += "removed $start" }
            override fun onItemRangeMoved(from: Int, to: Int, count: Int) { events += "moved $from" }
        })
    }

    /**
     * submitList diffs off the main thread and posts its result back. This helper therefore sleeps
     * briefly and drains the main looper until the commit callback sets done. After 5 seconds it
     * returns anyway, and the assertions then see the list as it was before the submit.
     */
    private fun AsyncListDifferDelegationAdapter<Diffable<*>>.submitAndWait(items: List<Diffable<*>>) {
        var done = false
        submitList(items) { done = true }
        val deadline = System.currentTimeMillis() + 5_000
        while (!done && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Creates a throwaway holder of the position's view type in a detached FrameLayout and binds
     * it. The text comes straight from the delegate's bind block, with no layout pass involved.
     */
    private fun rendered(position: Int): String {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return ((holder as ViewBindingScope<*, *>).binding.root as TextView).text.toString()
    }

    @Test
    fun `two delegates render their items with their own view types`() {
        adapter.submitAndWait(listOf(Title("t", "Диваны"), Price(1, 49990), Price(2, 1200)))

        // Title and Price are handled by different delegates, so they get different view types,
        // while the two prices share one view type.
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1))
        assertEquals(adapter.getItemViewType(1), adapter.getItemViewType(2))
        assertEquals(listOf("Диваны", "49990 ₽", "1200 ₽"), (0..2).map(::rendered))
    }

    @Test
    fun `items keep their ids as stable ids, a non-Long id by its hash`() {
        adapter.submitAndWait(listOf(Title("t", "Диваны"), Price(7, 49990)))

        assertEquals(true, adapter.hasStableIds())
        // The Title's String id "t" becomes its hashCode widened to Long, while the Price's id 7
        // is used unchanged.
        assertEquals(listOf("t".hashCode().toLong(), 7L), listOf(adapter.getItemId(0), adapter.getItemId(1)))
    }

    @Test
    fun `a new list is diffed by the items' ids`() {
        adapter.submitAndWait(listOf(Title("t", "Диваны"), Price(1, 49990), Price(2, 1200)))
        events.clear()

        // The old ids are t, 1, 2 and the new ids are t, 1, 3. Id 2 at position 2 is removed and
        // id 3 is inserted there. Title t keeps its id but changes its text, so it is reported as
        // changed at position 0. Price 1 is equal in both lists and produces no event.
        adapter.submitAndWait(listOf(Title("t", "Кресла"), Price(1, 49990), Price(3, 800)))

        assertEquals(listOf("removed 2", "inserted 2", "changed 0"), events)
        assertEquals("Кресла", rendered(0))
    }

    @Test
    fun `a price that sells out is drawn by the other delegate, and its old view goes back to its own one`() {
        // Collects lifecycle calls from both delegates so the test can tell which delegate's hooks
        // ran for the old view.
        val seen = mutableListOf<String>()
        val prices = asyncListDifferDelegationAdapter(
            stableIdDelegate<Price, TextBinding>(inflate, on = { item, _, _ -> item is Price && item.rub > 0 }) {
                bind { binding.root.text = "${item.rub} ₽" }
                onViewRecycled { seen += "price recycled: ${binding.root.text}" }
                callback { setOnViewDetachedFromWindow { _, h -> seen += "price detached: ${(h.itemView as TextView).text}" } }
            },
            stableIdDelegate<Price, TextBinding>(inflate, on = { item, _, _ -> item is Price && item.rub == 0 }) {
                bind { binding.root.text = "Нет в наличии" }
                onViewRecycled { seen += "sold out recycled: ${binding.root.text}" }
                callback { setOnViewDetachedFromWindow { _, h -> seen += "sold out detached: ${(h.itemView as TextView).text}" } }
            },
        )
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = prices
        }
        // Measures and lays out at a fixed 480 by 800 so the RecyclerView actually attaches
        // children and runs detach and recycle when the list changes.
        fun layOut() = list.run {
            measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
            layout(0, 0, 480, 800)
        }
        prices.submitAndWait(listOf(Price(1, 49990)))
        layOut()

        // The item keeps id 1 but now has rub 0, so it matches the other delegate. Its view type
        // changes, and a new view is created instead of the old one being rebound.
        prices.submitAndWait(listOf(Price(1, 0)))
        layOut()
        // Ends the change animation so the old view is detached and recycled before the assertions
        // run.
        list.itemAnimator!!.endAnimations()

        assertEquals("Нет в наличии", (list.getChildAt(0) as TextView).text.toString())
        // Only the first delegate's hooks fire, and they see the old text still on the view: it is
        // detached first and then recycled. The sold-out delegate's hooks are never called for
        // that view.
        assertEquals(listOf("price detached: 49990 ₽", "price recycled: 49990 ₽"), seen)
    }
}
