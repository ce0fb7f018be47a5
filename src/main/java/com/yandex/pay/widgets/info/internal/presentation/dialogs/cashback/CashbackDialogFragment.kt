/*
 * Shows the cashback dialog by turning each CashbackDialogState into the list items of the base
 * dialog's adapter. The view model is created lazily through the widgets dependency component, and
 * it receives the saved state handle of the current back-stack entry when a NavController is
 * found. Both the viewModel property and getStoreHostViewModel return that one instance. render
 * calls super first and then replaces the adapter list: shimmer placeholders while loading, a
 * header with an optional values row and the benefit steps when ready, and only the error flag on
 * failure.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback

import androidx.fragment.app.viewModels
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.di.viewmodel.findNavControllerOrNull
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.internal.di.WidgetsComponentHolder
import com.yandex.pay.widgets.info.internal.presentation.dialogs.adapter.WidgetsDialogContent.CashbackDialogItem.CashBackValues
import com.yandex.pay.widgets.info.internal.presentation.dialogs.adapter.WidgetsDialogContent.CommonDialogItem.BenefitSteps
import com.yandex.pay.widgets.info.internal.presentation.dialogs.adapter.WidgetsDialogContent.CommonDialogItem.HeaderItem
import com.yandex.pay.widgets.info.internal.presentation.dialogs.adapter.WidgetsDialogContent.CommonDialogItem.HeaderShimmer
import com.yandex.pay.widgets.info.internal.presentation.dialogs.adapter.WidgetsDialogContent.CommonDialogItem.ItemShimmer
import com.yandex.pay.widgets.info.internal.presentation.dialogs.adapter.WidgetsDialogContent.ProductType
import com.yandex.pay.widgets.info.internal.presentation.dialogs.base.BaseWidgetsDialogFragment
import com.yandex.pay.widgets.info.internal.presentation.dialogs.base.BaseWidgetsDialogViewModel

internal class CashbackDialogFragment : BaseWidgetsDialogFragment<CashbackDialogState>() {

    /**
     * The viewModels delegate builds this lazily. The factory producer passes the fragment
     * arguments as defaults, plus the back-stack entry's handle when there is one. The creation
     * lambda ignores its parameter and builds the view model from a fresh dialogs subcomponent,
     * passing amount.
     */
    private val cashbackViewModel by viewModels<CashbackDialogViewModel>(factoryProducer = {
        val navController = findNavControllerOrNull()
        val currentBackStackEntry = navController?.currentBackStackEntry
        // The saved state handle of the current navigation destination is used when available
        ViewModelSavedStateFactory(
            owner = this,
            defaultArgs = arguments,
            entryHandle = currentBackStackEntry?.savedStateHandle
        ) { _ ->
            WidgetsComponentHolder.requireComponent()
                .dialogsComponentFactory
                .create()
                .cashbackDialogViewModelFactory
                .create(amount = amount)
        }
    })

    /**
     * Delegates to getStoreHostViewModel, so the base class and this fragment share the same
     * cashback view model.
     */
    override val viewModel: BaseWidgetsDialogViewModel<CashbackDialogState>
        get() = getStoreHostViewModel()

    override fun getStoreHostViewModel(): CashbackDialogViewModel = cashbackViewModel

    override fun render(state: CashbackDialogState) {
        super.render(state)
        when (state) {
            // Shimmer placeholders stand in for the header and the values row, while the benefit
            // steps already appear. The error flag is cleared in case an earlier state set it.
            CashbackDialogState.Loading -> {
                playFadeIn()
                setErrorState(isError = false)
                adapter.setItems(
                    listOf(
                        HeaderShimmer(ProductType.CASHBACK),
                        ItemShimmer(ProductType.CASHBACK),
                        BenefitSteps(ProductType.CASHBACK),
                    )
                )
                // Rebinds every row for the newly set list.
                adapter.notifyDataSetChanged()
            }

            is CashbackDialogState.Ready -> {
                clearFadeAnimation()
                setErrorState(isError = false)
                adapter.setItems(
                    buildList {
                        // BigDecimal.toInt drops the fraction, so a total of 149.90 picks the
                        // plural form for 149 and prints 149. The same integer serves as both the
                        // plural quantity and the format argument.
                        val totalCashbackString = resources.getQuantityString(
                            R.plurals.cashbackTotal,
                            state.cashbackData.totalAmount.toInt(),
                            state.cashbackData.totalAmount.toInt()
                        )
                        // plusGiftDays is a Long narrowed to Int, both for choosing the plural
                        // form and for the printed day count.
                        val footerString = resources.getQuantityString(
                            R.plurals.plusGiftDays,
                            state.plusGiftDays.toInt(),
                            state.plusGiftDays.toInt()
                        )
                        add(
                            HeaderItem(
                                title = totalCashbackString,
                                subtitle = footerString,
                                productType = ProductType.CASHBACK
                            )
                        )
                        // The values row is added only when at least one amount exists. For
                        // example, with cashback 50 and no Plus card cashback, it carries one text
                        // and a null second text. With both amounts null, the list holds just the
                        // header and the benefit steps.
                        if (state.cashbackData.cashback != null || state.cashbackData.plusCardCashback != null) {
                            val cashbackString =
                                state.cashbackData.cashback?.let { cashback ->
                                    getString(
                                        R.string.cashbackText,
                                        cashback.toInt(),
                                    )
                                }
                            val plusCardCashbackString =
                                state.cashbackData.plusCardCashback?.let { plusCardCashback ->
                                    getString(
                                        R.string.plusCardCashbackText,
                                        plusCardCashback.toInt(),
                                    )
                                }
                            add(
                                CashBackValues(
                                    firstTextValue = cashbackString,
                                    secondTextValue = plusCardCashbackString
                                )
                            )
                        }
                        add(
                            BenefitSteps(
                                productType = ProductType.CASHBACK
                            )
                        )
                    }
                )
                adapter.notifyDataSetChanged()
            }

            // Only the error flag changes here. The adapter keeps whatever items the last Loading
            // or Ready state set.
            CashbackDialogState.Error -> setErrorState(isError = true)
        }
    }
}
