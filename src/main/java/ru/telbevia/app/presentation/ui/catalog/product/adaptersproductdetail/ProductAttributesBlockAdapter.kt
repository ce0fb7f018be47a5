/*
 * Shows a product's attributes as one block: a nested list and a button that leads to all
 * attributes. Each bind passes the attribute list to a nested AttributesAdapter. The button runs
 * the callback supplied when the adapter was created.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.view.ViewGroup
import ru.telbevia.app.databinding.ItemAttributesBlockBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.Product

class ProductAttributesBlockAdapter(
    attributes: List<Product.Attribute>,
    private val toAllAttributes: () -> Unit
) : BaseConcatBlockAdapter<List<Product.Attribute>>(attributes) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemAttributesBlockBinding.inflate(parent.inflater(), parent, false), toAllAttributes)

    class ViewHolder(
        itemBinding: ItemAttributesBlockBinding,
        private val toAllAttributes: () -> Unit
    ) : BaseViewHolder<List<Product.Attribute>>(itemBinding.root) {

        // Created when first used, in the init block, and then reused for every bind of this
        // holder.
        private val attributesAdapter by uiLazy { AttributesAdapter() }

        init {
            with(itemBinding) {
                // Inside with(itemBinding), toAllAttributes names the binding's button, not the
                // callback. The click therefore passes the holder so the callback can be reached.
                this.toAllAttributes.setOnClickListener { onToggleClick(this@ViewHolder) }
                attributesRecycler.adapter = attributesAdapter
            }
        }

        private fun onToggleClick(holder: ViewHolder) {
            // Calls the holder's callback property as a function, not the button view of the same
            // name.
            holder.toAllAttributes()
        }

        override fun bind(item: List<Product.Attribute>) {
            attributesAdapter.updateAttributes(item)
        }
    }
}
