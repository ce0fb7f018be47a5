/*
 * Starts WidgetsDialogActivity with an explicit intent whose extras carry the dialog type, amount,
 * split months and theme under the keys that activity reads. launch hands fillDialogArgs to
 * startDialogActivity as a callback. startDialogActivity creates an empty bundle, lets the
 * callback fill it, and only then copies it into the intent and starts the activity.
 */
package com.yandex.pay.widgets.info.internal.presentation.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.yandex.pay.widgets.info.internal.domain.model.RenderTheme
import com.yandex.pay.widgets.info.internal.presentation.dialogs.DialogType
import java.math.BigDecimal

internal object WidgetsDialogLaunchers {

    fun launch(
        context: Context,
        dialogType: DialogType,
        amount: BigDecimal,
        selectedSplitPlanMonths: Int,
        theme: RenderTheme,
    ) = startDialogActivity(context) {
        fillDialogArgs(
            dialogType = dialogType,
            amount = amount,
            selectedSplitPlanMonths = selectedSplitPlanMonths,
            theme = theme,
            bundle = it
        )
    }

    private fun fillDialogArgs(
        dialogType: DialogType,
        amount: BigDecimal,
        selectedSplitPlanMonths: Int,
        theme: RenderTheme,
        bundle: Bundle
    ) = with(bundle) {
        putParcelable("ypay_widgets_dialog_type", dialogType)
        putSerializable("ypay_amount", amount)
        // Written for every dialog type; the activity passes it on only to the split dialog.
        putInt("ypay_selected_split_months", selectedSplitPlanMonths)
        putSerializable("ypay_theme", theme)
    }

    private fun startDialogActivity(context: Context, buildBundle: (Bundle) -> Unit) {
        val intent = Intent(context, WidgetsDialogActivity::class.java)
        val bundle = Bundle()
        buildBundle(bundle)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
