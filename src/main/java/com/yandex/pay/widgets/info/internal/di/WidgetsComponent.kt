/*
 * Declares the Dagger graph for the widgets module. The WidgetsConfig bound through the factory is
 * its only runtime input. NetworkModule supplies the network pieces, and the graph exposes
 * metrica, the crash handler initializer, the four data-fetching use cases and a factory for the
 * dialog subcomponent.
 */
package com.yandex.pay.widgets.info.internal.di

import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig
import com.yandex.pay.widgets.info.internal.crashmetrica.WidgetsCrashHandlerInitializer
import com.yandex.pay.widgets.info.internal.di.dialogs.DialogsComponent
import com.yandex.pay.widgets.info.internal.di.modules.NetworkModule
import com.yandex.pay.widgets.info.internal.domain.GetCashbackUseCase
import com.yandex.pay.widgets.info.internal.domain.GetCredLimUseCase
import com.yandex.pay.widgets.info.internal.domain.GetSingleSplitPlanUseCase
import com.yandex.pay.widgets.info.internal.domain.GetSplitPlansUseCase
import com.yandex.pay.widgets.info.internal.metrica.WidgetsMetrica
import dagger.BindsInstance
import dagger.Component

@Component(modules = [NetworkModule::class])
internal interface WidgetsComponent {
    val metrica: WidgetsMetrica
    val crashHandlerInitializer: WidgetsCrashHandlerInitializer
    val credLimUseCase: GetCredLimUseCase
    val cashbackUseCase: GetCashbackUseCase
    val singleSplitPlanUseCase: GetSingleSplitPlanUseCase
    val splitPlansUseCase: GetSplitPlansUseCase
    /**
     * Each create() call on this factory builds a new DialogsComponent, which can use every
     * binding of this parent graph.
     */
    val dialogsComponentFactory: DialogsComponent.Factory

    @Component.Factory
    fun interface Factory {
        /**
         * The config given here is the single instance injected into every provider that asks for
         * WidgetsConfig, such as the network environment and the image loader.
         */
        fun create(@BindsInstance config: WidgetsConfig): WidgetsComponent
    }
}
