/*
 * Declares a Dagger subcomponent that supplies the cashback and split dialog view model factories.
 * It is obtained through WidgetsComponent.dialogsComponentFactory, so it can use the bindings of
 * that parent graph.
 */
package com.yandex.pay.widgets.info.internal.di.dialogs

import com.yandex.pay.widgets.info.internal.presentation.dialogs.cashback.CashbackDialogViewModel
import com.yandex.pay.widgets.info.internal.presentation.dialogs.split.SplitDialogViewModel
import dagger.Subcomponent

@Subcomponent
internal interface DialogsComponent {
    val cashbackDialogViewModelFactory: CashbackDialogViewModel.Factory
    val splitDialogViewModelFactory: SplitDialogViewModel.Factory

    @Subcomponent.Factory
    fun interface Factory {
        fun create(): DialogsComponent
    }
}
