/*
 * Adapts binding-type items into near display-wide cards, each showing an icon, a title and a
 * selected state. setItems replaces the list and redraws everything. onBindViewHolder passes each
 * item to its holder, which keeps it so that a tap can report its articul to clickListener. The
 * current item is shown selected and made non-clickable. Its text is black when it can be bought
 * or is current, and gray otherwise.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.view.View
import android.view.ViewGroup

import coil.decode.SvgDecoder
import coil.load

import androidx.recyclerview.widget.RecyclerView

import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemTypesBindingBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.app.presentation.utills.extension.isTrue
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setSize
import ru.telbevia.domain.models.domain.Product

class TypesBindingItemsAdapter(
    private val displayWidth: Int,
    private val clickListener: (String) -> Unit
) :
    RecyclerView.Adapter<TypesBindingItemsAdapter.ViewHolder>() {

    /**
     * This backing list is changed in place by setItems and never reassigned.
     */
    private val items by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Product.TypesBinding.TypesBindingItem>() }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<Product.TypesBinding.TypesBindingItem>) {
        this.items.clear()
        this.items.addAll(items)
        // A full refresh rebinds every visible holder, even when only part of the list changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ItemTypesBindingBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(view, clickListener)
    }

    inner class ViewHolder(
        private val itemBinding: ItemTypesBindingBinding,
        private val clickListener: (String) -> Unit
    ) : BaseViewHolder<Product.TypesBinding.TypesBindingItem?>(itemBinding.root) {

        /**
         * Holds the last bound item. It stays null until the first bind with a non-null item.
         */
        private var item: Product.TypesBinding.TypesBindingItem? = null

        init {
            // The 24 dp margin is scaled by the density, so at density 2.75 the width is
            // displayWidth - 66 px.
            itemBinding.root.setSize(width = displayWidth - (Utils.getDensity() * 24).toInt())
            // The listener is set once and reads item at click time, so a recycled holder reports
            // the item it currently shows.
            itemBinding.root.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            // An empty string is reported if no item has been bound yet.
            clickListener(item?.articul ?: "")
        }

        override fun bind(item: Product.TypesBinding.TypesBindingItem?) {
            // A null item leaves the views showing whatever they showed before.
            item ?: return
            this.item = item
            val imageUrl = item.imageIcon
            // A null URL counts as not SVG. Because the match ignores case, ".SVG" also matches.
            val isSvg = imageUrl?.endsWith(".svg", ignoreCase = true) == true
            itemBinding.imgIcon.load(item.imageIcon) {
                if (isSvg) {
                    // Only SVG URLs get the SVG decoder; every other image uses the loader's
                    // default decoders.
                    decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
                }
            }
            itemBinding.tvName.text = item.titleIcon
            itemBinding.tvName.setTextColor(
                itemBinding.tvName.context.getColorFromRes(
                    if (item.canBuy.isTrue() || item.isCurrent)
                        R.color.black
                    else
                        R.color.gray_C0C0C0
                )
            )
            // Both flags are set on every bind, so a recycled holder never keeps the previous
            // item's selected state.
            itemBinding.root.isSelected = item.isCurrent
            itemBinding.root.isClickable = !item.isCurrent
        }
    }

    private companion object {

    }
}
