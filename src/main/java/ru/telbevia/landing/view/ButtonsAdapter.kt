/*
 * Turns a fixed list of button items into RecyclerView rows; each row gets its label and a
 * BlackButtonClickListener that hands the item's link and a Black click item to the callback.
 */
package ru.telbevia.landing.view

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.telbevia.core_ui.inflater
import ru.telbevia.landing.databinding.ItemLandingButtonBinding
import ru.telbevia.landing.model.ButtonItem
import ru.telbevia.landing.model.LinkItem
import ru.telbevia.landing.model.UrlClickItem

class ButtonsAdapter(
    private val buttons: List<ButtonItem>,
    private val onUrlClick: (LinkItem, UrlClickItem.Button) -> Unit
) : RecyclerView.Adapter<ButtonsAdapter.ViewHolder>() {

    override fun getItemCount() = buttons.size

    /**
     * A recycled holder gets a fresh listener on every bind, so a click always reports the item
     * now at that position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = buttons[position]
        val black = UrlClickItem.Button.Black(item.link.value, item.text)
        holder.binding.button.text = item.text
        val listener = BlackButtonClickListener(onUrlClick, item, black)
        holder.binding.button.setOnClickListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding =
            ItemLandingButtonBinding.inflate(parent.context.inflater(), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemLandingButtonBinding) :
        RecyclerView.ViewHolder(binding.root)
}
