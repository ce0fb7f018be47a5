/*
 * Shows search tap labels as a list and passes the tapped model to the callback, which does
 * nothing by default. submitList replaces the held list and redraws every row. Each bind sets the
 * label text and a fresh click listener.
 */
package ru.telbevia.app.presentation.ui.home.searchproducts

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemSearchTapBinding
import ru.telbevia.app.domain.global.models.QueryProductsModel
import ru.telbevia.core_ui.inflater

class SearchTapsAdapter(
    private val onTapClicked: (QueryProductsModel.TapModel) -> Unit = {}
) :
    RecyclerView.Adapter<SearchTapsAdapter.SearchTapsViewHolder>() {
    private val taps: MutableList<QueryProductsModel.TapModel> = mutableListOf()

    inner class SearchTapsViewHolder(private val binding: ItemSearchTapBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTap(item: QueryProductsModel.TapModel) {
            binding.tapText.text = item.tap
            // The listener is set on every bind and replaces the one left from the row's previous
            // item, so a recycled row reports the tap it now shows.
            binding.root.setOnClickListener { onTapClicked(item) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<QueryProductsModel.TapModel>) {
        taps.clear()
        taps.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = taps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchTapsViewHolder {
        val binding =
            ItemSearchTapBinding.inflate(parent.inflater(), parent, false)
        return SearchTapsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchTapsViewHolder, position: Int) {
        holder.bindTap(taps[position])
    }
}
