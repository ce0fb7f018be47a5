/*
 * Shows a product's colors as a single horizontal scrolling row inside a concatenated
 * product-detail list. onCreateViewHolder inflates a recycler item and passes the colorSelected
 * callback to ViewHolder. ViewHolder sets its layout manager and spacing once at creation, and
 * bind feeds the colors into its ProductColorsAdapter and scrolls near the current color.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ru.telbevia.app.databinding.ItemRecyclerBinding
import ru.telbevia.app.presentation.global.adapters.ProductColorsAdapter
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.Product

class ProductColorsBlockAdapter(
    colors: List<Product.Color>,
    private val colorSelected: (String, String) -> Unit
) : BaseConcatBlockAdapter<List<Product.Color>>(colors) {

    private companion object

    class ViewHolder(
        private val itemBinding: ItemRecyclerBinding,
        private val colorSelected: (String, String) -> Unit
    ) : BaseViewHolder<List<Product.Color>>(itemBinding.root) {
        /**
         * The adapter is created on first bind and reused by later binds of this holder, so it
         * keeps the same callback. NONE skips locking, so it must be used from one thread only.
         */
        private val adapter by lazy(LazyThreadSafetyMode.NONE) {
            ProductColorsAdapter(colorSelected)
        }
        /**
         * The row is laid out horizontally and not reversed, so index 0 is at the start.
         */
        private val layoutPager = LinearLayoutManager(
            itemBinding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        /**
         * The decoration is added once here, not in bind, so rebinding does not stack spacing. The
         * gap is 8 scaled by Utils.getDensity(): a factor of 2.0 gives 16 px.
         */
        init {
            with(itemBinding.root) {
                layoutManager = layoutPager
                addItemDecoration(
                    SpaceItemDecoration(
                        (8 * Utils.getDensity()).toInt(),
                        SpaceItemDecoration.Orientation.HORIZONTAL
                    )
                )
            }
        }

        override fun bind(item: List<Product.Color>) {
            with(itemBinding.root) {
                // Reassigning the same instance on each bind keeps the row attached to this
                // holder's adapter.
                this.adapter = this@ViewHolder.adapter
                this@ViewHolder.adapter.updateColors(item)
                // For example, a current color at index 3 scrolls to position 2. If no color is
                // current, indexOfFirst gives -1, so the position passed is -2.
                val currentPosition = item.indexOfFirst { it.isCurrent }
                // Scroll to the item before the current color
                scrollToPosition(currentPosition - 1)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecyclerBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(binding, colorSelected)
    }
}
