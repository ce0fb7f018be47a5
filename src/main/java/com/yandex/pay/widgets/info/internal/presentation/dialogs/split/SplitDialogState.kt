/*
 * Lists the three states of the split dialog: Loading, Ready with plan values and optional
 * credit-limit dates, and Error.
 */
package com.yandex.pay.widgets.info.internal.presentation.dialogs.split

import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues

internal sealed interface SplitDialogState {

    data object Loading : SplitDialogState

    data class Ready(
        val splitData: SplitPlanValues,
        val credLimDates: String?
    ) : SplitDialogState

    data object Error : SplitDialogState

}
