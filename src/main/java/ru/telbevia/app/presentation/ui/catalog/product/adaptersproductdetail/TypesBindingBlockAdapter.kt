/*
 * Shows a list of binding types as a single block that holds a horizontal RecyclerView. The outer
 * adapter builds one ViewHolder whose root view is a RecyclerView. That holder owns a
 * TypesBindingItemsAdapter and hands it the whole list on every bind. displayWidth and
 * onItemSelected pass straight through to the inner adapter, which sizes each item and handles its
 * clicks.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.telbevia.app.databinding.ItemRecyclerBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.Product

class TypesBindingBlockAdapter(
    typesBindingItems: List<Product.TypesBinding.TypesBindingItem>,
    private val displayWidth: Int,
    private val onItemSelected: (String) -> Unit
) :
    BaseConcatBlockAdapter<List<Product.TypesBinding.TypesBindingItem>>(typesBindingItems) {

    class ViewHolder(
        itemBinding: ItemRecyclerBinding,
        private val displayWidth: Int,
        private val onItemSelected: (String) -> Unit
    ) : BaseViewHolder<List<Product.TypesBinding.TypesBindingItem>>(itemBinding.root) {

        /**
         * Because init touches this property, the inner adapter is built when the holder is
         * constructed. The unsynchronized lazy mode assumes access from one thread only.
         */
        private val adapter: TypesBindingItemsAdapter by lazy(LazyThreadSafetyMode.NONE) {
            TypesBindingItemsAdapter(displayWidth, onItemSelected)
        }

        init {
            itemBinding.root.apply {
                adapter = this@ViewHolder.adapter
                layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                // The 8 dp gap is converted to pixels, so at density 3 the items are 24 px apart.
                addItemDecoration(
                    SpaceItemDecoration(
                        (8 * Utils.getDensity()).toInt(),
                        SpaceItemDecoration.Orientation.HORIZONTAL
                    )
                )
            }
        }


        /**
         * Each bind replaces the inner adapter's whole content with this list.
         */
        override fun bind(item: List<Product.TypesBinding.TypesBindingItem>) {
            adapter.setItems(item)
        }

    }

    /**
     * Every holder created here gets its own inner adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemRecyclerBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(view, displayWidth, onItemSelected)
    }

    private companion object

}
