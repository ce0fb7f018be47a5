/*
 * Shows a product's advantages as one block in a concatenated list, with the advantages in a
 * nested vertical list inside it. The block adapter creates a view holder, and the holder hands
 * the item list to a ProductAdvantagesItemsAdapter. Tooltips can be closed from outside through
 * dismissTooltips, or by any touch on the nested list.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemProductAdvantagesBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.domain.models.domain.Product

class ProductAdvantagesAdapter(items: List<Product.Advantages.Item>) :
    BaseConcatBlockAdapter<List<Product.Advantages.Item>>(items) {

    /**
     * Only the most recently created holder is kept, so dismissTooltips reaches that holder's
     * tooltip alone.
     */
    private var currentHolder: ProductAdvantagesAdapter.ViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemProductAdvantagesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            .also { currentHolder = it }

    /**
     * Does nothing if no holder has been created yet.
     */
    fun dismissTooltips() {
        currentHolder?.dismissTooltips()
    }

    class ViewHolder(itemBinding: ItemProductAdvantagesBinding) :
        BaseViewHolder<List<Product.Advantages.Item>>(itemBinding.root) {

        private val advantagesAdapter by lazyInit { ProductAdvantagesItemsAdapter() }

        init {
            with(itemBinding) {
                with(rvAdvantages) {
                    adapter = advantagesAdapter
                    layoutManager = LinearLayoutManager(context)
                    // Because onTouch returns false, the list still scrolls and its items still
                    // get clicks after the tooltip is closed.
                    setOnTouchListener { v, event -> onTouch(this, v, event) }
                }
            }
        }

        // Any touch on the list closes an open tooltip; the touch itself is not consumed
        private fun onTouch(
            recyclerView: RecyclerView,
            view: View,
            event: MotionEvent
        ): Boolean {
            (recyclerView.adapter as? ProductAdvantagesItemsAdapter)?.dismissTooltip()
            return false
        }

        override fun bind(item: List<Product.Advantages.Item>) {
            // Replaces the nested list's whole content on each bind.
            advantagesAdapter.updateAdvantages(item)
        }

        fun dismissTooltips() {
            advantagesAdapter.dismissTooltip()
        }
    }
}
