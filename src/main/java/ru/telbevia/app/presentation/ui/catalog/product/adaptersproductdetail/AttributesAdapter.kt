/*
 * Shows a product's attributes as name and value rows in a RecyclerView. The adapter owns a
 * private list that updateAttributes replaces wholesale, and each bind copies one attribute into a
 * row's two text views.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemCharacteristicBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.Product

class AttributesAdapter :
    RecyclerView.Adapter<AttributesAdapter.ViewHolder>() {

    /**
     * Created on first access through uiLazy and never reassigned; only updateAttributes changes
     * its contents.
     */
    private val attributes: ArrayList<Product.Attribute> by uiLazy { arrayListOf() }

    override fun getItemCount(): Int = attributes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(attributes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemCharacteristicBinding.inflate(parent.inflater(), parent, false)

        return ViewHolder(binding)
    }

    fun updateAttributes(attributes: List<Product.Attribute>) {
        this.attributes.apply {
            clear()
            addAll(attributes)
        }

        // The whole list is swapped at once, so every visible row is rebound with no diffing.
        notifyDataSetChanged()
    }

    class ViewHolder(itemBinding: ItemCharacteristicBinding) :
        BaseViewHolder<Product.Attribute>(itemBinding.root) {

        private val binding = itemBinding

        override fun bind(item: Product.Attribute) {
            binding.titleTextView.text = item.name
            // A null value is shown as an empty string.
            binding.valueTextView.text = item.value.orEmpty()
        }
    }
}
