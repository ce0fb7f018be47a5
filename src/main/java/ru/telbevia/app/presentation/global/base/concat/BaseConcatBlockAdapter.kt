/*
 * Base for single-row adapters: each reports exactly one row and hands its stored item to the
 * holder's bind, which is skipped while the item is null.
 */
package ru.telbevia.app.presentation.global.base.concat

import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder

abstract class BaseConcatBlockAdapter<T>(protected var item: T? = null) :
    RecyclerView.Adapter<BaseViewHolder<T>>() {

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        item?.let { holder.bind(it) }
    }
}
