/*
 * Shows a product's relations as RecyclerView rows, each one a formatted name and value string,
 * and passes the tapped row's relation to the constructor callback. setRelations swaps the whole
 * list and redraws every row. Each ViewHolder keeps the item it last bound, so its one click
 * listener always reports the row's current relation.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemRelationBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.Product

class RelationsAdapter(private val toRelations: (Product.Relation) -> Unit) : RecyclerView.Adapter<RelationsAdapter.ViewHolder>() {

    private val relations: ArrayList<Product.Relation> by uiLazy { ArrayList() }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not seen until this is called again.
     */
    fun setRelations(relations: List<Product.Relation>) {
        this.relations.clear()
        this.relations.addAll(relations)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = relations.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(relations[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemRelationBinding.inflate(parent.inflater(), parent, false))

    inner class ViewHolder(private val binding: ItemRelationBinding) : BaseViewHolder<Product.Relation>(binding.root) {

        // Stays null until the first bind, so a tap before then is ignored.
        private var product: Product.Relation? = null

        init {
            // Set once per holder rather than on every bind. It reads product when tapped, so a
            // recycled holder reports its newest item.
            binding.root.setOnClickListener {
                toRelations(product ?: return@setOnClickListener)
            }
        }

        override fun bind(item: Product.Relation) {
            product = item
            binding.title.text = binding.root.context.getString(R.string.product_details_relation_value, item.name, item.value)
        }
    }
}
