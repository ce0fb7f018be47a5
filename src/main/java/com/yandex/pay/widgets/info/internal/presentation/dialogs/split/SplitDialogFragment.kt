/*
 * Shows the split-payment dialog by turning each SplitDialogState from its view model into a list
 * of adapter items. The view model is built through the widgets DI component with the dialog
 * amount and the selected plan length taken from the fragment arguments. Loading shows shimmer
 * placeholders, and Ready shows the header, the plan values, an optional credit-limit row and the
 * benefit steps. Error only switches the error view on, so the items already shown stay in the
 * adapter.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.split

import androidx.fragment.app.viewModels
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.di.viewmodel.findNavControllerOrNull
import com.yandex.pay.widgets.info.R
import com.yandex.pay.widgets.info.internal.di.WidgetsComponentHolder
import com.yandex.pay.widgets.info.internal.presentation.dialogs.adapter.WidgetsDialogContent
import com.yandex.pay.widgets.info.internal.presentation.dialogs.base.BaseWidgetsDialogFragment
import com.yandex.pay.widgets.info.internal.presentation.dialogs.base.BaseWidgetsDialogViewModel

internal class SplitDialogFragment : BaseWidgetsDialogFragment<SplitDialogState>() {

    /**
     * The factory lambda runs only when the view model is first created, so both amount and
     * selectedMonths are read lazily at that time.
     */
    private val splitViewModel: SplitDialogViewModel by viewModels(
        factoryProducer = {
            ViewModelSavedStateFactory(
                this,
                arguments,
                findNavControllerOrNull()?.currentBackStackEntry?.savedStateHandle
            ) {
                WidgetsComponentHolder.requireComponent().dialogsComponentFactory.create().splitDialogViewModelFactory
                    .create(amount = amount, selectedSplitPlanMonths = selectedMonths)
            }
        }
    )

    /**
     * This is null only when the fragment has no arguments at all. Bundle.getInt returns 0 for a
     * missing key, so arguments without the key give 0 and not null.
     */
    private val selectedMonths: Int? by lazy {
        arguments?.getInt("ypay_selected_split_months")
    }

    override val viewModel: BaseWidgetsDialogViewModel<SplitDialogState>
        get() = getStoreHostViewModel()

    override fun getStoreHostViewModel() = splitViewModel

    override fun render(state: SplitDialogState) {
        super.render(state)

        // Every branch sets the error flag explicitly, so moving from Error back to Loading or
        // Ready clears it.
        when (state) {
            SplitDialogState.Loading -> {
                playFadeIn()
                setErrorState(isError = false)
                adapter.setItems(
                    listOf(
                        WidgetsDialogContent.CommonDialogItem.HeaderShimmer(productType = WidgetsDialogContent.ProductType.SPLIT),
                        WidgetsDialogContent.CommonDialogItem.ItemShimmer(productType = WidgetsDialogContent.ProductType.SPLIT),
                        WidgetsDialogContent.CommonDialogItem.BenefitSteps(productType = WidgetsDialogContent.ProductType.SPLIT)
                    )
                )
                adapter.notifyDataSetChanged()
            }
            is SplitDialogState.Ready -> {
                // Cancels the fade-in that the Loading branch started, so the content does not
                // keep animating once real data is shown.
                clearFadeAnimation()
                setErrorState(isError = false)
                adapter.setItems(
                    buildList {
                        add(
                            WidgetsDialogContent.CommonDialogItem.HeaderItem(
                                title = getString(R.string.t, state.splitData.todayAmountFormatted),
                                subtitle = getString(R.string.s),
                                productType = WidgetsDialogContent.ProductType.SPLIT
                            )
                        )
                        add(WidgetsDialogContent.SplitDialogItem.SplitValues(state.splitData))
                        // Adds the credit-limit row only for plans that are not promo and only
                        // when dates are present. Either condition failing leaves the row out.
                        if (!state.splitData.isPromo) {
                            state.credLimDates?.let { add(WidgetsDialogContent.SplitDialogItem.SplitCredlimValues(it)) }
                        }
                        add(WidgetsDialogContent.CommonDialogItem.BenefitSteps(productType = WidgetsDialogContent.ProductType.SPLIT))
                    }
                )
                adapter.notifyDataSetChanged()
            }
            SplitDialogState.Error -> {
                setErrorState(isError = true)
            }
        }
    }
}
