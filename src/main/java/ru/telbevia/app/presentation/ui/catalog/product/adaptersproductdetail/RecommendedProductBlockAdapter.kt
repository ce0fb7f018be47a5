/*
 * Shows a recommended-products set as a single list item whose body holds a nested, checkable
 * product list. updateBlock stores the model and redraws. The holder pushes the block's products
 * into its own RecommendedProductsSelectAdapter and fills the header, total price and buy button
 * from the same model. The nested list reports only positions, and this adapter turns each one
 * into a product from the block it currently holds. Checking a box changes nothing here; new
 * checked state and totals appear only after the next updateBlock.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import ru.telbevia.app.databinding.ItemProductRecommendedBlockBinding
import ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductModel
import ru.telbevia.app.domain.screens.productdetails.recommended.RecommendedProductsBlockModel
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.utills.Utils
import ru.telbevia.core_ui.SpaceItemDecoration

class RecommendedProductBlockAdapter(
  private val onItemSelectionChanged: (RecommendedProductModel) -> Unit,
  private val onItemClicked: (RecommendedProductModel) -> Unit,
  private val onBuySetClicked: () -> Unit
) : BaseConcatBlockAdapter<RecommendedProductsBlockModel>() {

  /**
   * The block is null until the first updateBlock. While it is null or has no products, the
   * adapter reports zero items.
   */
  private var block: RecommendedProductsBlockModel? = null

  fun updateBlock(newData: RecommendedProductsBlockModel) {
    block = newData
    // This redraws the whole set, which here is at most the one block row.
    notifyDataSetChanged()
  }

  /**
   * The holder only forwards position callbacks from the nested list. It does not turn them into
   * products.
   */
  class ViewHolder(
    private val binding: ItemProductRecommendedBlockBinding,
    onCheckboxClicked: (Int) -> Unit,
    onItemClicked: (Int) -> Unit,
    onBuySetClicked: () -> Unit
  ) : BaseViewHolder<RecommendedProductsBlockModel>(binding.root) {

    /**
     * Each holder creates its nested adapter once and refills it on every bind.
     */
    private val selectAdapter = RecommendedProductsSelectAdapter(
      onCheckboxClicked = onCheckboxClicked,
      onItemClicked = onItemClicked
    )

    init {
      binding.buySetButton.setOnClickListener { onBuySetClicked() }
      binding.productsRecyclerView.apply {
        adapter = selectAdapter
        // 4 * density turns 4dp into pixels. For example, a density of 2.75 gives 11.0, which
        // truncates to 11 px of vertical spacing.
        addItemDecoration(SpaceItemDecoration((4 * Utils.getDensity()).toInt(), SpaceItemDecoration.Orientation.VERTICAL))
      }
    }

    override fun bind(item: RecommendedProductsBlockModel) {
      super.bind(item)
      with(binding) {
        val tag = item.totalPriceTag
        selectAdapter.updateProducts(item.products)

        // The tag is hidden when its text is empty, but its text and colours are still applied.
        tagContainer.isVisible = tag.text.isNotEmpty()
        tagText.text = tag.text
        tagText.setTextColor(tag.textColor)
        tagContainer.setCardBackgroundColor(tag.backgroundColor)
        titleText.text = item.name
        tvTotal.text = item.totalPriceSummaryText
        totalPriceText.text = item.totalPrice
        oldPriceText.text = item.oldTotalPrice
        // The or keeps the existing paint flags, and repeating it on rebind leaves the flag set
        // once.
        oldPriceText.paintFlags = oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The buy button, the total label and the total container all follow hasSelectedProducts
        // together.
        buySetButton.isEnabled = item.hasSelectedProducts
        tvTotal.isVisible = item.hasSelectedProducts
        totalContainer.isVisible = item.hasSelectedProducts
      }
    }
  }

  // The whole block is a single item, shown only when it has products
  override fun getItemCount(): Int {
    return if (block?.products?.isNotEmpty() == true) 1 else 0
  }

  /**
   * The lambdas read block when the click happens, not when the holder is created, so positions
   * map onto the products from the latest updateBlock.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RecommendedProductsBlockModel> =
    ViewHolder(
      binding = ItemProductRecommendedBlockBinding.inflate(LayoutInflater.from(parent.context), parent, false),
      onCheckboxClicked = { position -> block?.products?.get(position)?.let(onItemSelectionChanged) },
      onItemClicked = { position -> block?.products?.get(position)?.let(onItemClicked) },
      onBuySetClicked = onBuySetClicked
    )

  override fun onBindViewHolder(holder: BaseViewHolder<RecommendedProductsBlockModel>, position: Int) {
    // The position is ignored because the adapter never has more than one item.
    block?.let { holder.bind(it) }
  }

  companion object
}
