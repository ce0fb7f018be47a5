/*
 * Renders a product's split-payment offer as one list row built from a price and an info link. The
 * data class lazily creates a SberSplitService that is priced once per item instance. The
 * companion's delegate wires five nested lists and hides the four- and six-month buttons. On each
 * bind it selects the two-month option and fills the totals and payment dates through
 * bindPriceInfo. Resource string arrays fill the advantages, conditions, requirements and
 * how-to-buy lists.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.adapterdelegates.items

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemSplitPaySberBinding
import ru.telbevia.app.presentation.checkout.adapterdelegates.SberSplitDatesItem
import ru.telbevia.app.presentation.ui.basket.orderregistration.payment.sbersplit.SberSplitService
import ru.telbevia.app.presentation.ui.basket.orderregistration.payment.sbersplit.SpanningLinearLayoutManager
import ru.telbevia.app.presentation.ui.basket.orderregistration.payment.sbersplit.mapToDatesItems
import ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.adapterdelegates.mappers.toNumericItems
import ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.adapterdelegates.mappers.toSplitPayInfoItems
import ru.telbevia.core_ui.formatNumberRu
import ru.telbevia.core_ui.hideGone

/**
 * @property price цена для расчёта сплита
 * @property webLink ссылка на информацию о способе "Сплит"
 */
data class SplitPaySberItem(
    val price: Int,
    val webLink: String,
) : Diffable<String> {

    /**
     * The resource integer is turned into its decimal string, so every SplitPaySberItem gets the
     * same id whatever its price or link. Diffing therefore matches any two such items as the same
     * entry and uses equality to detect content changes.
     */
    override val id = R.string.split_pay_sber.toString()

    /**
     * Built on first access from bindPriceInfo with the item's price. Because price is a val, the
     * service never needs repricing. The property sits in the class body, so it takes no part in
     * equals, hashCode or copy.
     */
    private val sberSplitService: SberSplitService by lazy {
        SberSplitService().apply { setPrice(price) }
    }

    companion object {

        fun createDelegate(
            onLinkClick: (link: String) -> Unit,
        ) = stableIdDelegate<SplitPaySberItem, ItemSplitPaySberBinding>(
            ItemSplitPaySberBinding::inflate,
        ) {

            // Created on the first bind that reads value, then reused by this holder for every
            // later bind.
            val sberSplitDatesAdapter = lazy {
                asyncListDifferDelegationAdapter(SberSplitDatesItem.createDelegate())
            }

            // Each info list gets its own adapter instance, since each adapter keeps its own
            // submitted list.
            val advantagesAdapter = asyncListDifferDelegationAdapter(SplitPayInfoItem.delegate())

            val conditionsAdapter = asyncListDifferDelegationAdapter(SplitPayInfoItem.delegate())

            val requirementsAdapter = asyncListDifferDelegationAdapter(SplitPayInfoItem.delegate())

            val howToBuyAdapter = asyncListDifferDelegationAdapter(SplitPayInfoNumericItem.delegate())

            // Runs once per view holder, before any item is bound.
            init {
                with(binding) {
                    advantagesList.adapter = advantagesAdapter
                    conditionsList.adapter = conditionsAdapter
                    requirementsList.adapter = requirementsAdapter
                    howToBuyList.adapter = howToBuyAdapter

                    sberSplitLayout.fourMonthButton.hideGone()
                    sberSplitLayout.sixMonthButton.hideGone()

                    // The item is read only when the view is clicked, so the link comes from
                    // whichever item is bound at that moment.
                    webInfoLayout.setOnClickListener {
                        onLinkClick(item.webLink)
                    }
                }
            }

            // Every bind resets the gradient, the layout manager, the adapter and the radio
            // selection. A recycled holder therefore never shows an earlier item's state.
            bind {
                with(binding) {
                    sberSplitLayout.highlightedLineView
                        .background = createGradient(context)

                    with(sberSplitLayout.datesRecyclerView) {
                        layoutManager = SpanningLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        adapter = sberSplitDatesAdapter.value
                    }

                    // The two-month button is checked before TwoMonth is passed to bindPriceInfo,
                    // so the texts match the selected button.
                    sberSplitLayout.monthRadioGroup.check(sberSplitLayout.twoMonthButton.id)
                    bindPriceInfo(
                        binding = binding,
                        splitData = SberSplitService.SberSplitData.TwoMonth,
                        context = context,
                        item = item,
                        datesAdapter = sberSplitDatesAdapter.value
                    )

                    // Each array element becomes one row, in array order.
                    val advantagesItem = context.resources.getStringArray(R.array.sber_split_pay_advantages_info)
                    advantagesAdapter.submitList(advantagesItem.toList().toSplitPayInfoItems())

                    val conditionsItem = context.resources.getStringArray(R.array.sber_split_pay_conditions_info)
                    conditionsAdapter.submitList(conditionsItem.toList().toSplitPayInfoItems())

                    val customerRequirementsItem = context
                        .resources
                        .getStringArray(R.array.sber_split_pay_customer_requirements_info)
                    requirementsAdapter.submitList(customerRequirementsItem.toList().toSplitPayInfoItems())

                    val howToUseItem = context.resources.getStringArray(R.array.sber_split_pay_how_to_buy_info)
                    // This list uses toNumericItems instead of toSplitPayInfoItems, with the
                    // numeric item delegate.
                    howToBuyAdapter.submitList(howToUseItem.toList().toNumericItems())
                }
            }
        }

        /**
         * Reads the final price, commission and instalment amount for the given plan from the
         * item's service and writes them into the three text views. The commission is cut to an
         * Int before formatting, so 123.9 shows as 123.
         */
        private fun bindPriceInfo(
            binding: ItemSplitPaySberBinding,
            splitData: SberSplitService.SberSplitData,
            context: Context,
            item: SplitPaySberItem,
            datesAdapter: AsyncListDifferDelegationAdapter<Diffable<*>>,
        ) {
            with(binding.sberSplitLayout) {
                finalPriceTextView.text = context
                    .getString(
                        R.string.item_product_price,
                        item.sberSplitService.getTotalAmount(splitData).formatNumberRu(),
                    )

                commissionTextView.text = context
                    .getString(
                        R.string.checkout_sber_split_commission,
                        item.sberSplitService.getCommission(splitData).toInt().formatNumberRu()
                    )

                splitPriceTextView.text = context
                    .getString(
                        R.string.checkout_sber_split_price,
                        item.sberSplitService.getInstallmentAmount(splitData).formatNumberRu()
                    )
            }

            // The payment dates for the same plan are mapped into date items and replace the dates
            // list.
            datesAdapter.submitList(mapToDatesItems(item
                .sberSplitService
                .getPaymentDates(splitData)))
        }

        /**
         * A new drawable is made on each bind, so holders share no drawable state.
         */
        private fun createGradient(
            context: Context,
        ) = GradientDrawable().apply {
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.green_35DE66),
                ContextCompat.getColor(context, R.color.green_CDEFE4)
            )

            // A linear gradient runs left to right, from the first green color to the second.
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
    }
}
