/*
 * Shows a list of strings in a RecyclerView, one row each. The adapter inflates a row binding for
 * each holder and passes the string at each position to that holder, which writes it into its text
 * view.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.description

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemSpecialPropertyBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater

/**
 * The list is set only here and nothing shown replaces it, so different content needs a new
 * adapter.
 */
class SpecialPropertyAdapter(private val items: List<String>) :
    RecyclerView.Adapter<SpecialPropertyAdapter.SpecialPropertyHolder>() {

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holder: SpecialPropertyHolder, position: Int) =
        holder.setItem(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialPropertyHolder =
        SpecialPropertyHolder(
            ItemSpecialPropertyBinding.inflate(
                parent.inflater(),
                parent,
                false,
            )
        )

    inner class SpecialPropertyHolder(private val binding: ItemSpecialPropertyBinding) :
        BaseViewHolder<String>(binding.root){

        override fun setItem(item: String) {
            binding.specialPropertyText.text = item
        }
    }
}
