/*
 * Shows a row of filter chips in which the checked filter is drawn blue with white text and the
 * others light with dark text. A tap on an unchecked chip moves the selection: the holder shifts
 * the stored selected index into previousPosition, stores the tapped index, rewrites the isChecked
 * flags through updateSelection, redraws the list and then reports the filter to onFilterClicked.
 * The adapter and its inner holders share the categories list and the two indices.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinset

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.OtherCategoryItemBinding
import ru.telbevia.app.domain.global.models.GoodsInSetModel
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.inflater

/**
 * A [RecyclerView.Adapter] implementation, that works with [GoodsInSetFilterHolder]
 * which is created from [OtherCategoryItemBinding] by [onCreateViewHolder] and configures item views with [GoodsInSetModel.Filter]
 */
class GoodsInSetFilterAdapter(
    var categories: List<GoodsInSetModel.Filter>,
    private val onFilterClicked: (GoodsInSetModel.Filter) -> Unit
) : RecyclerView.Adapter<GoodsInSetFilterAdapter.GoodsInSetFilterHolder>() {

    /**
     * Reads the list at selectedPosition, so on an empty list it throws, and it keeps returning
     * the last tapped item even after uncheckItem clears that item's flag.
     */
    val selectedFilter: GoodsInSetModel.Filter
        get() = categories[selectedPosition]

    /**
     * Both indices start at 0, so before any tap the first item counts as selected and is the one
     * cleared on the first change.
     */
    private var previousPosition = 0
    private var selectedPosition = 0

    /**
     * Only the flag and that row change; selectedPosition is left as it was.
     */
    fun uncheckItem(pos: Int) {
        categories[pos].isChecked = false
        notifyItemChanged(pos)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: GoodsInSetFilterHolder, pos: Int) {
        holder.setItem(categories[pos])
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): GoodsInSetFilterHolder {
        return GoodsInSetFilterHolder(
            OtherCategoryItemBinding.inflate(
                parent.inflater(),
                parent,
                false
            )
        )

    }

    /** ViewHolder that implement bindings of data with view */
    inner class GoodsInSetFilterHolder(private val binding: OtherCategoryItemBinding) :
        BaseViewHolder<GoodsInSetModel.Filter>(binding.root) {
        override fun setItem(item: GoodsInSetModel.Filter) {
            binding.text.text = item.name

            if (item.isChecked) {
                binding.cardView.setCardBackgroundColor(
                        binding.root.context.getColorFromRes(R.color.blue_3578FF)
                )
                binding.text.setTextColor(binding.root.context.getColorFromRes(R.color.color_white))
            } else {
                binding.cardView.setCardBackgroundColor(
                        binding.root.context.getColorFromRes(R.color.white_f1f4f9)
                )
                binding.text.setTextColor(binding.root.context.getColorFromRes(R.color.black_191919))
            }

            // Taps on an already checked chip do nothing. For example, with row 0 selected,
            // tapping row 3 sets previousPosition to 0 and selectedPosition to 3.
            itemView.setOnClickListener {
                if (!item.isChecked) {
                    previousPosition = selectedPosition
                    selectedPosition = adapterPosition
                    updateSelection()
                    // Runs after updateSelection, so the callback already sees the new flags.
                    onFilterClicked(item)
                }
            }
        }

        private fun updateSelection() {
            categories[previousPosition].isChecked = false
            categories[selectedPosition].isChecked = true
            // Uncheck the first other checked item, so only the selected one stays checked
            val indexChecked = categories.firstOrNull { it.isChecked && categories.indexOf(it) != selectedPosition }
            indexChecked?.isChecked = false
            // Redraws every row, since the previous row, the new row and any other cleared row may
            // all have changed.
            notifyDataSetChanged()
        }
    }
}
