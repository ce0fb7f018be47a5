/*
 * Shows a block with a single button, and the block holds no data. Each press runs the callback
 * passed to the adapter. The holder sets the listener once, when it is created, so binding changes
 * nothing.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.view.ViewGroup
import ru.telbevia.app.databinding.ItemAllSectionGoodsBlockBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.core_ui.inflater

class ProductAllSectionsGoodsBlockAdapter(
    private val allSectionGoodsClick: () -> Unit
) : BaseConcatBlockAdapter<Any>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemAllSectionGoodsBlockBinding.inflate(parent.inflater(), parent, false), allSectionGoodsClick)

    class ViewHolder(
        itemBinding: ItemAllSectionGoodsBlockBinding,
        allSectionGoodsClick: () -> Unit
    ) : BaseViewHolder<Any>(itemBinding.root) {
        init {
            with (itemBinding) {
                sectionButton.setOnClickListener { allSectionGoodsClick() }
            }
        }
    }
}
