/*
 * Rows fall into three groups: common rows used by both dialogs, and rows only the cashback dialog
 * or only the split dialog uses. Each common row carries a ProductType, so one row class serves
 * both dialogs.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.adapter

import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues

/**
 * Rows of the widgets dialog list; WidgetsDialogAdapter picks a delegate by the row's class.
 */
internal sealed interface WidgetsDialogContent {

    enum class ProductType {
        CASHBACK,
        SPLIT,
    }

    sealed interface CommonDialogItem : WidgetsDialogContent {

        data class HeaderItem(
            val title: String,
            val subtitle: String,
            val productType: ProductType,
        ) : CommonDialogItem

        /**
         * The two shimmer rows hold nothing but the product type, so two shimmers of the same
         * product are equal.
         */
        data class HeaderShimmer(val productType: ProductType) : CommonDialogItem

        data class ItemShimmer(val productType: ProductType) : CommonDialogItem

        data class BenefitSteps(val productType: ProductType) : CommonDialogItem
    }

    sealed interface CashbackDialogItem : WidgetsDialogContent {

        /**
         * Both texts are nullable, so a cashback row may hold two values, one or none.
         */
        data class CashBackValues(
            val firstTextValue: String?,
            val secondTextValue: String?,
        ) : CashbackDialogItem
    }

    sealed interface SplitDialogItem : WidgetsDialogContent {

        data class SplitValues(val splitValues: SplitPlanValues) : SplitDialogItem

        data class SplitCredlimValues(val creditLimitValues: String) : SplitDialogItem
    }
}
