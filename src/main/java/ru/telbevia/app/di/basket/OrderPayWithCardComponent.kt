package ru.telbevia.app.di.basket

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.basket.orderregistration.payment.OrderPayWithCardFragment
import ru.telbevia.domain.models.presentation.BaseOrderUiModel

/**
 * Компонент экрана оплаты заказа картой
 */
interface OrderPayWithCardComponent {

    fun inject(frag: OrderPayWithCardFragment)

    interface Builder {
        fun build(): OrderPayWithCardComponent

        fun fragment(frag: Fragment): Builder

        fun router(router: Router): Builder

        // The order may be absent, so null is accepted.
        fun orderModel(orderModel: BaseOrderUiModel?): Builder
    }
}
