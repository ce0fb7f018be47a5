package ru.telbevia.app.di.basket

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.basket.orderregistrationthanks.OrderRegistrationThanksFragment
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase

/**
 * Компонент экрана благодарности за заказ оформления заказа
 */
interface OrderRegistrationThanksComponent {

    fun injectThanksFragment(frag: OrderRegistrationThanksFragment)

    interface Builder {
        fun build(): OrderRegistrationThanksComponent

        fun fragment(frag: Fragment): Builder

        fun router(router: Router): Builder

        // The purchase to track may be absent, so null is accepted.
        fun modelForTrack(modelForTrack: ModelTrackCompletePurchase?): Builder
    }
}
