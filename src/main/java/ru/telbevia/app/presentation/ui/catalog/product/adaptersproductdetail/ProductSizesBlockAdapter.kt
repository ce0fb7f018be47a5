/*
 * Wraps a product's sizes as one block of a concatenated list, each created row holding a
 * horizontal RecyclerView driven by ProductSizesAdapter. The size list given to the constructor
 * goes to BaseConcatBlockAdapter, and bind hands it on to the inner adapter. A tap on a size
 * travels from ProductSizesAdapter through sizeSelected with its articul and size unchanged.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ru.telbevia.app.databinding.ItemRecyclerBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.Product

class ProductSizesBlockAdapter(
    sizes: List<Product.Sizes.Size>,
    private val sizeSelected: (articul: String, size: String) -> Unit
) :
    BaseConcatBlockAdapter<List<Product.Sizes.Size>>(sizes) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemRecyclerBinding.inflate(parent.inflater(), parent, false), sizeSelected
        )

    class ViewHolder(
        itemBinding: ItemRecyclerBinding,
        private val sizeSelected: (articul: String, size: String) -> Unit
    ) : BaseViewHolder<List<Product.Sizes.Size>>(itemBinding.root) {

        // One inner adapter per holder, reused across binds so rebinding only swaps its data.
        private val adapter by lazy(LazyThreadSafetyMode.NONE) {
            ProductSizesAdapter {
                    articul, size ->
                sizeSelected(articul, size)
            }
        }

        // Adapter, layout manager and spacing are set once here; adding the decoration in bind
        // would stack another gap on every rebind.
        init {
            itemBinding.root.apply {
                adapter = this@ViewHolder.adapter
                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
                // The gap is SIZE_SIZE times Utils.getDensity(), truncated to Int: a factor of
                // 2.75 gives 8 × 2.75 = 22 px between sizes.
                addItemDecoration(SpaceItemDecoration((Utils.getDensity() * SIZE_SIZE).toInt(), SpaceItemDecoration.Orientation.HORIZONTAL))
            }
        }

        override fun bind(item: List<Product.Sizes.Size>) {
            adapter.updateSizes(item)
        }
    }

    private companion object {
        /**
         * Gap between size items before density scaling.
         */
        const val SIZE_SIZE = 8
    }
}
