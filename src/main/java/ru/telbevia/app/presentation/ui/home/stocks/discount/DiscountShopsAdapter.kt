/*
 * Shows discount shops as selectable cards with exactly one highlighted index: the selected row
 * gets white text on blue and the rest get dark text on light grey. Tapping a different row while
 * selection is enabled moves the highlight, redraws only the old and new rows and reports the
 * shop's id and name. selectShop moves the highlight by id without calling back.
 * setSelectedPosition only stores the index, so it shows up just in rows bound afterwards.
 */
package ru.telbevia.app.presentation.ui.home.stocks.discount

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.OtherCategoryItemBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.data.DiscountsNetModel

class DiscountShopsAdapter(private val shopSelected: (id: String, name: String) -> Unit) :
    RecyclerView.Adapter<DiscountShopsAdapter.DiscountShopsHolder>() {

    private val shops = arrayListOf<DiscountsNetModel.DiscountShop>()
    /**
     * Holds the index that was highlighted before a change, so that its row can be redrawn in the
     * unselected colours.
     */
    private var previousPosition = 0
    /**
     * Index into shops that starts at 0, so the first row is highlighted until something else is
     * chosen.
     */
    private var selectedPosition = 0
    /**
     * When this is false, taps on rows do nothing, but selectShop and setSelectedPosition still
     * change the highlight.
     */
    private var selectionEnabled = true

    override fun getItemCount() = shops.size

    fun setSelectionEnabled(enabled: Boolean) {
        selectionEnabled = enabled
    }

    fun isSelectionEnabled() = selectionEnabled

    /**
     * A null or unknown id gives -1 and changes nothing. For example, with 0 selected and the id
     * found at index 3, rows 0 and 3 are redrawn. shopSelected is not called here.
     */
    fun selectShop(id: String?) {
        val position = shops.indexOfFirst { it.id == id }
        if (position != -1) {
            previousPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun onBindViewHolder(holder: DiscountShopsHolder, pos: Int) {
        holder.bind(shops[pos])
    }

    /**
     * selectedPosition is kept as it is, so the same index stays highlighted even if a different
     * shop now sits at that index.
     */
    fun setShops(shops: ArrayList<DiscountsNetModel.DiscountShop>) {
        this.shops.clear()
        this.shops.addAll(shops)
        notifyDataSetChanged()
    }

    /**
     * Nothing is redrawn here; the new index only affects rows when they are next bound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun getSelectedPosition() = selectedPosition

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): DiscountShopsHolder {
        return DiscountShopsHolder(
            itemBinding = OtherCategoryItemBinding.inflate(
                parent.inflater(),
                parent,
                false
            )
        )
    }

    inner class DiscountShopsHolder(itemBinding: OtherCategoryItemBinding) :
        BaseViewHolder<DiscountsNetModel.DiscountShop>(itemBinding.root) {

        private val binding = itemBinding

        override fun bind(item: DiscountsNetModel.DiscountShop) {
            // The row's current adapter position is compared with the selection, so a recycled
            // holder picks up the colours of its new position.
            if (selectedPosition == adapterPosition) {
                binding.text.setTextColor(itemView.context.getColorFromRes(R.color.color_white))
                binding.cardView.setCardBackgroundColor(binding.root.context.getColorFromRes(R.color.blue_3578FF))
            } else {
                binding.cardView.setCardBackgroundColor(binding.root.context.getColorFromRes(R.color.white_f1f4f9))
                binding.text.setTextColor(itemView.context.getColorFromRes(R.color.black_191919))
            }
            // An empty id stands for the "all shops" entry
            if (item.id.isEmpty()) {
                binding.text.text = "Все магазины"
            } else {
                binding.text.text = item.name
            }
            // The listener is set again on every bind so that it captures the item now shown in
            // this row.
            binding.root.setOnClickListener {
                if (selectionEnabled) {
                    // Tapping the row that is already selected does nothing and does not report
                    // the same shop again.
                    if (selectedPosition != this.adapterPosition) {
                        previousPosition = selectedPosition
                        selectedPosition = this.adapterPosition
                        notifyItemChanged(selectedPosition)
                        notifyItemChanged(previousPosition)
                        shopSelected.invoke(item.id, item.name)
                    }
                }
            }
        }
    }
}
