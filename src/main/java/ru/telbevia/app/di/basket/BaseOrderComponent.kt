/*
 * Declares one inject method for each of five fragment types, plus a nested Builder that collects
 * the inputs those fragments share: a Fragment, a Cicerone Router and an optional
 * BaseOrderUiModel. Each setter returns the Builder, so the calls chain and end with build().
 */
package ru.telbevia.app.di.basket

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.basket.ordercompletion.OrderCompletionDetailsFragment
import ru.telbevia.app.presentation.ui.basket.ordercompletion.OrderCompletionFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.creditline.CreditLineWebViewFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.apply.GiftCardApplyFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.check.GiftCardCheckFragment
import ru.telbevia.domain.models.presentation.BaseOrderUiModel

/**
 * Компонент экранов рассрочки, подарочных карт и завершения заказа оформления заказа
 */
interface BaseOrderComponent {

    /**
     * inject is overloaded by parameter type, so the fragment's static type at the call site picks
     * the method.
     */
    fun inject(frag: CreditLineWebViewFragment)

    fun inject(frag: GiftCardCheckFragment)

    fun inject(frag: GiftCardApplyFragment)

    fun inject(frag: OrderCompletionDetailsFragment)

    fun inject(frag: OrderCompletionFragment)

    interface Builder {
        fun build(): BaseOrderComponent

        fun fragment(frag: Fragment): Builder

        fun router(router: Router): Builder

        // The order may be absent, so null is accepted.
        fun orderModel(orderModel: BaseOrderUiModel?): Builder
    }
}
