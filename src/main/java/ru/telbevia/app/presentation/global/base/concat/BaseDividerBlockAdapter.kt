/*
 * Adapter for one divider row built from its layout. It passes no item to the base class, so the
 * item stays null and the holder's bind is never called.
 */
package ru.telbevia.app.presentation.global.base.concat

import android.view.ViewGroup
import ru.telbevia.app.databinding.ItemDividerBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater

class BaseDividerBlockAdapter : BaseConcatBlockAdapter<Any>() {

    /**
     * The holder does no binding, so the divider looks only as its layout defines.
     */
    class ViewHolder(itemBinding: ItemDividerBinding) :
        BaseViewHolder<Any>(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDividerBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(binding)
    }
}
