/*
 * Renders a product's relations as a vertical nested list and turns a tap on any relation into one
 * of four navigation callbacks. The outer adapter passes the callbacks to each holder. The holder
 * creates the inner RelationsAdapter on first use, sets up the nested RecyclerView once in init,
 * and replaces the inner items on every bind.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemRecyclerBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.utills.DividerItemDecoration
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.domain.models.domain.Product

class ProductRelationsBlockAdapter(
    relations: List<Product.Relation>,
    private val toDeliveryOptions: () -> Unit,
    private val toDescription: () -> Unit,
    private val toGoodsInSet: () -> Unit,
    private val toRelations: (filter: String, name: String, value: String) -> Unit,
) : BaseConcatBlockAdapter<List<Product.Relation>>(relations) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecyclerBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(
            binding, toDeliveryOptions, toDescription, toGoodsInSet, toRelations
        )
    }

    class ViewHolder(
        private val itemBinding: ItemRecyclerBinding,
        private val toDeliveryOptions: () -> Unit,
        private val toDescription: () -> Unit,
        private val toGoodsInSet: () -> Unit,
        private val toRelations: (filter: String, name: String, value: String) -> Unit,
    ) : BaseViewHolder<List<Product.Relation>>(itemBinding.root) {

        private val relationsAdapter by uiLazy {
            RelationsAdapter { relation ->
                when {
                    relation.deliveryBlock == true -> toDeliveryOptions()
                    relation.haveDescription == true -> toDescription()
                    relation.isGoodsInSet -> toGoodsInSet()
                    else -> toRelations(relation.filter, relation.name, relation.value)
                }
            }
        }

        init {
            itemBinding.root.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = relationsAdapter
                // The divider is added only when the drawable resolves. Doing this in init rather
                // than in bind keeps decorations from stacking when the holder is rebound.
                itemBinding.root.context.getDrawableCompat(R.drawable.divider_item_color)?.let {
                    addItemDecoration(DividerItemDecoration(it))
                }
            }
        }

        override fun bind(item: List<Product.Relation>) {
            relationsAdapter.setItems(item)
        }
    }
}
