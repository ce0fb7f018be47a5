/*
 * Shows one info dialog, either cashback or split, for callers that start it through
 * WidgetsDialogLaunchers. onCreate reads the theme, dialog type, amount and split months from
 * intent extras under the keys the launcher writes. It maps the theme to the activity's local
 * night mode. It then creates the matching fragment and copies the amount, plus the months for
 * split, into its arguments. The night mode is set before super.onCreate, so the mode is already
 * in place when the activity is created.
 */
package com.yandex.pay.widgets.info.internal.presentation.main

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.yandex.pay.widgets.info.internal.domain.model.RenderTheme
import com.yandex.pay.widgets.info.internal.presentation.dialogs.DialogType
import com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback.CashbackDialogFragment
import com.yandex.pay.widgets.info.internal.presentation.dialogs.split.SplitDialogFragment
import java.math.BigDecimal

internal class WidgetsDialogActivity : AppCompatActivity() {

    override fun attachBaseContext(context: Context) {
        // The base context is replaced by one created from the incoming context's own current
        // configuration.
        super.attachBaseContext(context.createConfigurationContext(context.resources.configuration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // API 33 and up use the typed getters; older versions cast with as?, so an extra of the
        // wrong type becomes null just like a missing one.
        val theme = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ypay_theme", RenderTheme::class.java)
        } else {
            intent.getSerializableExtra("ypay_theme") as? RenderTheme
        }
        val dialogType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("ypay_widgets_dialog_type", DialogType::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("ypay_widgets_dialog_type") as? DialogType
        }
        val amount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ypay_amount", BigDecimal::class.java)
        } else {
            intent.getSerializableExtra("ypay_amount") as? BigDecimal
        }
        // Defaults to -1 when absent; the value goes to the split fragment unchanged.
        val selectedSplitPlanMonths = intent.getIntExtra("ypay_selected_split_months", -1)

        // A null theme leaves the night mode as it is.
        theme?.let {
            when (it) {
                RenderTheme.DARK -> delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
                RenderTheme.LIGHT -> delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
            }
        }

        super.onCreate(savedInstanceState)
        when {
            // dialog type and amount are required for start
            dialogType == null || amount == null -> finish()

            // the fragment manager restores a dialog that was already showing
            savedInstanceState != null -> Unit

            else -> when (dialogType) {
                // Both fragments are tagged with the dialog type's name.
                DialogType.CASHBACK_INFO_WIDGET -> CashbackDialogFragment().apply {
                    arguments = Bundle().also {
                        it.putSerializable("ypay_amount", amount)
                    }
                }.show(supportFragmentManager, dialogType.name)

                DialogType.SPLIT_INFO_WIDGET -> SplitDialogFragment().apply {
                    arguments = Bundle().also {
                        it.putSerializable("ypay_amount", amount)
                        it.putInt("ypay_selected_split_months", selectedSplitPlanMonths)
                    }
                }.show(supportFragmentManager, dialogType.name)
            }
        }
    }

    companion object
}
