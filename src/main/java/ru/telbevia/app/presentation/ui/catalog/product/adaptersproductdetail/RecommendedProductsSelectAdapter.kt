/*
 * Lists recommended products as rows with an image, prices, an optional tag, a name and a
 * checkbox. updateProducts replaces the list and redraws everything. The rows report taps and
 * checkbox changes only as adapter positions, leaving the owner to map them to products. A
 * checkbox change does not update the stored models, so the checkbox shows the model's isChecked
 * again on the next bind.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import coil.load

import ru.telbevia.app.databinding.ItemRecommendedProductBinding
import ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductModel
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder

class RecommendedProductsSelectAdapter(
  private val onCheckboxClicked: (Int) -> Unit,
  private val onItemClicked: (Int) -> Unit
) : RecyclerView.Adapter<RecommendedProductsSelectAdapter.ViewHolder>() {

  /**
   * The list starts empty, so there are zero rows until updateProducts is called.
   */
  private var products: List<RecommendedProductModel> = listOf()

  fun updateProducts(newData: List<RecommendedProductModel>) {
    products = newData
    notifyDataSetChanged()
  }

  inner class ViewHolder(
    private val binding: ItemRecommendedProductBinding,
    private val onCheckboxCheckChanged: (Int) -> Unit,
    onItemClicked: (Int) -> Unit
  ) : BaseViewHolder<RecommendedProductModel>(binding.root) {

    /**
     * The row-click listener is set once per holder because it reads the position at tap time
     * rather than capturing an item.
     */
    init {
      binding.root.setOnClickListener {
        val position = bindingAdapterPosition
        // NO_POSITION means the holder no longer maps to an adapter position, so the tap is
        // dropped instead of passed on.
        if (position != RecyclerView.NO_POSITION) onItemClicked(position)
      }
    }

    override fun bind(item: RecommendedProductModel) {
      super.bind(item)
      val tag = item.tag
      binding.image.load(item.imageUrl)
      binding.tvPrice.text = item.price
      binding.tvOldPrice.text = item.oldPrice
      // Or-ing keeps the existing paint flags, so repeated binds leave the strike-through set
      // once.
      binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
      binding.tvName.text = item.name
      // The tag card is hidden for empty text, but its text and colours are still applied.
      binding.tagContainer.isVisible = tag.text.isNotEmpty()
      binding.tagText.text = tag.text
      binding.tagText.setTextColor(tag.textColor)
      binding.tagContainer.setCardBackgroundColor(tag.backgroundColor)
      // Detach the previous item's listener so restoring the state does not report a click
      binding.checkbox.setOnCheckedChangeListener(null)
      binding.checkbox.isChecked = item.isChecked
      // The new checked value is ignored. Only the position goes out, so the owner decides the new
      // state from its own model.
      binding.checkbox.setOnCheckedChangeListener { _, _ ->
        val position = bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) onCheckboxCheckChanged(position)
      }
    }
  }

  /**
   * Each product in the current list gets one row.
   */
  override fun getItemCount(): Int = products.size

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(products[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
    ViewHolder(
      binding = ItemRecommendedProductBinding.inflate(LayoutInflater.from(parent.context), parent, false),
      onCheckboxCheckChanged = onCheckboxClicked,
      onItemClicked = onItemClicked
    )
}
