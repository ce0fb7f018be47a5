/*
 * Shows a fixed notice that the goods in a set are not available; the block takes no model and
 * only inflates its layout.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.view.ViewGroup

import ru.telbevia.app.databinding.ItemGoodsInSetNotAvailableBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.core_ui.inflater

class ProductSetNotAvailableBlockAdapter: BaseConcatBlockAdapter<Any>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGoodsInSetNotAvailableBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(binding)
    }

    /**
     * There is no bind override, because the layout's content is fixed, so only BaseViewHolder's
     * own bind runs.
     */
    class ViewHolder(
        itemBinding: ItemGoodsInSetNotAvailableBinding
    ) : BaseViewHolder<Any>(itemBinding.root)
}
