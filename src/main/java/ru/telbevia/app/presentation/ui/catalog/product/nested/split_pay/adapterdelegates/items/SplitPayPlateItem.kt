/*
 * Shows a product's split-payment plan as one list item. The builder creates a shared
 * HalvaPaymentService and four nested list adapters. Each view attaches those adapters once, at
 * creation. Each bind then pushes the item's price into the service and rebuilds a row with one
 * equally wide view per installment, showing that installment's amount and date. It then refills
 * the four info lists from string-array resources. Every bind of this delegate uses the same
 * service, so the price must be set before amounts and dates are read.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.adapterdelegates.items

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.ItemProvider
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemPaymentPlateBinding
import ru.telbevia.app.databinding.ItemSplitPayPlateBinding
import ru.telbevia.app.presentation.ui.basket.orderregistration.payment.halva.HalvaPaymentService
import ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.adapterdelegates.mappers.toNumericItems
import ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.adapterdelegates.mappers.toSplitPayInfoItems
import ru.telbevia.core_ui.formatNumberRu
import ru.telbevia.core_ui.getDimenPixelSizeRes

/**
 * Equality and the copy come from the data class constructor, so only priceTitle and price take
 * part; the layoutId set in the body does not.
 */
data class SplitPayPlateItem(
    private val priceTitle: String,
    private val price: Int
) : Diffable<String> {

    private val layoutId = R.layout.item_split_pay_plate

    /**
     * Derived from the layout resource, so every instance has the same id and the differ treats
     * any two plates as the same item, telling them apart only by content.
     */
    override val id: String
        get() = layoutId.toString()

    fun getPrice() = price

    companion object {
        /**
         * Reading value creates the service on the first call and returns that same instance
         * afterwards.
         */
        private fun getPaymentService(
            paymentService: Lazy<HalvaPaymentService>
        ): HalvaPaymentService {
            return paymentService.value
        }

        /**
         * The matcher lambda ignores the provider and position, so this delegate is chosen only
         * when the item is a SplitPayPlateItem.
         */
        fun createDelegate() = DelegateBuilder<SplitPayPlateItem, ItemSplitPayPlateBinding>(
            ItemSplitPayPlateBinding::inflate,
            { item: Diffable<*>, _: ItemProvider<*>, _: Int -> item is SplitPayPlateItem },
        ).apply {
            // Declared in the builder scope, so every bind captures this one service and
            // overwrites its price.
            var paymentService: Lazy<HalvaPaymentService> = lazy { HalvaPaymentService() }

            // Each nested list gets its own adapter, kept across binds so that a rebind only
            // submits new data.
            val advantagesSplitPayInfoAdapter =
                asyncListDifferDelegationAdapter(SplitPayInfoItem.delegate())
            val conditionsSplitPayInfoAdapter =
                asyncListDifferDelegationAdapter(SplitPayInfoItem.delegate())
            val customerRequirementsSplitPayInfoAdapter =
                asyncListDifferDelegationAdapter(SplitPayInfoItem.delegate())
            val howToBuySplitPayInfoNumericAdapter =
                asyncListDifferDelegationAdapter(SplitPayInfoNumericItem.delegate())

            // Adapters are attached here rather than in bind, so they are not reassigned on every
            // rebind.
            init {
                with(binding) {
                    advantagesList.adapter = advantagesSplitPayInfoAdapter
                    conditionsList.adapter = conditionsSplitPayInfoAdapter
                    requirementsList.adapter = customerRequirementsSplitPayInfoAdapter
                    howToBuyList.adapter = howToBuySplitPayInfoNumericAdapter
                }
            }

            bind {
                with(binding) {
                    // Clears the views from the previous bind; without this, each rebind would
                    // append another full set of installments.
                    plateWidget.llPayments.removeAllViews()
                    val margin = context.resources.getDimenPixelSizeRes(R.dimen.dimen_3)
                    getPaymentService(paymentService).setPrice(item.getPrice())
                    getPaymentService(paymentService).getInstallmentAmounts()
                        .forEachIndexed { index, payment ->
                            val plateItemBinding =
                                ItemPaymentPlateBinding.inflate(
                                    LayoutInflater.from(
                                        context
                                    )
                                )
                            plateItemBinding.payment.text = context.resources.getString(
                                R.string.item_product_price,
                                payment.toInt().formatNumberRu()
                            )
                            // Dates are read by the amount's index, so the service must return at
                            // least as many dates as amounts.
                            plateItemBinding.date.text =
                                getPaymentService(paymentService)
                                    .getPaymentDates("d MMM")
                                    .let { it[index] }
                            // For three installments, index 0 gets only a right margin, index 1
                            // gets both, and index 2 gets only a left margin, so neighbours sit
                            // two margins apart and the outer edges keep their padding. With a
                            // single installment, index 0 is also the last index, but the first
                            // branch wins, so only the right margin applies.
                            when (index) {
                                0 ->
                                    plateItemBinding.root.setPadding(
                                        plateItemBinding.root.paddingLeft,
                                        plateItemBinding.root.paddingTop,
                                        margin,
                                        plateItemBinding.root.paddingBottom
                                    )

                                getPaymentService(paymentService).getInstallmentAmounts().size - 1 ->
                                    plateItemBinding.root.setPadding(
                                        margin,
                                        plateItemBinding.root.paddingTop,
                                        plateItemBinding.root.paddingRight,
                                        plateItemBinding.root.paddingBottom
                                    )

                                else ->
                                    plateItemBinding.root.setPadding(
                                        margin,
                                        plateItemBinding.root.paddingTop,
                                        margin,
                                        plateItemBinding.root.paddingBottom
                                    )
                            }
                            // A width of zero with weight 1 makes the row split its width equally;
                            // with four installments, each view takes a quarter.
                            plateItemBinding.root.layoutParams = LinearLayout.LayoutParams(
                                0,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                1f
                            )
                            plateWidget.llPayments.addView(plateItemBinding.root)
                        }
                    // Each string array becomes plain info items. Only the how-to-buy list further
                    // down uses the numeric mapper.
                    advantagesSplitPayInfoAdapter.submitList(
                        context.resources.getStringArray(R.array.plate_split_pay_advantages_info)
                            .toList().toSplitPayInfoItems()
                    )
                    conditionsSplitPayInfoAdapter.submitList(
                        context.resources.getStringArray(R.array.plate_split_pay_conditions_info)
                            .toList().toSplitPayInfoItems()
                    )
                    customerRequirementsSplitPayInfoAdapter.submitList(
                        context.resources.getStringArray(R.array.plate_split_pay_customer_requirements_info)
                            .toList().toSplitPayInfoItems()
                    )
                    howToBuySplitPayInfoNumericAdapter.submitList(
                        context.resources.getStringArray(R.array.plate_split_pay_how_to_buy_info)
                            .toList().toNumericItems()
                    )
                }
            }
        }.build()
    }
}
