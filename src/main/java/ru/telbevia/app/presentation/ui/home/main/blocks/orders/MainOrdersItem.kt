/*
 * Wraps a MainOrder as a diffable list item for the home screen's orders block and supplies the
 * adapter delegate that renders it. On each bind, the delegate sets the card width, fills the
 * status title and colour, the subtitle and the extra-item count, loads the product image and
 * routes card clicks to the caller's callback. Equality covers id, order and the single-order
 * flag.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.orders

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemMainOrderBinding
import ru.telbevia.app.presentation.utills.extension.loadProductImage
import ru.telbevia.core_ui.DrawableUtils
import ru.telbevia.core_ui.getDimenPixelSizeRes
import ru.telbevia.domain.models.domain.MainOrder

class MainOrdersItem(
  override val id: Long,
  private var order: MainOrder,
  private var isSingleOrder: Boolean
) : Diffable<Long> {

  companion object {

    private fun bindContent(
      binding: ItemMainOrderBinding,
      statusColor: String?,
      itemCount: Int?,
      subtitle: String?,
      title: String
    ) {
      binding.apply {
        tvDeliveryStatus.setTextColor(DrawableUtils.parseColorOrDefault(statusColor))
        tvDeliveryStatus.text = title
        tvNumberWithDate.text = subtitle

        // A null count is treated as 0, so the badge is shown only for two or more items; for
        // example, 3 items shows it.
        tvItemsCount.isVisible = (itemCount ?: 0) > 1

        // Number of further items in the order, capped at 99
        itemCount?.let { count ->
          tvItemsCount.text = tvItemsCount.context.getString(
            R.string.home_order_count,
            if (count > 100) 99 else count - 1
          )
        }

      }
    }

    private fun bindWidth(
      binding: ItemMainOrderBinding,
      isSingleOrder: Boolean
    ) {
      binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
        // A single order fills the parent's width; otherwise each card takes the fixed dimen_298
        // width.
        width = if (isSingleOrder) ViewGroup.LayoutParams.MATCH_PARENT
        else binding.root.resources.getDimenPixelSizeRes(R.dimen.dimen_298)
      }
    }

    fun createDelegate(
      onClickCard: (MainOrder) -> Unit
    ) =
      DelegateBuilder<MainOrdersItem, ItemMainOrderBinding>(
        ItemMainOrderBinding::inflate,
        { item, _, _ ->
          item is MainOrdersItem
        }
      ).apply {
        bind {
          // Width is reapplied on every bind because a recycled view may still carry the other
          // layout's width.
          bindWidth(binding, item.isSingleOrder)
          bindContent(
            binding,
            item.order.statusColor,
            item.order.itemCount,
            item.order.subtitle,
            item.order.title
          )
          binding.orderProductImage.loadProductImage(item.order.imageUrl)
          // The listener is replaced on each bind, so a click always reports the order currently
          // shown.
          binding.root.setOnClickListener {
            onClickCard(item.order)
          }
        }
      }.build()
  }

  override fun getChangePayload(item: Diffable<*>): Any? {
    // Returns this item's order as the payload only when the orders differ; otherwise it defers to
    // Diffable's default.
    if (item is MainOrdersItem && order != item.order)
      return order
    return super.getChangePayload(item)
  }

  override fun equals(item: Any?): Boolean =
    when {
      this === item -> true
      item !is MainOrdersItem -> false
      id != item.id -> false
      order != item.order -> false
      isSingleOrder != item.isSingleOrder -> false
      else -> true
    }

  /**
   * Combines the same three fields that equals compares, so equal items always produce equal
   * hashes.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + order.hashCode()
    result = 31 * result + isSingleOrder.hashCode()
    return result
  }

  override fun toString(): String =
    "MainOrdersItem(id=$id, order=$order, isSingleOrder=$isSingleOrder)"
}
