/*
 * Shows a split payment row for a product price: a Yandex Pay info widget plus two nested lists of
 * text lines read from string array resources. createDelegate builds the adapter delegate; its
 * init step attaches the two nested adapters to their lists. Each bind then sets the widget sum
 * and light theme. It also maps both arrays to info items and resubmits them.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.adapterdelegates.items

import java.math.BigDecimal

import com.yandex.pay.widgets.info.api.model.render.WidgetTheme

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemSplitPayYandexBinding
import ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.adapterdelegates.mappers.toSplitPayInfoItems

data class SplitPayYandexItem(
  val price: Int
) : Diffable<String> {
  /**
   * The id is the layout resource id as text, so every instance has the same id whatever its
   * price.
   */
  override val id = ru.telbevia.app.R.layout.item_split_pay_yandex.toString()

  companion object {

    fun createDelegate() =
      DelegateBuilder<SplitPayYandexItem, ItemSplitPayYandexBinding>(
        ItemSplitPayYandexBinding::inflate,
        { item, _, _ -> item is SplitPayYandexItem }
      ).apply {
        val splitInfoAdapter = asyncListDifferDelegationAdapter(SplitPayInfoItem.delegate())
        val improvedSplitInfoAdapter = asyncListDifferDelegationAdapter(SplitPayInfoItem.delegate())
        init {
          binding.splitList.adapter = splitInfoAdapter
          binding.improvedSplitList.adapter = improvedSplitInfoAdapter
        }
        bind {
          val price = item.price
          with(binding.yandexSplitInfoWidget) {
            // The Int price converts exactly, so 1500 becomes a sum of 1500.
            setSum(BigDecimal(price))
            setTheme(WidgetTheme.LIGHT)
          }
          splitInfoAdapter.submitList(
            context.resources.getStringArray(R.array.yandex_split_info).toList().toSplitPayInfoItems()
          )
          improvedSplitInfoAdapter.submitList(
            context.resources.getStringArray(R.array.yandex_improved_split_info).toList().toSplitPayInfoItems()
          )
        }
      }.build()
  }
}
